/*
 * Base screen fragment. onCreateView builds the binding through the createBinding chain,
 * onViewCreated runs the setup hooks, and onDestroyView disposes the shared subscription store.
 * The navigation helpers all end in closeFragment or the companion addFragment. Background work
 * runs on one pool shared by every fragment, and it reports back on the main thread only while the
 * fragment is added.
 */
package app.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.event.DisposableStore
import com.ads.control.admob.AppOpenManager
import java.util.concurrent.Executors

/**
 * Base of every screen fragment. A screen builds its binding in one of createBinding /
 * inflateBinding / getViewBinding and sets itself up in initViews / initView / setupListeners /
 * onReady, which run in that order once the view exists.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    private var _binding: B? = null
    @get:JvmName("bindingValue")
    val binding: B get() = _binding!!
    fun binding(): B = binding
    fun getBinding(): B = binding
    fun viewBinding(): B = binding
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> requireBinding(): T = binding as T

    /** One store under the three names the screens use; disposed with the view. */
    val subscriptions = DisposableStore()
    val compositeDisposable get() = subscriptions
    val disposables get() = subscriptions

    /**
     * Each default calls the next, so a subclass can override any one of them; if none is
     * overridden, getViewBinding throws naming the class.
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B = getViewBinding(inflater, container)
    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        throw IllegalStateException("No binding for " + javaClass.name)

    open fun initViews() {}
    open fun initView() {}
    open fun setupListeners() {}
    open fun onReady() {}

    open fun onBack() = closeFragment(this)
    open fun goBack() = closeFragment(this)
    open fun goNext() = closeFragment(this)
    open fun finishScreen() = closeFragment(this)
    open fun handleBack() {}
    open fun onSkip() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initView()
        setupListeners()
        onReady()
    }

    override fun onDestroyView() {
        // Disposed before super; the store is emptied and takes new items if the view is made
        // again.
        subscriptions.dispose()
        super.onDestroyView()
    }

    /** Removes the fragment: pops its back stack entry, or removes it when none is stacked. */
    fun closeFragment(fragment: Fragment) {
        // A fragment that is not attached has no manager to act on, so nothing happens.
        if (!fragment.isAdded) return
        val fm = fragment.parentFragmentManager
        // popBackStack is queued, not run at once, and it takes the manager's top entry, whichever
        // fragment that entry belongs to.
        if (fm.backStackEntryCount > 0) fm.popBackStack() else fm.beginTransaction().remove(fragment).commit()
    }

    fun popFragment(fragment: Fragment) = closeFragment(fragment)

    /** Leaves the screen after a dismissed permission dialog; no interstitial can show here. */
    fun show_interstitial_appOpen(fragment: Fragment) = closeFragment(fragment)

    /** A fragment added over another takes the touches, so none reach the one below. */
    fun setupFragment(fragment: Fragment) {
        // With no view yet, or after the view is gone, this does nothing.
        fragment.view?.isClickable = true
    }

    /**
     * The companion version always adds to the back stack; here the tag is null.
     */
    fun addFragment(fragment: Fragment, containerId: Int = android.R.id.content) =
        addFragment(this, fragment, containerId, null, 0)

    fun openAppSettings() {
        // Returning from settings must not bring up an app-open ad.
        AppOpenManager.d().p = true
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
    }

    fun openSettings() = openAppSettings()

    fun <T> executeTask(task: () -> T, callback: (T) -> Any?) = launchAsync(this, task, callback)
    fun <T> executeAsync(task: () -> T, callback: (T) -> Any?) = launchAsync(this, task, callback)
    fun <T> runInBackground(task: () -> T, callback: (T) -> Any?) = launchAsync(this, task, callback)

    companion object {
        // Cached pool: threads are made as needed and reused, so tasks never queue behind one
        // another.
        private val executor = Executors.newCachedThreadPool()

        // Uses the no-argument constructor by reflection, so the class must have one it can reach;
        // args may be null.
        fun <T : Fragment> newInstance(cls: Class<T>, args: Bundle?): T =
            cls.getDeclaredConstructor().newInstance().apply { arguments = args }

        /** Adds fragment over from's activity content (containerId 0) on the back stack. */
        fun addFragment(from: Fragment, fragment: Fragment, containerId: Int, tag: String?, mask: Int) {
            // Uses the activity's manager, not a child one, so by default the fragment goes over
            // the activity's content; tag also names the back stack entry.
            from.requireActivity().supportFragmentManager.beginTransaction()
                .add(if (containerId == 0) android.R.id.content else containerId, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }

        /** Runs task on a background thread, then callback with its result on the main thread. */
        fun <T> launchAsync(fragment: Fragment, task: () -> T, callback: (T) -> Any?) {
            val main = Handler(Looper.getMainLooper())
            executor.execute {
                // If task throws, the error stays on the pool thread and callback never runs.
                val result = task()
                // Checked when the result arrives: a fragment removed in the meantime gets no
                // callback, though task still ran to the end.
                main.post { if (fragment.isAdded) callback(result) }
            }
        }
    }
}
