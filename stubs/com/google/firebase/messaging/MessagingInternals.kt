// Stand-in for Firebase Messaging internals: the bind request, a task listener target and the request deduplicator.
package com.google.firebase.messaging

import android.content.Intent

class BindRequest(@JvmField val intent: Intent, @JvmField val taskCompletionSource: Completion) {
    interface Completion {
        fun trySetResult(result: Any?)
    }
}

interface QYYYYS_2 {
    fun NNYYQY(intent: Intent?)
}

class RequestDeduplicator(@JvmField val pendingRequests: Any?)
