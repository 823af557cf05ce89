// Stand-in for Facebook Login's DeviceAuthDialog.
package com.facebook.login

import android.view.View

open class DeviceAuthDialog {
    companion object {
        @JvmStatic
        fun YQSYQYYYY(dialog: DeviceAuthDialog) {}

        @JvmStatic
        fun YSQQNYYQ(dialog: DeviceAuthDialog, view: View) {}
    }
}
