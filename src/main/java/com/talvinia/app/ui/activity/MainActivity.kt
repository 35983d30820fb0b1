/*
 * Main screen host. It adds HomeFragment when nothing is on the back stack and logs the saved,
 * current and system languages. While the activity is resumed, it publishes connectivity changes
 * as NetworkStateEvent on the app event bus. It shares the same AppOpenState and AppOpenManager
 * handling as GetStartedActivity, and MainLauncher starts it, optionally in a cleared task.
 */
package com.talvinia.app.ui.activity

import ads.splash.InterstitialAdManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ads.callback.AppOpenState
import app.base.BaseBindingActivity
import app.binding.FrameBinding
import com.ads.control.admob.AppOpenManager
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App
import app.event.EventBus as AppEventBus
import app.event.NetworkStateEvent
import app.base.BaseFragment
import app.preview.CameraFragment
import app.preview.HomeFragment
import java.util.Locale

class MainActivity : BaseBindingActivity() {

    val TAG = "javaClass"

    val cameraFragment = CameraFragment()
    val networkCallback = NetworkStateCallback()

    override fun setupViews() {
        Log.i(TAG, "createView: MainActivity")
        // Tells the interstitial manager singleton that the main screen has opened.
        InterstitialAdManager.getInstance().isMainOpened = true
        // When the fragment manager already holds back-stack entries, such as after the activity
        // is recreated, HomeFragment is not added a second time.
        if (supportFragmentManager.backStackEntryCount <= 0) {
            addFragment(
                BaseFragment.newInstance(HomeFragment::class.java, null),
                android.R.id.content,
                true,
                null
            )
        }

        // An unset preference is logged as the text "null" because of toString on the nullable
        // result.
        Log.i(TAG, "initView: language code = " + App.getPrefs().getString("LANGUAGE", null).toString())
        Log.i(TAG, "initView: curentlang = " + Locale.getDefault().language)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.i(TAG, "initView: system language = " + Resources.getSystem().configuration.locales[0])
        } else {
            Log.i(TAG,"initView: system language = " + Resources.getSystem().configuration.locale)
        }
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // The lookup searches the inflated root. A missing fr_main fails here with the resource
        // name instead of failing later.
        val layout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_main)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fr_main)
            )
        return FrameBinding(view as ConstraintLayout, layout)
    }

    override fun onPause() {
        super.onPause()
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregistering in onPause pairs with registering in onResume. The callback is therefore
        // live only while the activity is resumed, and it is never registered twice, which
        // ConnectivityManager rejects with an exception.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // On N and later, the callback follows the system default network. Older versions get
        // callbacks for any network with the INTERNET capability, so onAvailable and onLost may
        // fire once per such network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        }

        // Same handshake as in GetStartedActivity: the flag is cleared, n is set to true, and
        // onStop sets n back to false only if the flag is raised again.
        if (AppOpenState.isResumeSuspended) {
            AppOpenState.isResumeSuspended = false
            AppOpenManager.d().n = true

        }
    }

    /**
     * Without a Handler, these callbacks run on a ConnectivityManager thread, not the main thread,
     * so event subscribers must switch threads before touching views.
     */
    class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            AppEventBus.publish(NetworkStateEvent(true))
        }

        override fun onLost(network: Network) {
            AppEventBus.publish(NetworkStateEvent(false))
        }
    }
    override fun onStop() {
        super.onStop()
        if (AppOpenState.isResumeSuspended) {
            AppOpenManager.d().n = false
        }
    }
    object MainLauncher {
        /**
         * With newTask, the main screen becomes the only activity in a new task.
         */
        fun start(context: Context, newTask: Boolean) {
            val intent = Intent(context, MainActivity::class.java)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            Log.d("com.talvinia.app.ui.activity.MainActivity", "startMain: ---> ")
            context.startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
