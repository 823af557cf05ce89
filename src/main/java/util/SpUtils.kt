/*
 * Typed reads and writes on private SharedPreferences files, opened from the application context
 * held by MyGlobalContext.
 */
package util

import android.content.Context
import com.apple.qq.ui.MyGlobalContext

object SpUtils {
    private fun prefs(file: String) =
        MyGlobalContext.appContext.getSharedPreferences(file, Context.MODE_PRIVATE)

    /**
     * Returns the stored value in whatever type it was written with, or default when the key is
     * absent.
     */
    @JvmStatic
    fun get(default: Any?, file: String, key: String): Any? = prefs(file).all[key] ?: default

    @JvmStatic
    fun put(value: Any?, file: String, key: String) {
        val editor = prefs(file).edit()
        // Booleans, Ints, Longs and Floats keep their types, and any other value is stored as its
        // toString, so a Double 1.5 becomes the string "1.5".
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // A null value removes the key, so a later get returns its default.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory map at once and writes to disk asynchronously.
        editor.apply()
    }
}
