// Stand-in for an SDK log queue persisted to SharedPreferences.
package prefsqueue

import android.content.SharedPreferences
import java.util.ArrayDeque

interface PrefsQueue {
    val items: ArrayDeque<String>
    val preferences: SharedPreferences
    val separator: String
    val key: String
}
