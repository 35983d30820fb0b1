/*
 * subscribe wraps each handler so its errors go to onError, and returns a handle that removes only
 * that wrapper; DisposableStore gathers such handles so a screen can end them all at once.
 */
package app.event

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/** Handle that ends a subscription or releases what it holds. */
fun interface Disposable {
    fun dispose()
}

/**
 * The app's one event bus (callers also name it RxBus, MediaBus and AppEventBus). Every live
 * subscriber gets each event, on the main thread: directly when posted there, else through the
 * main looper. A subscriber that throws hands the error to its own onError.
 */
object EventBus {
    /**
     * Copy-on-write list, so subscribing or disposing during a post does not disturb it; a
     * subscriber removed mid-post still gets that event.
     */
    private val subscribers = CopyOnWriteArrayList<(MediaState) -> Unit>()

    fun subscribe(onNext: (MediaState) -> Unit, onError: (Throwable) -> Unit): Disposable {
        val subscriber: (MediaState) -> Unit = {
            try {
                onNext(it)
            } catch (t: Throwable) {
                onError(t)
            }
        }
        subscribers.add(subscriber)
        // Removes by identity: subscribing the same handler twice adds two wrappers, and each
        // Disposable removes only its own.
        return Disposable { subscribers.remove(subscriber) }
    }

    fun post(event: MediaState) {
        if (Looper.myLooper() == Looper.getMainLooper()) subscribers.forEach { it(event) }
        else Handler(Looper.getMainLooper()).post { post(event) }
    }

    fun publish(event: MediaState) = post(event)
    fun send(event: MediaState) = post(event)
}

/** Holds subscriptions (and other handles) until dispose(). */
class DisposableStore {
    private val items = ArrayList<Any?>()

    fun add(item: Any?): Boolean = items.add(item)

    fun dispose() {
        // Items that are not Disposable are only dropped; the list is cleared, so the store can be
        // filled and disposed again.
        items.forEach { (it as? Disposable)?.dispose() }
        items.clear()
    }
}
