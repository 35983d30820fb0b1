/*
 * Acts as a single Runnable that bundles many small jobs: the constructor stores an integer case
 * selector and two untyped inputs, and run() casts those inputs to whatever its case expects. Each
 * case then either forwards them to a static helper defined elsewhere or does the work inline. The
 * inline cases show an ad, record which SDK classes are present, write a preference, send app
 * events, queue or resolve lazy values, deliver an event, complete a task, store perf data and set
 * up camera use cases on a fragment. A caseId paired with inputs of the wrong types fails at run
 * time with a ClassCastException.
 */
package androidx.browser.trusted

import ads.InterstitialAd
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.utils.Threads
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.preview.CameraFragment
import com.applovin.exoplayer2.m.n_2
import com.applovin.exoplayer2.m.o_2
import com.applovin.mediation.adapters.BigoAdsMediationAdapter
import com.facebook.appevents.l_2
import com.facebook.appevents.u_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.AppStartTrace
import components.AppOpenState
import tasks.CameraSessionConfig
import app.crash.CrashShield
import app.binding.CameraBinding
import errors.ErrorHandling
import events.Event
import events.EventHandler
import gauges.MetricCollector
import inject.LazyValue
import ondevice.OnDeviceProcessing
import ondevice.RemoteEventService
import perfmodel.PerfApplicationState
import perfmodel.PerfTraceEvent
import timing.PerfTimer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.absoluteValue

/** Runs one of several small tasks, picked by [caseId], with [target] and [argument] as its inputs. */
class h_2(
  @JvmField val caseId: Int,
  @JvmField val target: Any?,
  @JvmField val argument: Any?
) : Runnable {
  override fun run() {
    // Any caseId without its own branch, such as 16 or a negative number, falls through to the
    // camera setup in the else branch.
    when (caseId) {
      0 -> TrustedWebActivityServiceConnectionPool.a(
        target as TrustedWebActivityServiceConnectionPool, argument as Uri)
      1 -> Camera2CameraControl.a(target as Camera2CameraControl, argument as CallbackToFutureAdapter.Completer<*>)
      2 -> Threads.a(target as Runnable, argument as CountDownLatch)
      3 -> AudioSource.d(target as AudioSource, argument as Throwable)
      4 -> {
        val interstitialAd = target as InterstitialAd
        // The activity may be null, and the ad is skipped when it is null or already destroyed.
        val activity = argument as Activity?
        if (activity != null && !activity.isDestroyed) {
          interstitialAd.ad.showAd()
        }
      }
      5 -> com.applovin.exoplayer2.b.g_2.a.b(
        target as com.applovin.exoplayer2.b.g_2.a, argument as com.applovin.exoplayer2.c.e_2)
      6 -> com.applovin.exoplayer2.b.g_2.a.d(target as com.applovin.exoplayer2.b.g_2.a, argument as Exception)
      7 -> n_2.a.h(target as n_2.a, argument as o_2)
      8 -> n_2.a.e(target as n_2.a, argument as com.applovin.exoplayer2.c.e_2)
      9 -> BigoAdsMediationAdapter.a(target as AtomicBoolean, argument as Runnable)
      10 -> {
        val context = target as Context
        val appEventsLogger = argument as l_2
        val parameters = Bundle()
        val sdkClassNames = arrayOf(
          "com.facebook.core.Core",
          "com.facebook.login.Login",
          "com.facebook.share.Share",
          "com.facebook.places.Places",
          "com.facebook.messenger.Messenger",
          "com.facebook.applinks.AppLinks",
          "com.facebook.marketing.Marketing",
          "com.facebook.gamingservices.GamingServices",
          "com.facebook.all.All",
          "com.android.billingclient.api.BillingClient",
          "com.android.vending.billing.IInAppBillingService"
        )
        val sdkNames = arrayOf("core_lib_included", "login_lib_included", "share_lib_included",
          "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included",
          "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included",
          "billing_service_lib_included")
        // index walks 0 through 10, one step per entry of the two parallel arrays, and bit i of
        // bitmask is set when class i loads.
        var index = 0
        var bitmask = 0
        do {
          val nextIndex = index + 1
          val className = sdkClassNames[index]
          val sdkName = sdkNames[index]
          try {
            Class.forName(className)
            parameters.putInt(sdkName, 1)
            // Kotlin reads this left to right as (1 shl index) or bitmask, so if only the first
            // two classes load the result is 0b11, which is 3.
            bitmask = 1 shl index or bitmask
          } catch (_: ClassNotFoundException) {
          }
          index = nextIndex
        } while (nextIndex <= 10)
        val sharedPreferences = context.getSharedPreferences(
          "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        val previousBitmask = sharedPreferences.getInt("kitsBitmask", 0)
        // The event fires only when the set of present classes differs from the stored one, so
        // repeat runs with the same classes log nothing; a stored default of 0 means a run that
        // finds no classes logs nothing either.
        if (previousBitmask != bitmask) {
          sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
          appEventsLogger.f("fb_sdk_initialize", parameters)
        }
      }
      11 -> {
        val key = target as String
        val value = argument as String
        // The whole write is skipped while CrashShield flags u_2, and any throwable is handed to
        // CrashShield instead of propagating to the executor.
        if (!CrashShield.isCrashing(u_2::class.java)) {
          try {
            if (!u_2.d.get()) {
              u_2.a_4.b()
            }
            u_2.c_3.edit().putString(key, value).apply()
          } catch (e: Throwable) {
            CrashShield.handleThrowable(u_2::class.java, e)
          }
        }
      }
      12 -> {
        val accessTokenAppId = target as String
        val appEvents = argument as com.facebook.appevents.d_2
        if (!CrashShield.isCrashing(OnDeviceProcessing::class.java)) {
          try {
            // The single event is wrapped in a one-element list because sendEvents takes a
            // collection.
            val events = listOf(appEvents)
            if (!CrashShield.isCrashing(RemoteEventService::class.java)) {
              try {
                RemoteEventService.INSTANCE.sendEvents(
                  RemoteEventService.EventType.CUSTOM_APP_EVENTS, accessTokenAppId, events)
              } catch (e: Throwable) {
                CrashShield.handleThrowable(RemoteEventService::class.java, e)
              }
            }
          } catch (e: Throwable) {
            CrashShield.handleThrowable(OnDeviceProcessing::class.java, e)
          }
        }
      }
      13 -> {
        val cache = target as AppOpenState
        val callable = argument as LazyValue<*>
        // The lock makes the null check on results and the following add one step for every thread
        // that synchronizes on the same cache. While results is null the callable is parked in
        // pending unevaluated, and after that it is evaluated at once.
        synchronized (cache) {
          if (cache.results == null) {
            cache.pending.add(callable)
          } else {
            cache.results.add(callable.get())
          }
        }
      }
      14 -> {
        val entry = target as Map.Entry<*, *>
        val event = argument as Event
        // The listener is the entry's key, and the entry's value is not used.
        val listener = entry.key as EventHandler
        listener.handle(event)
      }
      15 -> {
        val startCamera = target as Runnable
        val callback = argument as CameraSessionConfig.CameraCompletionCallback
        try {
          startCamera.run()
        } catch (e: Exception) {
          // The failure is reported to the callback first and then rethrown, so the thread running
          // this Runnable also sees it.
          callback.fail(e)
          throw e
        }
      }
      17 -> {
        val backgroundExecutor = target as com.google.firebase.messaging.o_2
        @Suppress("UNCHECKED_CAST")
        val taskCompletionSource = argument as TaskCompletionSource<Any?>
        try {
          // The task is always completed exactly once, either with the computed value or with the
          // exception it threw.
          taskCompletionSource.setResult(backgroundExecutor.a())
        } catch (e: Exception) {
          taskCompletionSource.setException(e)
        }
      }
      18 -> {
        val appStartTrace = target as AppStartTrace
        val appStartTraceEventBuilder = argument as PerfTraceEvent.PerfTraceEventBuilder
        // The builder's output is cast to PerfTraceEvent before it is passed on with the
        // foreground/background state.
        val traceEvent = appStartTraceEventBuilder.o() as PerfTraceEvent
        appStartTrace.d.c(traceEvent, PerfApplicationState.FOREGROUND_BACKGROUND)
      }
      19 -> {
        val firstMonitor = target as MetricCollector
        val timer = argument as PerfTimer
        val reading = firstMonitor.collectReading(timer)
        // A null reading is dropped, so readings holds only non-null entries.
        if (reading != null) {
          firstMonitor.readings.add(reading)
        }
      }
      // Only target is passed on here, and argument is ignored.
      20 -> ErrorHandling.fail(target)
      else -> {
        val cameraFragment = target as CameraFragment
        val listenableFuture = argument as Future<*>
        val tag = cameraFragment.logTag
        // get() blocks the running thread until the future completes.
        cameraFragment.cameraProvider = listenableFuture.get() as ProcessCameraProvider
        cameraFragment.preview = Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
        cameraFragment.imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
        cameraFragment.imageAnalysis = ImageAnalysis.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build().apply { setAnalyzer(cameraFragment.cameraExecutor, android.support.v4.media.b_2()) }

        // Select back camera as a default
        cameraFragment.cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        // Unbind use cases before rebinding
        cameraFragment.cameraProvider.unbindAll()
        // Observers of the previous camera's state are removed before camera is replaced by the
        // bind below.
        cameraFragment.camera?.cameraInfo?.cameraState?.removeObservers(cameraFragment.viewLifecycleOwner)

        // A failed bind is only logged, so execution continues to the brightness setup.
        try {
          cameraFragment.camera = cameraFragment.cameraProvider.bindToLifecycle(cameraFragment, cameraFragment.cameraSelector, cameraFragment.preview, cameraFragment.imageCapture, cameraFragment.imageAnalysis)

          // Attach the viewfinder's surface provider to preview use case
          cameraFragment.preview?.setSurfaceProvider(cameraFragment.requireBinding<CameraBinding>().cameraPreview.surfaceProvider)
        } catch (e: Exception) {
          Log.e(tag, "Use case binding failed", e)
        }

        // Handle brightness control
        cameraFragment.camera = cameraFragment.cameraProvider.bindToLifecycle(cameraFragment, cameraFragment.cameraSelector)
        // camera now holds the result of the second bind, which sits outside any try, so an
        // exception here propagates out of run().
        val cameraInfo = cameraFragment.camera!!.cameraInfo
        Log.i(tag, "updateBrightnessSeekbarProgress: ")
        val lowerRange = cameraInfo.exposureState.exposureCompensationRange.lower
        val higherRange = cameraInfo.exposureState.exposureCompensationRange.upper
        // The seekbar span covers the whole exposure compensation range: for a range of -12..12,
        // exposureIndex is 12 + 12 = 24.
        cameraFragment.exposureIndex = lowerRange.absoluteValue.plus(higherRange)
        cameraFragment.requireBinding<CameraBinding>().seekbarBrightNess.max = cameraFragment.exposureIndex!!
        // Setting progress to |lower| places compensation 0 on the seekbar, which is 12 out of 24
        // in the range above.
        cameraFragment.requireBinding<CameraBinding>().seekbarBrightNess.progress = lowerRange.absoluteValue
      }
    }
  }

}
