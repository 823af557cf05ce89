// Stand-in for Firebase Messaging's FirebaseMessagingService.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    /**
     * Returns null here, while Firebase's service returns a binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
