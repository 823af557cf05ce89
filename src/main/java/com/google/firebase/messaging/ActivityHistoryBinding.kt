/*
 * Holds the history screen's views, each set after construction. Reading a field before it is
 * assigned throws.
 */
package com.google.firebase.messaging

import android.widget.FrameLayout
import android.widget.TextView
import widgets.TitleBarBinding

class ActivityHistoryBinding {
    lateinit var adFrame: FrameLayout
    lateinit var historyCreate: TextView
    lateinit var historyScan: TextView
    lateinit var menuTop: TitleBarBinding
}
