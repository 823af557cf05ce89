/*
 * Firebase messaging service subclass that overrides nothing, so it keeps the base class behavior.
 */
package com.apple.qq.ui.notifications

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMsgService : FirebaseMessagingService() {
}
