// Stand-in for Firebase Messaging internals: an intent-processing request, a task listener target and the request deduplicator.
package com.google.firebase.messaging

import android.content.Intent

class QNSYNYNN_2(@JvmField val NNYYQY: Intent, @JvmField val SSQYQYQSY: Completion) {
    interface Completion {
        fun QQSSYY(result: Any?)
    }
}

interface QYYYYS_2 {
    fun NNYYQY(intent: Intent?)
}

class NNSYYQYYQS_2(@JvmField val SSQYQYQSY: Any?)
