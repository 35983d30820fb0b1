/*
 * Serves as one callback object for many unrelated interfaces. It holds an untyped target and an
 * integer kind, and whichever interface method the caller invokes casts target to the type that
 * method expects. Methods with several uses branch on kind, and one number means different things
 * in different methods: 9 selects SQL cleanup in apply, while 17 selects a camera permission
 * result in onActivityResult. Methods without a branch ignore kind. Casts are unchecked until the
 * call, so a mismatched target fails with ClassCastException only when its method runs.
 */
package androidx.camera.camera2.interop

import ads.AdManager
import ads.ReadyListener
import analytics.DeferredEventProxy
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Log
import android.view.Display
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import breadcrumbs.DisabledRegistry
import breadcrumbs.EventHandler
import breadcrumbs.HandlerRegistry
import campaignmodel.Campaign
import campaigns.CampaignFilter
import com.applovin.exoplayer2.c.i_2
import com.applovin.exoplayer2.i.k_2
import com.applovin.exoplayer2.m.m_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.facebook.internal.l_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.config.RemoteConfigManager
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.ui.activity.SplashActivityV2
import deferred.Pending
import deferred.ValueProvider
import dialog.ImageOptionsDialog as ConfirmDialog
import instrument.ReportData
import app.media.MediaStoreHelper
import nativecrash.NativeComponent
import nativecrash.NativeComponentProxy
import observers.ObserverHub
import payloads.PayloadKinds
import persistence.EventStorage
import persistence.SqlStore
import reactive.Condition
import scheduling.StartupScheduler
import app.preview.CameraFragment
import app.preview.DeleteImageAction as DialogAction
import app.preview.GalleryFragment
import app.preview.GalleryItemFragment
import app.preview.HomeFragment
import app.preview.PreviewImageFragment
import storage.ReportFiles
import sync.SyncGuard
import app.util.PermissionUtils
import java.util.Objects

class c(val target: Any?, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    MaxAdRevenueListener,
    i_2.a,
    m_2.b_2.a,
    l_2.a,
    SyncGuard.Section,
    SqlStore.Operation,
    HandlerRegistry,
    Pending.Handler,
    Continuation<Any?, Any?>,
    Condition,
    OnFailureListener,
    ReadyListener,
    ActivityResultCallback<Any?>,
    ObserverHub.Listener {

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Kind 0 hands the completer to the camera control; every other kind passes the target's
        // ListenableFuture and the completer to Futures.a.
        return when (kind) {
            0 -> {
                Camera2CameraControl.h(
                    target as Camera2CameraControl,
                    completer as CallbackToFutureAdapter.Completer<Void>
                )
            }
            else -> {
                Futures.a(target as ListenableFuture<Any?>, completer)
            }
        }
    }

    override fun register(handler: EventHandler) {
        val proxy = target as DeferredEventProxy
        // Under the proxy's lock, a handler is queued in pendingHandlers while the source is a
        // DisabledRegistry, and it is registered with the current source either way.
        synchronized(proxy) {
            if (proxy.source is DisabledRegistry) {
                proxy.pendingHandlers.add(handler)
            }
            proxy.source.register(handler)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        return when (kind) {
            9 -> {
                val store = target as SqlStore
                val database = input as SQLiteDatabase
                // Clears every dropped-event row, then stamps last_metrics_upload_ms with the
                // store clock. The time is concatenated into the SQL text as a plain number.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement(
                    "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.currentTime()
                ).execute()
                return null
            }

            else -> {
                val map = target as MutableMap<Long, MutableSet<SqlStore.Metadata>>
                val cursor = input as Cursor
                // Reads from the cursor's current position to its end and groups rows by the id in
                // column 0. Rows (5,a,b), (5,c,d) and (7,e,f) give key 5 with two Metadata entries
                // and key 7 with one.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // getOrPut creates the set only on an id's first row, so later rows for that
                    // id add to the same set.
                    map.getOrPut(id) {
                        hashSetOf()
                    }.add(
                        SqlStore.Metadata(
                            cursor.getString(1),
                            cursor.getString(2)
                        )
                    )
                }
                return null
            }
        }
    }

    override fun handle(provider: ValueProvider) {
        val proxy = target as NativeComponentProxy
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as NativeComponent
        // Setting componentRef replaces any component stored there before.
        proxy.componentRef.set(component)
    }

    override fun onReady() {
        val activity = target as SplashActivityV2
        // Ad loading starts only when the ready callback fires, using the splash activity and its
        // adCallback.
        AdManager.getInstance().loadAndShow(activity, 2000L, 20000L, false, activity.adCallback)
    }

    override fun e(enabled: Boolean) {
        val fileName = target as String
        // Nothing is written when enabled is false. When it is true, a report is written only if
        // both kind and details are non-null, and any exception from parsing or writing is
        // dropped.
        if (enabled) {
            try {
                val data = ReportData(fileName)
                if (data.kind != null && data.details != null) {
                    ReportFiles.write(data.fileName, data.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            // Kind 6 returns whatever cleanUp returns; every other kind schedules each active
            // destination with 1 and returns null.
            6 -> {
                (target as EventStorage).cleanUp()
            }

            else -> {
                val scheduler = target as StartupScheduler
                for (destination in scheduler.store.loadActiveDestinations()) {
                    scheduler.workScheduler.schedule(destination, 1)
                }
                return null
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kinds 17 to 19 and the else branch expect a Boolean permission result, while 20
            // expects an ActivityResult, so the callback must be registered with a launcher of the
            // matching result type.
            17 -> {
                val fragment = target as CameraFragment
                val granted = result as Boolean
                if (granted) {
                    fragment.onPermissionGranted()
                } else {
                    fragment.onPermissionDenied()
                }
            }

            18 -> {
                val fragment = target as GalleryFragment
                val granted = result as Boolean
                if (granted) {
                    fragment.onPermissionGranted()
                } else {
                    fragment.onPermissionDenied()
                }
            }

            19 -> {
                val fragment = target as HomeFragment
                val granted = result as Boolean
                if (granted) {
                    fragment.onPermissionGranted()
                } else {
                    fragment.onPermissionDenied()
                }
            }

            20 -> {
                val fragment = target as PreviewImageFragment
                val activityResult = result as ActivityResult
                // Any result other than RESULT_OK leaves the
                // fragment open. The deletePhoto call runs only on API level 29, while the toast
                // and close happen on every version.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        val context: Context = fragment.requireContext()
                        MediaStoreHelper.deletePhoto(context, fragment.imageUri, fragment.intentSenderLauncher)
                    }
                    Toast.makeText(fragment.requireContext(), R.string.delete_file_success, Toast.LENGTH_SHORT).show()
                    fragment.closeFragment(fragment)
                }
            }

            else -> {
                // A denied permission does nothing; a granted one opens the confirmation dialog
                // with a delete action bound to this fragment.
                val fragment = target as GalleryItemFragment
                val granted = result as Boolean
                if (granted) {
                    val context: Context = fragment.requireContext()
                    val action = DialogAction(fragment)
                    ConfirmDialog(context, action).show()
                }
            }
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // target must be a Context; the ad is passed on together with 2.
        PermissionUtils.logAdRevenue(target as Context, ad, 2)
    }

    override fun onDefaultDisplayChanged(display: Display) {
        m_2.a(target as m_2, display)
    }

    override fun onFailure(exception: Exception) {
        RemoteConfigManager.b(target as RemoteConfigManager, exception)
    }

    override fun releaseOutputBuffer(buffer: i_2) {
        (target as com.applovin.exoplayer2.i.d_2).a(buffer as k_2)
    }

    // Unless the schedule is ignored, a campaign passes only while now lies inside its window.
    override fun test(input: Any?): Boolean {
        val filter = target as CampaignFilter
        val campaign = input as Campaign
        if (filter.settings.ignoreSchedule) {
            return true
        }
        val start: Long
        val end: Long
        // Payload kind 1 uses the first window and 2 the second; any other kind fails whenever the
        // schedule is not ignored.
        if (PayloadKinds.matches(campaign.payloadKind(), 1)) {
            start = campaign.firstWindow().startMillis()
            end = campaign.firstWindow().endMillis()
        } else if (PayloadKinds.matches(campaign.payloadKind(), 2)) {
            start = campaign.secondWindow().startMillis()
            end = campaign.secondWindow().endMillis()
        } else {
            return false
        }
        val now = filter.clock.now()
        // Both bounds are exclusive. With start 1000 and end 2000, now 1500 passes, while now 1000
        // or 2000 fails.
        return now > start && now < end
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        // Copies the task's outcome into source. The try variants leave an already completed
        // source unchanged instead of throwing.
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else {
            val exception = task.exception
            // Throws NullPointerException if a failed task carries no exception.
            Objects.requireNonNull(exception)
            source.trySetException(exception!!)
        }
        // The outcome travels through source, so the continuation itself yields null.
        return null
    }
}
