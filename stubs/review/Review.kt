// Stand-in for the Play review SDK's internal client, review details and result receiver (not public in the served SDK).
package review

import android.app.PendingIntent
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.tasks.TaskCompletionSource

class ReviewClient(@JvmField val handler: Handler?)

class ReviewDetails(private val skippable: Boolean, private val intent: PendingIntent?) {
    fun isSkippable() = skippable
    fun getConfirmationIntent() = intent
}

class ReviewResultReceiver(handler: Handler?, private val source: TaskCompletionSource<Void?>) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: android.os.Bundle?) { source.trySetResult(null) }
}
