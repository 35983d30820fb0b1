// Stand-in for Firebase Cloud Messaging internals the dispatchers name (not served).
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class t_2(private val context: Context, private val enabled: Boolean, private val tcs: TaskCompletionSource<Void>) : Runnable {
    override fun run() { tcs.trySetResult(null) }
}

class j0_2 { class a(@JvmField val a: Intent, @JvmField val b: TaskCompletionSource<Void?>) }

fun interface o_2 { fun a(): Any? }

class i_2 {
    companion object {
        @JvmStatic fun a(receiver: i_2?, intent: Intent?, task: Task<Any?>) {}
        @JvmStatic fun b(receiver: i_2, intent: Intent, tcs: TaskCompletionSource<*>) { tcs.trySetResult(null) }
    }
}
