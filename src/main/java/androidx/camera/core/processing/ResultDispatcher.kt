/*
 * The same kind-switched callback pattern as ActionDispatcher: a kind and two captured values
 * choose the handler body, and each override casts them to the types it needs. The apply bodies
 * decide whether an in-app campaign may show, by reading and advancing a rate-limit counter for
 * foreground triggers, or look up a single counter. Other bodies attach camera future completers,
 * report paid ad values, log message impressions and actions, and pass a message to the display
 * when none is active. Still others cache impressions, copy remote config values into app storage
 * and record the last fetch status.
 */
package androidx.camera.core.processing

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.camera.core.CameraX
import androidx.camera.core.ImageProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter

import ads.AdListenerBridge
import ads.SplashAdCallback

import appevents.FeatureStarter
import appevents.SettingsFetcher

import cache.FileCache
import cache.FileSource

import callbacks.Mapper
import callbacks.ThrowingRunnable

import campaigns.CampaignState

import com.applovin.exoplayer2.l.p_2
import com.facebook.internal.o_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.talvinia.app.App

import display.MessageDisplay

import events.DisplayCallbacks
import events.EventRecord
import events.LoggedEventType

import eventsync.SyncGuard

import files.FileLoader

import functions.FunctionSupport

import impressions.ImpressionList

import maybes.ChainMaybe
import maybes.FilterMaybe
import maybes.MapMaybe
import maybes.WrapMaybe

import messaging.CounterMap
import messaging.CounterUpdater
import messaging.DisplayGate
import messaging.EventLogger
import messaging.ImpressionStore
import messaging.LimitCheck
import messaging.LimitChecker
import messaging.MessageCallbacks

import model.LimitRule
import model.MessageAction
import model.MessageData

import remote.FetchCompletion
import remote.RemoteConfigLoader

import remoteconfig.ConfigFetchException
import remoteconfig.ConfigValues

import rx.MaybeValue

import safety.CrashGuard

import sdk.Sdk
import sdk.UserPreferences

import singles.JustSingle
import singles.MapSingle
import singles.ResumeSingle

import transport.EventTarget

import uploader.UploadRunner

import util.Helpers

import java.io.File
import java.util.Date

// Shared callback object; kind selects which handler body runs for the captured values.
class ResultDispatcher(
	@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, OnPaidEventListener, p_2.a<Any?>, SettingsFetcher.Callback,
	FileLoader.Callback, SyncGuard.Block<Any?>, FirebaseInAppMessagingDisplay, ThrowingRunnable, Mapper<Any?, Any?>,
	OnSuccessListener<Any?>, Continuation<Any?, Any?>, OnCompleteListener<Any?> {
	
	/**
	 * Source and file are set on the worker before onReady runs, so the callback sees both; with
	 * no onReady the worker is updated silently.
	 */
	override fun onFileLoaded(f: File) {
		val worker = first as FileCache.Worker
		val source = second as FileSource?
		worker.source = source
		worker.file = f
		val onReady = worker.onReady
		if (onReady != null) {
			onReady.run()
		}
	}
	
	/**
	 * Kind 11 maps a campaign state to a maybe of that state; any other kind returns the counter
	 * for a rule.
	 */
	override fun apply(obj: Any?): Any? {
		when (kind) {
			11 -> {
				val gate = first as DisplayGate
				val trigger = second as String?
				val state = obj as CampaignState
				val result: MaybeValue<*>
				// Foreground triggers of non-exempt campaigns are checked against the rate limit first.
				if (!state.isExempt() && trigger!! == "ON_FOREGROUND") {
					// The chain loads the counter map, falling back to the default instance when
					// none is stored. It then looks up the rule's counter through ResultDispatcher
					// kind 13 and runs CounterUpdater and LimitCheck(1) on the result.
					val limitChecker = gate.limitChecker
					val counters = limitChecker.loadCounters().orElse(MaybeValue.just(CounterMap.getDefaultInstance()))
					val rule = gate.limitRule
					val lookup = ResultDispatcher(13, limitChecker, rule)
					val mapped = MapMaybe(counters, lookup)
					val updater = CounterUpdater(limitChecker, rule)
					val chained = ChainMaybe(mapped, updater)
					val wrapped = WrapMaybe(chained)
					val check = LimitCheck(1)
					val checked = MapSingle(wrapped, check)
					// An error anywhere in the check resumes with false instead of failing the
					// chain.
					val fallback = JustSingle(false)
					val resume = FunctionSupport.ConstantFunction(fallback)
					val resumed = ResumeSingle(checked, resume)
					val filter = com.applovin.exoplayer2.a0_2(26)
					val filtered = FilterMaybe(resumed, filter)
					val toState = androidx.camera.camera2.internal.compat.workaround.a(
						state,
						9
					)
					result = MapMaybe(filtered, toState)
				} else {
					// Exempt campaigns and triggers other than ON_FOREGROUND pass through
					// unchanged.
					result = MaybeValue.just(state)
				}
				return result
			}
			else -> {
				// Returns the counter stored under the rule's key, or a fresh counter from
				// limitChecker when the map has none.
				val limitChecker = first as LimitChecker
				val rule = second as LimitRule
				val counters = obj as CounterMap
				return counters.getCounterOrDefault(rule.getKey(), limitChecker.newCounter())
			}
		}
	}
	
	/**
	 * Kind 0 hands the completer to the image processor request path, and any other kind to the
	 * camera provider; their return value is given back to CallbackToFutureAdapter.
	 */
	override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		when (kind) {
			0 -> {
				val processor = first as InternalImageProcessor?
				return InternalImageProcessor.b(second as ImageProcessor.Request?, processor, completer)
			}
			else -> return ProcessCameraProvider.c(first as ProcessCameraProvider?, completer, second as CameraX?)
		}
	}
	
	/**
	 * Each stage runs under CrashGuard: a disabled class skips its stage, and an error thrown
	 * inside goes to CrashGuard.handle for that class instead of propagating.
	 */
	override fun activateApp() {
		val settings = first as o_2?
		val appId = second as String?
		if (!CrashGuard.isDisabled(FeatureStarter::class.java)) {
			try {
				var autoLoggingEnabled = false
				val featureEnabled = settings != null && settings.h
				if (!CrashGuard.isDisabled(UserPreferences::class.java)) {
					try {
						UserPreferences.INSTANCE.initialize()
						autoLoggingEnabled = UserPreferences.autoLogging.isEnabled()
					} catch (e: Throwable) {
						CrashGuard.handle(UserPreferences::class.java, e)
					}
				}
				// The feature starts only when the settings flag and the auto-logging preference
				// are both on; a failed preference read leaves autoLoggingEnabled false.
				if (featureEnabled && autoLoggingEnabled) {
					val starter = FeatureStarter.INSTANCE
					if (!CrashGuard.isDisabled(starter)) {
						try {
							// Starts only once per process.
							if (!FeatureStarter.started) {
								FeatureStarter.started = true
								Sdk.getExecutor().execute(androidx.activity.a(appId, 11))
							}
						} catch (e: Throwable) {
							CrashGuard.handle(starter, e)
						}
					}
				}
			} catch (e: Throwable) {
				CrashGuard.handle(FeatureStarter::class.java, e)
			}
		}
	}
	
	/**
	 * Only one message is shown at a time; while activeMessage is set, new triggers are logged and
	 * dropped.
	 */
	override fun displayMessage(message: MessageData, callbacks: DisplayCallbacks) {
		val display = first as MessageDisplay
		val activity = second as Activity?
		if (display.activeMessage == null) {
			display.activeMessage = message
			display.activeCallbacks = callbacks
			display.showActive(activity)
		} else {
			Helpers.logInfo("Active FIAM exists. Skipping trigger")
		}
	}
	
	/**
	 * Returns the store's pending events for the captured target.
	 */
	override fun execute(): Any? {
		return (first as UploadRunner).store.loadPending(second as EventTarget?)
	}
	
	/**
	 * Kind 3 and every other kind forward the captured pair and the argument to two different
	 * static handlers.
	 */
	override fun invoke(o: Any?) {
		when (kind) {
			3 -> com.applovin.exoplayer2.a.a.E(
				first as com.applovin.exoplayer2.a.b_2.a?, second as String?,
				o as com.applovin.exoplayer2.a.b_2?
			)
			else -> com.applovin.exoplayer2.a.a.v(
				first as com.applovin.exoplayer2.a.b_2.a?, second as com.applovin.exoplayer2.m.o_2?,
				o as com.applovin.exoplayer2.a.b_2?
			)
		}
	}
	
	/**
	 * On success each listed remote value is copied into app storage under the same key, then the
	 * completion callback runs; on failure only loader.onFetchFailed is called and an error is
	 * logged.
	 */
	override fun onComplete(task: Task<Any?>) {
		val loader = first as RemoteConfigLoader
		val config = second as ConfigValues
		val startMessage = "Firebase fetch start. Task = \$" + task.isSuccessful
		val tag = loader.tag
		Log.i(tag, startMessage)
		if (task.isSuccessful) {
			val result = task.result as Boolean?
			val done = FetchCompletion(loader)
			Log.d(tag, "fetchDataRemote: showAdsSplash : " + config.getBoolean("Inter_splash"))
			val interSplash = config.getBoolean("Inter_splash")
			// Each key is read with getBoolean or getString to match the type stored for it.
			App.Companion.getInstance().putBoolean("Inter_splash", interSplash)
			val nativeLanguage = config.getBoolean("Native_language")
			App.Companion.getInstance().putBoolean("Native_language", nativeLanguage)
			val nativeHome = config.getBoolean("native_home")
			App.Companion.getInstance().putBoolean("native_home", nativeHome)
			val nativeOnboard = config.getBoolean("native_onboard")
			App.Companion.getInstance().putBoolean("native_onboard", nativeOnboard)
			val nativeGallery = config.getBoolean("native_gallery")
			App.Companion.getInstance().putBoolean("native_gallery", nativeGallery)
			val bannerHome = config.getBoolean("Banner_home")
			App.Companion.getInstance().putBoolean("Banner_home", bannerHome)
			val openResume = config.getBoolean("Ads_open_resume")
			App.Companion.getInstance().putBoolean("Ads_open_resume", openResume)
			val openResumeAgain = config.getBoolean("Ads_open_resume")
			App.Companion.getInstance().putBoolean("Ads_open_resume", openResumeAgain)
			val interMagnifying = config.getBoolean("inter_magnifying")
			App.Companion.getInstance().putBoolean("inter_magnifying", interMagnifying)
			val interGallery = config.getBoolean("inter_gallery")
			App.Companion.getInstance().putBoolean("inter_gallery", interGallery)
			val interTutorial = config.getBoolean("inter_tutorial")
			App.Companion.getInstance().putBoolean("inter_tutorial", interTutorial)
			val interSetting = config.getBoolean("inter_setting")
			App.Companion.getInstance().putBoolean("inter_setting", interSetting)
			val interSplash2 = config.getString("inter_splash_2")
			App.Companion.getInstance().putString("inter_splash_2", interSplash2)
			val languageAdLoading = config.getString("language_ad_loading")
			App.Companion.getInstance().putString("language_ad_loading", languageAdLoading)
			Log.d(tag, "fetchDataRemote: resume: " + config.getBoolean("Ads_open_resume"))
			Log.i(tag, "Firebase fetch done")
			done.invoke()
		} else {
			loader.onFetchFailed()
			Log.e("FirebaseRemote", "fetch error")
		}
	}
	
	/**
	 * Reports the splash ad's paid value with code 2, using the context captured at construction.
	 */
	override fun onPaidEvent(value: AdValue) {
		val callback = first as SplashAdCallback
		val context = second as Context?
		Log.d("AperoAdmob", "OnPaidEvent splash:" + value.valueMicros)
		val manager = callback.manager
		Helpers.trackPaidEvent(
			context, value, manager.splashAd.adUnitId,
			manager.splashAd.responseInfo.mediationAdapterClassName, 2
		)
	}
	
	/**
	 * Runs once the installation id is known: builds an event record for the message and id, sets
	 * its type to IMPRESSION_EVENT_TYPE, and hands it on to the logger's sink.
	 */
	override fun onSuccess(o: Any?) {
		val logger = first as EventLogger
		val message = second as MessageData?
		val installationId = o as String?
		val eventType = LoggedEventType.IMPRESSION_EVENT_TYPE
		val builder = logger.newEventBuilder(message, installationId)
		builder.q()
		EventRecord.setType(builder.d as EventRecord, eventType)
		val bytes = (builder.o() as EventRecord).h()
		(logger.sink as androidx.camera.camera2.interop.e_2).c(bytes)
	}
	
	/**
	 * Kind 9 reports an action on a message; any other kind replaces the cached impressions.
	 */
	override fun run() {
		when (kind) {
			9 -> {
				val callbacks = first as MessageCallbacks
				val action = second as MessageAction?
				val logger = callbacks.eventLogger
				val message = callbacks.message
				// Test messages are not reported.
				if (!message.metadata.isTest) {
					// The action event is sent once the installation id resolves, on the logger's
					// executor, while logEvent runs at once.
					val id = logger.installations.id
					val listener = AdListenerBridge(13, logger, message)
					id.addOnSuccessListener(logger.executor, listener)
					logger.logEvent(message, "fiam_action", true)
				}
				// Click listeners run for test messages too, each on the listeners' executor with
				// the message and action.
				val listeners = logger.listeners
				for (entry in listeners.clickListeners.values) {
					val notify = androidx.camera.video.n_2(entry, message, 4, action)
					listeners.executor.execute(notify)
				}
			}
			else -> {
				val store = first as ImpressionStore
				val impressions = second as ImpressionList?
				store.cachedImpressions = MaybeValue.just(impressions)
			}
		}
	}
	
	/**
	 * On success, status -1 and the captured fetch time are written inside a synchronized block.
	 * On failure, a ConfigFetchException and any other exception go to two different metadata
	 * calls, and a failure with no exception changes nothing. The task is returned unchanged, so
	 * the chain continues with the same result.
	 */
	override fun then(task: Task<Any?>): Any? {
		val handler = first as com.google.firebase.remoteconfig.internal.a
		val fetchTime = second as Date?
		if (task.isSuccessful) {
			val metadata = handler.h
			synchronized(metadata.b) {
				metadata.a.edit().putInt("last_fetch_status", -1)
					.putLong("last_fetch_time_in_millis", fetchTime!!.time).apply()
			}
		} else {
			val exception = task.exception
			if (exception != null) {
				if (exception is ConfigFetchException) {
					handler.h.d()
				} else {
					handler.h.c()
				}
			}
		}
		return task
	}
	
}
