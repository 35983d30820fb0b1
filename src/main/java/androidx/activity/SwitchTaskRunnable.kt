/*
 * Runs a second set of deferred actions chosen by taskId, each casting target to the type its
 * branch needs, so a mismatched pair fails with ClassCastException only when run() executes.
 * Branches cover dialog back handling, progress hiding, app-open ad display, indexing of view
 * text, messaging auto-init, app-start trace reporting and camera focus unlock. taskId 3 and any
 * other unlisted value end in the else branch, which treats target as an AdsBaseActivity.
 */
package androidx.activity

import ads.splash.AppOpenAdCallback
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.util.Log
import androidx.core.widget.ContentLoadingProgressBar
import app.base.AdsBaseActivity
import com.ads.control.admob.AppOpenManager
import com.applovin.exoplayer2.m.a.i_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.j0_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.talvinia.app.manifier.CameraTextureView
import billing.ConfigProvider
import app.crash.CrashShield
import hierarchy.ViewHierarchyUtils
import indexing.ViewIndexingHandler
import indexing.ViewIndexingRegistry
import indexing.ViewTraversalUtils
import logging.CameraExceptionLogger
import perfmodel.PerfApplicationState
import perfmodel.PerfCounterSet
import perfmodel.PerfTraceEvent
import viewfilter.ViewFilterUtils

/**
 * Runs one of several small tasks on [target], picked by [taskId].
 */
class SwitchTaskRunnable(
    val target: Any,
    val taskId: Int,
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> (target as ComponentDialog).onBackPressed()
            1 -> (target as ContentLoadingProgressBar).hide()
            2 -> {
                val owner = target as AppOpenManager
                val appOpenAd = owner.appOpenAd
                // The callback is attached before show() so events from this display reach
                // AppOpenAdCallback; a null ad skips both steps.
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(AppOpenAdCallback(owner))
                    owner.appOpenAd.show(owner.currentActivity)
                }
            }
            4 -> i_2.a(target as i_2)
            5 -> {
                val ownerRef = target as ViewIndexingHandler
                // Skipped once CrashShield.isRecorded reports ViewIndexingHandler; otherwise
                // failures are caught below rather than escaping run().
                if (!CrashShield.isRecorded(ViewIndexingHandler::class.java)) {
                    try {
                        // The inner catch swallows every Exception silently, so only Errors and
                        // other non-Exception Throwables reach CrashShield.
                        try {
                            val activity = ownerRef.activityRef.get()
                            val rootView = ViewHierarchyUtils.getRootView(activity)
                            // activityRef.get() is read a second time; if that call returns null,
                            // nothing is indexed even when a root view was found.
                            val topActivity = ownerRef.activityRef.get()
                            if (rootView != null && topActivity != null) {
                                for (view in ViewTraversalUtils.collectViews(rootView)) {
                                    if (!ViewFilterUtils.isExcluded(view)) {
                                        val text = ViewTraversalUtils.getTextOfView(view)
                                        // Only text from 1 to 300 characters is registered, e.g. a
                                        // 12-character label is indexed while an empty or
                                        // 301-character one is skipped.
                                        if (text.length > 0 && text.length <= 300) {
                                            // Every view is registered under the activity's
                                            // localClassName, paired with the shared root view.
                                            var name = topActivity.localClassName
                                            ViewIndexingRegistry.Companion.register(view, rootView, name)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShield.recordCrash(ViewIndexingHandler::class.java, e)
                    }
                }
            }
            6 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val metadata = firebaseMessaging.g
                // Computed under metadata's lock: after metadata.a() runs, c is used when
                // non-null, otherwise the value of this$0.a.h(); firebaseMessaging.g() runs only
                // when the result is true.
                val isAutoInitEnabled = synchronized(metadata) {
                    metadata.a()
                    metadata.c ?: metadata.`this$0`.a.h()
                }
                if (isAutoInitEnabled) {
                    firebaseMessaging.g()
                }
            }
            7 -> {
                val intentProcessor = target as j0_2.a
                // Logs the stalled intent's action, then resolves b with a null result through
                // trySetResult.
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${intentProcessor.a.action} Releasing WakeLock.")
                intentProcessor.b.trySetResult(null)
            }
            8 -> {
                val trace = target as AppStartTrace
                // Builds the _as trace from a() to n with three back-to-back children: _astui from
                // a() to l, _astfd from l to m and _asti from m to n. Durations are elapsedTime
                // differences, e.g. a()=100, l=400, m=700, n=900 gives 300, 300 and 200, which sum
                // to the parent's 800.
                var builder = PerfTraceEvent.newBuilder()
                builder.setName("_as")
                builder.setStartTime(trace.a().timestamp)
                val stopTimer = trace.n
                builder.setDuration(stopTimer.elapsedTime - trace.a().elapsedTime)
                // Sized for exactly the three subtraces added below.
                val list = ArrayList<PerfTraceEvent>(3)
                var childBuilder1 = PerfTraceEvent.newBuilder()
                childBuilder1.setName("_astui")
                childBuilder1.setStartTime(trace.a().timestamp)
                val uiTimer = trace.l
                childBuilder1.setDuration(uiTimer.elapsedTime - trace.a().elapsedTime)
                list.add(childBuilder1.build())
                var childBuilder2 = PerfTraceEvent.newBuilder()
                childBuilder2.setName("_astfd")
                childBuilder2.setStartTime(trace.l.timestamp)
                val fdTimer = trace.m
                childBuilder2.setDuration(fdTimer.elapsedTime - trace.l.elapsedTime)
                list.add(childBuilder2.build())
                var childBuilder3 = PerfTraceEvent.newBuilder()
                childBuilder3.setName("_asti")
                childBuilder3.setStartTime(trace.m.timestamp)
                val stopChildTimer = trace.n
                childBuilder3.setDuration(stopChildTimer.elapsedTime - trace.m.elapsedTime)
                list.add(childBuilder3.build())
                // copyOnWrite() precedes each static add that writes straight into
                // builder.instance instead of going through a builder setter.
                builder.copyOnWrite()
                PerfTraceEvent.addAllSubtraces(builder.instance, list)
                // Counters come from trace.t.c() and are attached to the parent event only, not to
                // its children.
                val counters: PerfCounterSet = trace.t.c()
                builder.copyOnWrite()
                PerfTraceEvent.addCounterSet(builder.instance, counters)
                val appStartTraceEvent: PerfTraceEvent = builder.build()
                val builderState = PerfApplicationState.FOREGROUND_BACKGROUND
                // The finished event is handed to trace.d.c with the FOREGROUND_BACKGROUND
                // application state.
                trace.d.c(appStartTraceEvent, builderState)
            }
            9 -> {
                val session = target as CameraTextureView
                Log.v("com.talvinia.app.manifier.CameraTextureView", "unlockFocus()")
                try {
                    // A single capture cancels the AF trigger. After that, state is
                    // reset and continuous-picture AF is set on the repeating preview request.
                    session.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
                    session.captureSession.capture(session.previewRequestBuilder.build(), null, null)
                    // Reached only after the cancel capture is submitted; if capture throws, state
                    // and AF mode are left as they were.
                    session.state = 0
                    session.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    // The crop region is reapplied only when set, so a null cropRegion leaves
                    // whatever crop the builder already holds.
                    session.cropRegion?.let { region ->
                        session.previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, region)
                    }
                    // Unlike the one-shot cancel, the repeating request keeps captureCallback and
                    // delivers it on backgroundHandler.
                    session.captureSession.setRepeatingRequest(session.previewRequestBuilder.build(), session.captureCallback, session.backgroundHandler)
                } catch (e: CameraAccessException) {
                    CameraExceptionLogger.log(e)
                }
            }
            else -> {
                // Because every unmatched taskId lands here, a wrong target type in this branch
                // surfaces only when run() executes.
                val activity = target as AdsBaseActivity
                val flags = AdsBaseActivity.flags
                ConfigProvider.getInstance()
                activity.onBillingInitialized()
            }
        }
    }
}
