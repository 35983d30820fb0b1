/*
 * One callback object implements several listener interfaces. The kind given at construction, with
 * the two captured values, decides which body runs when a caller invokes it. Each override casts
 * first, second and its own argument to the types that body needs, so a dispatcher only works when
 * built with a kind and values that match the interface it is handed to. The apply bodies build
 * data: a page of stored events with their metadata, an impression list without cleared campaigns,
 * or a counter map with one counter advanced. The other overrides forward calls, record delivery,
 * fill shared holders or start the review flow.
 */
package androidx.camera.camera2.interop

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import androidx.camera.core.impl.Config
import androidx.camera.core.processing.ResultDispatcher
import androidx.fragment.app.Fragment

import ads.AppOpenAdLoader
import ads.BannerAdLoader

import callbacks.Mapper
import callbacks.ThrowingRunnable

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.p_2
import com.facebook.internal.y_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

import completables.ActionCompletable
import completables.PeekCompletable

import events.DisplayCallbacks

import eventstore.EventDatabase
import eventstore.EventListenerBridge
import eventstore.StoredEventValue

import eventsync.SyncGuard

import functions.FunctionSupport

import impressions.FetchResponse
import impressions.ImpressionList

import messaging.Counter
import messaging.CounterMap
import messaging.ImpressionStore
import messaging.MessageCallbacks
import messaging.ResponseHolder

import model.LimitRule

import review.ReviewClient
import review.ReviewDetails
import review.ReviewResultReceiver

import rx.MaybeValue

import transport.EventTarget

import transportapi.DeliveryPriority

import ui.ReviewPromptFragment

import uploader.UploadRunner

import util.Helpers

import work.Job

// Shared callback object; kind selects which handler body runs for the captured values.
class ActionDispatcher(
	@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?
) : Config.OptionMatcher, OnPaidEventListener, p_2.b_2<Any?>, p_2.a<Any?>, y_2.a, SyncGuard.Block<Any?>,
	EventDatabase.DbFunction<Any?, Any?>, ThrowingRunnable, Mapper<Any?, Any?>, OnCompleteListener<Any?> {
	
	/**
	 * Kind 8 expects a SQLiteDatabase as obj, kind 12 an ImpressionList, and any other kind a
	 * Counter; the captured values must match the same branch.
	 */
	override fun apply(obj: Any?): Any? {
		when (kind) {
			8 -> {
				val store = first as EventDatabase
				val target = second as EventTarget
				val database = obj as SQLiteDatabase
				val config = store.config
				// The first load asks for a full page at the target's own priority, so those
				// events lead the returned list.
				val list = store.loadEvents(database, target, config.getPageSize())
				// Fill the remaining page with events of the other priorities.
				for (priority in DeliveryPriority.values()) {
					// The target's own priority was already loaded above, so it is skipped here.
					if (priority != target.getPriority()) {
						// Example: a page size of 100 with 70 events loaded leaves 30, so the next
						// priority is asked for at most 30; once remaining reaches zero the loop
						// stops.
						val remaining = config.getPageSize() - list.size
						if (remaining <= 0) {
							break
						}
						list.addAll(store.loadEvents(database, target.withPriority(priority), remaining))
					}
				}
				// Metadata sets keyed by event id, read in the loop below to rebuild each event.
				val map = HashMap<Long, Set<EventDatabase.Metadata>>()
				// Builds a selection such as event_id IN (4,7,9) from the loaded ids, with commas
				// only between entries.
				val builder = StringBuilder("event_id IN (")
				for (i in 0 until list.size) {
					builder.append(list[i].getId())
					if (i < list.size - 1) {
						builder.append(',')
					}
				}
				val selection = builder.append(')')
				EventDatabase.withCursor(
					database.query(
						"event_metadata", arrayOf("event_id", "name", "value"),
						selection.toString(), null, null, null, null
					), c(map, 10)
				)
				// A list iterator lets each event be replaced in place, so the page keeps its
				// priority order; events with no metadata stay as loaded.
				val iterator = list.listIterator()
				while (iterator.hasNext()) {
					val event = iterator.next()
					if (!map.containsKey(event.getId())) {
						continue
					}
					// The event is rebuilt through its builder with every metadata key and value
					// added, then stored back under the same id and target.
					val eventBuilder = event.getEvent().toBuilder()
					for (metadata in map[event.getId()]!!) {
						eventBuilder.addMetadata(metadata.key, metadata.value)
					}
					val id = event.getId()
					val eventTarget = event.getTarget()
					val eventData = eventBuilder.build()
					iterator.set(StoredEventValue(id, eventTarget, eventData))
				}
				return list
			}
			12 -> {
				val store = first as ImpressionStore
				val clearedIds = second as HashSet<Any?>
				val impressions = obj as ImpressionList
				Helpers.logDebug("Existing impressions: " + impressions.toString())
				val listBuilder = ImpressionList.newBuilder()
				// Impressions whose campaign id is in clearedIds are dropped; the rest are kept in
				// their original order.
				for (impression in impressions.getImpressions()) {
					if (!clearedIds.contains(impression.getCampaignId())) {
						listBuilder.q()
						ImpressionList.addImpression(impression, listBuilder.d as ImpressionList)
					}
				}
				val cleared = listBuilder.o() as ImpressionList
				Helpers.logDebug("New cleared impression list: " + cleared.toString())
				val storage = store.storage
				// The write job is wrapped in a completable; the kind 10 ResultDispatcher passed
				// as onComplete sets store.cachedImpressions to the cleared list when it runs, so
				// the cache matches the written list.
				val write = Job(2, storage, cleared)
				val completable = ActionCompletable(write)
				val onComplete = ResultDispatcher(10, store, cleared)
				val onError = FunctionSupport.EMPTY_CONSUMER
				return PeekCompletable(completable, onError, onComplete)
			}
			else -> {
				val counters = first as CounterMap
				val rule = second as LimitRule
				val counter = obj as Counter
				val counterBuilder = Counter.toBuilder(counter)
				counterBuilder.q()
				Counter.clearPrevious(counterBuilder.d as Counter)
				// Example: a stored count of 4 becomes 5 in the updated counter.
				val count = counter.getCount() + 1L
				counterBuilder.q()
				Counter.setCount(counterBuilder.d as Counter, count)
				val updated = counterBuilder.o() as Counter
				// The updated counter goes into a rebuilt CounterMap under the rule's key,
				// replacing any counter already stored for that key.
				val mapBuilder = CounterMap.toBuilder(counters)
				val key: String = rule.getKey()
				mapBuilder.q()
				CounterMap.mutableCounters(mapBuilder.d as CounterMap).put(key, updated)
				return mapBuilder.o() as CounterMap
			}
		}
	}
	
	/**
	 * Passes the captured iterable of events to the store's recordDelivered; null is returned
	 * because the interface needs a value.
	 */
	override fun execute(): Any? {
		(first as UploadRunner).store.recordDelivered(second as Iterable<Any?>)
		return null
	}
	
	/**
	 * Kind 4 and every other kind forward the captured pair and the argument to two different
	 * static handlers.
	 */
	override fun invoke(o: Any?) {
		when (kind) {
			4 -> com.applovin.exoplayer2.a.a.V(
				first as com.applovin.exoplayer2.a.b_2.a?, second as ac_2?,
				o as com.applovin.exoplayer2.a.b_2?
			)
			else -> com.applovin.exoplayer2.a.a.R(
				first as com.applovin.exoplayer2.a.b_2.a?, second as com.applovin.exoplayer2.c.e_2?,
				o as com.applovin.exoplayer2.a.b_2?
			)
		}
	}
	
	/**
	 * Kind 14 forwards the task with the captured Intent; any other kind reads the task result as
	 * review details and starts the review flow on the fragment's activity.
	 */
	override fun onComplete(task: Task<Any?>) {
		when (kind) {
			14 -> com.google.firebase.messaging.i_2.a(
				first as com.google.firebase.messaging.i_2?, second as Intent?, task
			)
			else -> {
				val manager = first as ReviewClient
				val fragment: Fragment = second as ReviewPromptFragment
				if (task.isSuccessful) {
					val reviewDetails = task.result as ReviewDetails
					val activity: Activity = fragment.requireActivity()
					val flowTask: Task<Void?>
					// A skippable review needs no dialog, so the flow task completes at once with
					// a null result.
					if (reviewDetails.isSkippable()) {
						flowTask = Tasks.forResult<Void?>(null)
					} else {
						// Otherwise the wrapper activity gets the confirmation intent, the current
						// system UI visibility flags and a result receiver built from the
						// manager's handler and source, whose task becomes the flow task.
						val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
						intent.putExtra("confirmation_intent", reviewDetails.getConfirmationIntent())
						intent.putExtra(
							"window_flags",
							activity.window.decorView.windowSystemUiVisibility
						)
						val source = TaskCompletionSource<Void?>()
						intent.putExtra("result_receiver", ReviewResultReceiver(manager.handler, source))
						activity.startActivity(intent)
						flowTask = source.task
					}
					Log.d("ReviewInfo", "" + reviewDetails)
					flowTask.addOnCompleteListener(android.support.v4.media.b_2())
				} else {
					Log.d("ReviewError", "" + task.exception)
				}
			}
		}
	}
	
	override fun onOptionMatched(option: Config.Option<*>): Boolean {
		return CaptureRequestOptions.Builder.a(
			first as CaptureRequestOptions.Builder?, second as Config?, option
		)
	}
	
	/**
	 * Kind 1 reports a banner's paid value with code 1, any other kind an app-open ad's with code
	 * 5, each with the context taken from the loader's host.
	 */
	override fun onPaidEvent(value: AdValue) {
		when (kind) {
			1 -> {
				val loader = first as BannerAdLoader
				val view: BaseAdView = second as AdView
				Log.d("AperoAdmob", "OnPaidEvent banner:" + value.valueMicros)
				Helpers.trackPaidEvent(
					loader.adHost.context, value, view.adUnitId,
					view.responseInfo!!.mediationAdapterClassName, 1
				)
			}
			else -> {
				val loader = first as AppOpenAdLoader
				val ad = second as AppOpenAd
				Helpers.trackPaidEvent(
					loader.adHost.activity.applicationContext, value, ad.adUnitId,
					ad.responseInfo.mediationAdapterClassName, 5
				)
			}
		}
	}
	
	/**
	 * Kind 9 stores the fetch response in the holder, kind 10 reports a message dismissal, and any
	 * other kind replaces the cached impressions.
	 */
	override fun run() {
		when (kind) {
			9 -> (first as ResponseHolder).response = second as FetchResponse?
			10 -> {
				val callbacks = first as MessageCallbacks
				val dismissType = second as DisplayCallbacks.DismissType?
				val logger = callbacks.eventLogger
				val message = callbacks.message
				// Test messages are not reported.
				if (!message.metadata.isTest) {
					// The dismiss event is sent through the listener once the installation id
					// resolves, on the logger's executor, while logEvent runs straight away.
					val id = logger.installations.id
					val listener = EventListenerBridge(logger, message, 3, dismissType)
					id.addOnSuccessListener(logger.executor, listener)
					logger.logEvent(message, "fiam_dismiss", false)
				}
				// Dismiss listeners are notified even for test messages, each on the listeners'
				// executor.
				val listeners = logger.listeners
				for (entry in listeners.dismissListeners.values) {
					val notify = androidx.camera.core.impl.j_2(13, entry, message)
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
	
	override fun invoke(o: Any?, flags: com.applovin.exoplayer2.l.m_2) {
		com.applovin.exoplayer2.a.a.M(
			first as com.applovin.exoplayer2.a.a?, second as an?, o as com.applovin.exoplayer2.a.b_2?, flags
		)
	}
	
}
