/*
 * Runs one of many unrelated deferred actions, chosen by taskId, against a target passed in as Any
 * and cast inside each branch to the type that action needs. Because the cast happens in run(), a
 * taskId paired with a target of the wrong type fails with ClassCastException only when the
 * runnable executes, not when it is built. The isEnabled local is read only by the messaging
 * branch. taskId 4, 10 and any other unlisted value fall into else, which treats target as a
 * HomeFragment.
 */
package androidx.activity

import adtask.AdTaskController
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.AudioSource
import androidx.core.widget.ContentLoadingProgressBar
import com.ads.control.applovin.AppOpenMax
import com.airbnb.lottie.utils.Logger
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.t_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.talvinia.app.App
import com.talvinia.app.manifier.CameraTextureView
import app.crash.CrashShield
import app.preview.HomeFragment
import logging.CameraExceptionLogger
import lottie.LottieTaskHandler
import timing.PerfTimer

/**
 * Runs one of several small tasks on [target], picked by [taskId].
 */
class SwitchActionRunnable(
    val target: Any,
    val taskId: Int,
) : Runnable {
    override fun run() {
        // Defaults to true, so the flag passed on in task 12 stays enabled unless the manifest
        // metadata sets it explicitly.
        var isEnabled = true
        when (taskId) {
            0 -> (target as OnBackPressedDispatcher).onBackPressed()
            1 -> (target as ProcessCameraProvider).unbindAll()
            2 -> AudioSource.g(target as AudioSource)
            3 -> (target as ContentLoadingProgressBar).show()
            5 -> (target as AppOpenMax).appOpenAd.showAd()
            6 -> {
                // Task 6 delivers a finished result: a non-null value goes to notifySuccess,
                // otherwise the stored exception goes to the listeners; a null result does nothing
                // at all.
                val resultTask = target as LottieTaskHandler
                val processResult = resultTask.result
                if (processResult != null) {
                    val successValue = processResult.value
                    if (successValue != null) {
                        resultTask.notifySuccess(successValue)
                    } else {
                        val failureException = processResult.exception
                        synchronized(resultTask) {
                            // Copying the listeners first means onResult runs over a snapshot, so
                            // a listener that adds or removes listeners during its call cannot
                            // disturb the loop.
                            val listeners = ArrayList(resultTask.listeners)
                            if (listeners.isEmpty()) {
                                // With no listeners the failure is only logged as a warning rather
                                // than dropped silently.
                                Logger.warning("Lottie encountered an error but no failure listener was added:", failureException)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(failureException)
                                }
                            }
                        }
                    }
                }
            }
            7 -> com.applovin.exoplayer2.a.a.b0(target as com.applovin.exoplayer2.a.a)
            8 -> (target as com.applovin.exoplayer2.ui.f_2).b()
            9 -> {
                val admobLoader = target as AdTaskController
                // Skipped once CrashShield.isRecorded reports AdTaskController; otherwise any
                // Throwable from execute() is recorded instead of escaping run().
                if (!CrashShield.isRecorded(AdTaskController::class.java)) {
                    try {
                        admobLoader.execute()
                    } catch (e: Throwable) {
                        CrashShield.recordCrash(AdTaskController::class.java, e)
                    }
                }
            }
            11 -> {
                val callback = target as SideSheetBehavior.c
                // The flag is cleared first; then, while continueSettling(true) still returns
                // true, the callback is invoked again with its stored value, and once settling has
                // ended that value goes to behavior.b only when behavior.h equals 2.
                callback.b = false
                val behavior = callback.`this$0`
                val viewDragHelper = behavior.i
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    callback.a(callback.a)
                } else if (behavior.h == 2) {
                    behavior.b(callback.a)
                }
            }
            12 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val context = firebaseMessaging.d
                // Falls back to the context itself when applicationContext is null before opening
                // the private messaging preferences.
                val prefs = (context.applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                val isProxyInitialized = prefs.getBoolean("proxy_notification_initialized", false)
                // The manifest lookup runs only while proxy_notification_initialized is absent or
                // false.
                if (!isProxyInitialized) {
                    try {
                        val packageContext = context.applicationContext
                        val pm = packageContext.packageManager
                        if (pm != null) {
                            // A missing metadata bundle, a missing key or a NameNotFoundException
                            // all leave isEnabled at true.
                            val appInfo = pm.getApplicationInfo(packageContext.packageName, PackageManager.GET_META_DATA)
                            if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                isEnabled = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            }
                        }
                    } catch (nne: PackageManager.NameNotFoundException) {
                    }
                    // Below Android Q only an already completed Task is made; from Q on, t_2 runs
                    // synchronously with the flag and a fresh TaskCompletionSource.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult<Void>(null)
                    } else {
                        val tcs = TaskCompletionSource<Void>()
                        t_2(context, isEnabled, tcs).run()
                        tcs.getTask()
                    }
                }
            }
            13 -> {
                val startTrace = target as AppStartTrace
                // Acts only on the first run: once q holds a PerfTimer, repeated posts leave the
                // trace untouched.
                if (startTrace.q == null) {
                    startTrace.q = PerfTimer()
                    val builder = startTrace.g
                    builder.setStartTime(startTrace.c().timestamp)
                    val endTimer = startTrace.q
                    // Duration is the new timer's elapsed time minus that of c(), e.g. 1500 minus
                    // 1200 gives 300 in the timer's units.
                    builder.setDuration(endTimer.elapsedTime - startTrace.c().elapsedTime)
                    startTrace.e(builder)
                }
            }
            14 -> {
                val session = target as CameraTextureView
                Log.v("com.talvinia.app.manifier.CameraTextureView", "runPreCaptureSequence()")
                try {
                    // Precapture metering starts. state is set to 3 before
                    // capture() so that captureCallback sees the new state from the first result.
                    session.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                    session.state = 3
                    // A null handler means captureCallback is delivered on the calling thread's
                    // looper.
                    session.captureSession.capture(session.previewRequestBuilder.build(), session.captureCallback, null)
                } catch (e: CameraAccessException) {
                    // Access failures are logged and swallowed, so state stays 3 even if the
                    // capture was never submitted.
                    CameraExceptionLogger.log(e)
                }
            }
            else -> {
                val fragment = target as HomeFragment
                // inter_magnifying defaults to true when the config lacks the key; it is passed to
                // initAdsInter together with the ad settings and the unit id string.
                val isFree = App.Companion.getConfig().getBoolean("inter_magnifying", true)
                val adConfig = App.Companion.getAdManager().adSettings
                fragment.initAdsInter(isFree, adConfig, "ca-app-pub-0000000000000000/0000000000")
            }
        }
    }
}
