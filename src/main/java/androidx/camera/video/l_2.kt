/*
 * One class, l_2, implements many unrelated callback interfaces at once, and the kind passed to
 * its constructor picks the branch each method takes; kind is a val, so an instance keeps the same
 * behaviour for its whole life. Seven methods (handle, parse, createEncoder, extract, onSuccess,
 * run, onFailure) ignore kind entirely. The largest method, e, reacts to a boolean switch: by kind
 * it sets a flag, starts EventMonitor, fetches settings, toggles EventTracker, or installs a
 * process-wide crash handler and uploads saved crash reports. Exceptions from some of these steps
 * go to CrashShield, so a feature that has thrown once is skipped on later calls.
 */
package androidx.camera.video

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.JsonReader
import android.util.Log

import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderConfig
import androidx.camera.video.internal.encoder.EncoderFactory
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.InvalidConfigException

import app.crash.CrashShield

import cloudbridge.SettingsCallback

import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.ba_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.f.d_2
import com.applovin.exoplayer2.e.i.ac_2
import com.facebook.internal.e0_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import deferred.Deferred
import deferred.Provider
import exceptions.CrashHandler
import functions.Action
import functions.Consumer
import instrument.CrashAnalyzer
import instrument.CrashReport
import instrument.ReportFileFilter
import instrument.ReportFiles
import logging.Logging
import monitor.EventMonitor
import platform.VersionComponent
import report.ReportJsonTransform
import sdk.ApiRequest
import sdk.AppOpenState
import sdk.HttpMethod
import sdk.LogBehavior
import sdk.ReportCallback
import sdk.RequestBatch
import sdk.RequestBatchTask
import sdk.UserSettings
import store.ResultFunction
import store.ValueFunction
import threads.ThreadCheck
import tracking.EventTracker

import java.io.File
import java.util.concurrent.Executor

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback object; [kind] selects which behaviour the interface methods run.
 */
class l_2(@JvmField val kind: Int) : EncoderFactory,
    com.applovin.exoplayer2.g_2.a<com.applovin.exoplayer2.g_2>, com.applovin.exoplayer2.e.l_2,
    com.facebook.internal.l_2.a, ResultFunction<Any?, Any?>, OnFailureListener, VersionComponent.Extractor,
    Deferred.Handler, ReportJsonTransform.ObjectParser, OnSuccessListener<Any?>, Action, ValueFunction<Any?, Any?>,
    Consumer<Any?> {

    /**
     * Every branch makes the same call with this instance as first argument, so kind has no effect
     * on the result here.
     */
    override fun a(uri: Uri, map: Map<String, List<String>>): Array<com.applovin.exoplayer2.e.h_2> {
        return when (kind) {
            4 -> b0_2.a(this, uri, map)
            5 -> b0_2.a(this, uri, map)
            6 -> b0_2.a(this, uri, map)
            else -> b0_2.a(this, uri, map)
        }
    }

    /**
     * Kinds 0 and 1 ignore the argument; any other kind casts it to Throwable, so a null or
     * non-Throwable argument throws at the cast instead of logging.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> Log.e("FIAM.Headless", "Rate limiter client write failure")
            1 -> Logging.logDebug("Fetched from cache")
            else -> Logging.logWarning("Impression store read fail: " + (o as Throwable).message)
        }
    }

    /**
     * For kind 18 the result is the Boolean from moveToNext, true while the cursor advanced onto a
     * row; other kinds return the input unchanged, and a non-Cursor input at kind 18 throws
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            18 -> (o as Cursor).moveToNext()
            else -> o
        }
    }

    override fun handle(provider: Provider) {}

    override fun parse(reader: JsonReader): Any? {
        return ReportJsonTransform.parseValue(reader)
    }

    @Throws(InvalidConfigException::class)
    override fun createEncoder(executor: Executor, config: EncoderConfig): Encoder {
        return EncoderImpl(executor, config)
    }

    /**
     * Kinds 4, 5 and 6 each pick a different factory call, and every other kind, including 0,
     * falls through to the last one.
     */
    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        return when (kind) {
            4 -> d_2.e()
            5 -> com.applovin.exoplayer2.e.g.g_2.g()
            6 -> ac_2.e()
            else -> com.applovin.exoplayer2.e.j.a.d()
        }
    }

    // Reports the device form factor, or an empty string for a regular device.
    override fun extract(context: Context): String {
        // The checks run in order and the first match wins, so a device reporting both the
        // television and watch features gets "tv"; the automotive check runs only from API 23 and
        // the embedded check only from API 26.
        val sdkInt = Build.VERSION.SDK_INT
        return when {
            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
            sdkInt >= Build.VERSION_CODES.M && context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
            sdkInt >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
            else -> ""
        }
    }

    /**
     * Dispatches on kind; kinds 10, 12 and 13 act only when enabled is true and do nothing on
     * false, while kind 14 handles both values.
     */
    override fun e(enabled: Boolean) {
        when (kind) {
            10 -> {
                if (enabled) {
                    // Only ever set to true here, so a later call with false leaves the flag on.
                    AppOpenState.featureEnabled = true
                }
            }

            12 -> {
                if (enabled) {
                    // Once EventMonitor has been recorded as crashed, this branch never tries to
                    // start it again; a throw from the flag set or from start is recorded, so the
                    // next call skips it.
                    if (!CrashShield.isRecorded(EventMonitor::class.java)) {
                        try {
                            EventMonitor.enabled = true
                            EventMonitor.start()
                        } catch (e: Throwable) {
                            CrashShield.recordCrash(EventMonitor::class.java, e)
                        }
                    }
                }
            }

            13 -> {
                if (enabled) {
                    val behavior: LogBehavior = LogBehavior.APP_EVENTS
                    try {
                        // The path is the app id followed by "/cloudbridge_settings", so an app id
                        // of 123 gives "123/cloudbridge_settings", fetched with GET and handled by
                        // SettingsCallback.
                        val request = ApiRequest(
                            null,
                            AppOpenState.getAppId() + "/cloudbridge_settings",
                            null,
                            HttpMethod.GET,
                            SettingsCallback()
                        )
                        AppOpenState.isLoggingEnabled(behavior)
                        request.executeAndWait()
                    } catch (e: JSONException) {
                        // A JSONException from building or running the request is passed on and
                        // does not escape e.
                        com.vungle.warren.utility.e_2.v(e)
                        AppOpenState.isLoggingEnabled(behavior)
                    }
                }
            }

            14 -> {
                if (enabled) {
                    // Both directions are guarded by the same crash record, so after one recorded
                    // failure the tracker flag can be neither set nor cleared through this method.
                    if (!CrashShield.isRecorded(EventTracker::class.java)) {
                        try {
                            EventTracker.enabled.set(true)
                        } catch (e: Throwable) {
                            CrashShield.recordCrash(EventTracker::class.java, e)
                        }
                    }
                } else {
                    if (!CrashShield.isRecorded(EventTracker::class.java)) {
                        try {
                            EventTracker.enabled.set(false)
                        } catch (e: Throwable) {
                            CrashShield.recordCrash(EventTracker::class.java, e)
                        }
                    }
                }
            }

            else -> {
                if (enabled) {
                    // Holding CrashHandler.lock makes the null check and the install one step, so
                    // two concurrent calls cannot both see no instance and install two handlers;
                    // stored reports are sent first when auto logging is on.
                    synchronized(CrashHandler.lock) {
                        if (UserSettings.isAutoLogEnabled()) {
                            CrashHandler.sendStoredReports()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("a2.b", "Already enabled!")
                        } else {
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            // The new handler is given the previous default handler, and a second
                            // enable only logs a warning and keeps the handler already installed.
                            val handler = CrashHandler(defaultHandler)
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    if (com.facebook.internal.l_2.c(com.facebook.internal.l_2.b_2.CrashShield)) {
                        CrashAnalyzer.enabled = true
                        if (UserSettings.isAutoLogEnabled() && !e0_2.x()) {
                            val dir: File? = ReportFiles.getReportsDir()
                            // A missing reports directory, or listFiles returning null, becomes an
                            // empty array, so the loop runs zero times and no request is built.
                            val files: Array<File> = if (dir == null) {
                                arrayOf()
                            } else {
                                dir.listFiles(ReportFileFilter(0)) ?: arrayOf()
                            }
                            val requests = ArrayList<ApiRequest>()
                            for (file in files) {
                                val report = CrashReport(file)
                                // Each valid report becomes one POST to "<app id>/instruments"
                                // with body {"crash_shield": report text}; three valid files give
                                // three requests in one batch.
                                if (report.isValid()) {
                                    val json = JSONObject()
                                    try {
                                        json.put("crash_shield", report.toString())
                                        val path = String.format("%s/instruments", AppOpenState.getAppId())
                                        requests.add(ApiRequest.newPostRequest(null, path, json, ReportCallback(report, 1)))
                                    } catch (e: JSONException) {
                                        // A report that can't be put into JSON is skipped.
                                    }
                                }
                            }
                            // With no valid reports no batch is created; otherwise the batch runs
                            // on the AppOpenState executor, not on the calling thread.
                            if (requests.isNotEmpty()) {
                                val batch = RequestBatch(requests)
                                com.facebook.internal.f0_2.c(batch)
                                RequestBatchTask(batch).executeOnExecutor(AppOpenState.getExecutor())
                            }
                        }
                        // Until this line CrashShield.recordCrash ignores every crash, so crashes
                        // thrown earlier are neither added to the set nor saved.
                        CrashShield.enabled = true
                    }
                    if (com.facebook.internal.l_2.c(com.facebook.internal.l_2.b_2.ThreadCheck)) {
                        ThreadCheck.mode
                    }
                }
            }
        }
    }

    /**
     * Kinds 1, 2, 3 and 8 each restore through a different call; every other kind uses the last
     * one.
     */
    override fun fromBundle(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return when (kind) {
            1 -> ab_2.c.b(bundle)
            2 -> an.a.b(bundle)
            3 -> ba_2.b(bundle)
            8 -> com.applovin.exoplayer2.h.a.a.a_2.b(bundle)
            else -> com.applovin.exoplayer2.o_2.b(bundle)
        }
    }

    /**
     * Same for every kind; a null value appears as "null" in the message.
     */
    override fun onSuccess(o: Any?) {
        Logging.logInfo("Starting InAppMessaging runtime with Installation ID $o")
    }

    override fun run() {
        Logging.logDebug("Impression store write success")
    }

    override fun onFailure(e: Exception) {}
}
