/*
 * Packs one of many unrelated deferred actions into a Runnable. The constructor stores an integer
 * kind and two untyped values, and run picks the branch for that kind and casts target and
 * argument to the types that branch needs. Nothing is checked up front, so a kind paired with
 * values of the wrong types fails with ClassCastException only when run is called. Several
 * branches skip their work while CrashShield marks the named class as crashing, and hand any
 * throwable back to CrashShield. Kind 2 reads its argument as a c, the multi-purpose callback
 * class in this package, and uses that object's target.
 */
package androidx.camera.camera2.interop

import android.app.Activity
import android.content.Context
import android.database.SQLException
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.activity.d_2
import androidx.camera.video.internal.AudioSource
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.encoder.InputBuffer
import androidx.concurrent.futures.CallbackToFutureAdapter
import billing.ConfigProvider
import campaigns.DisplayManager
import com.applovin.exoplayer2.b.g_2
import com.applovin.exoplayer2.c.e_2
import com.applovin.exoplayer2.m.n_2
import com.facebook.appevents.l_2
import app.crash.CrashShield
import events.EventSender
import events.IndexingScheduler
import executors.DelegatingFuture
import executors.PriorityThreadFactory
import gauges.CpuCollector
import app.base.BaseFragment
import purchase.PurchaseActivity
import reports.ReportSender
import app.preview.CameraFragment
import app.preview.PreviewFragment
import sdk.SdkSettings
import sessions.MetricsDispatcher
import sessions.PendingMetric
import support.Guards
import timing.Stopwatch
import transport.BackendTransport
import transport.TransportScheduler
import transportapi.DeliveryPriority
import viewtracking.ViewWatcher
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch

/**
 * All three values are fixed at construction, so running the same instance again repeats the same
 * branch with the same values.
 */
class a(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                Camera2CameraControl.c(
                    target as Camera2CameraControl,
                    argument as CallbackToFutureAdapter.Completer<Void>
                )
            }

            1 -> {
                AudioSource.b(target as AudioSource, argument as BufferProvider<InputBuffer>)
            }

            2 -> {
                val provider = target as ConfigProvider
                val dispatcher = argument as c
                Log.d("PurchaseEG", "setBillingListener: timeout run ")
                // The flag is set on the calling thread. The follow-up goes through runOnUiThread,
                // which runs it at once if this is already the UI thread and posts it otherwise.
                provider.isTimeout = true
                // The activity comes from the c object's target, so that c must have been built
                // around a PurchaseActivity.
                val activity: Activity = dispatcher.target as PurchaseActivity
                activity.runOnUiThread(d_2(activity, 10))
            }

            3 -> {
                g_2.a.h(target as g_2.a, argument as e_2)
            }

            4 -> {
                g_2.a.j(target as g_2.a, argument as Exception)
            }

            5 -> {
                n_2.a.f(target as n_2.a, argument as String)
            }

            6 -> {
                n_2.a.d(target as n_2.a, argument as e_2)
            }

            7 -> {
                val view = target as View
                val watcher = argument as ViewWatcher
                if (!CrashShield.isCrashing(ViewWatcher::class.java)) {
                    try {
                        // Only EditText views are tracked; any other view is ignored.
                        if (view is EditText) {
                            watcher.track(view)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ViewWatcher::class.java, e)
                    }
                }
            }

            8 -> {
                val eventName = target as String
                val parameters = argument as Bundle
                if (!CrashShield.isCrashing(EventSender::class.java)) {
                    try {
                        val context: Context = SdkSettings.getApplicationContext()
                        // The bundle is passed first and the event name second.
                        l_2(context, null).d(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventSender::class.java, e)
                    }
                }
            }

            9 -> {
                val scheduler = target as IndexingScheduler
                val task = argument as TimerTask
                if (!CrashShield.isCrashing(IndexingScheduler::class.java)) {
                    try {
                        try {
                            // Any earlier timer is cancelled before the new one is stored, so
                            // repeated runs do not stack timers; pending is set to null on each
                            // reschedule.
                            scheduler.timer?.cancel()
                            scheduler.pending = null
                            val timer = Timer()
                            // With delay 0 and period 1000 ms the task runs at once, then about
                            // once a second until the timer is cancelled.
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            scheduler.timer = timer
                        } catch (e: Exception) {
                            // Exceptions are only logged here; the outer handler sees just
                            // throwables that are not Exceptions, such as Errors.
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(IndexingScheduler::class.java, e)
                    }
                }
            }

            10 -> {
                val factory = target as PriorityThreadFactory
                val runnable = argument as Runnable
                // Priority and StrictMode policy are set on the thread executing run, so the
                // wrapped runnable, and anything run later on that thread, inherits them.
                android.os.Process.setThreadPriority(factory.threadPriority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }

            11 -> {
                val runnable = target as Runnable
                val completer = argument as DelegatingFuture.Completer
                // An Exception goes to the completer instead of the caller; an Error is not caught
                // and propagates.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }

            12 -> {
                val sender = target as ReportSender
                val latch = argument as CountDownLatch
                try {
                    val transport = sender.transport
                    val priority = DeliveryPriority.HIGHEST
                    // Any other transport type throws IllegalArgumentException, which the
                    // SQLException handler below does not catch.
                    if (transport !is BackendTransport) {
                        throw IllegalArgumentException("Expected instance of TransportImpl.")
                    }
                    val destination = transport.destination.withPriority(priority)
                    // The destination is re-tagged with HIGHEST priority before the upload call.
                    TransportScheduler.getInstance().uploader.upload(destination, 1)
                } catch (e: SQLException) {
                }
                // Reached after the upload returns or after a swallowed SQLException, and releases
                // one count on the waiting latch.
                latch.countDown()
            }

            13 -> {
                // Always fails with a NullPointerException.
                target as DisplayManager.Callback
                throw NullPointerException()
            }

            14 -> {
                val collector = target as CpuCollector
                val stopwatch = argument as Stopwatch
                // readMetric may return null; only non-null readings are appended.
                val reading = collector.readMetric(stopwatch)
                if (reading != null) {
                    collector.readings.add(reading)
                }
            }

            15 -> {
                val dispatcher = target as MetricsDispatcher
                val metric = argument as PendingMetric
                dispatcher.dispatch(metric.payload, metric.kind)
            }

            17 -> {
                // Kind 17 ends by throwing NullPointerException once Guards.fail returns.
                Guards.fail(target)
                throw NullPointerException()
            }

            else -> {
                // Every kind not matched above ends here and expects a CameraFragment target and a
                // String path.
                val fragment = target as CameraFragment
                val path = argument as String
                val bundle = Bundle()
                bundle.putString("bitmap", path)
                // The fragment added is the one made by reflection, which carries the path under
                // the bitmap key; a second PreviewFragment is built only to read its logTag.
                val preview = PreviewFragment::class.java.newInstance()
                preview.arguments = bundle
                BaseFragment.addFragment(fragment, preview, 0, PreviewFragment().logTag, 6)
            }
        }
    }
}
