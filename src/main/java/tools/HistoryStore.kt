/*
 * Static entry point that writes a value through SpUtils.put.
 */
package tools

import util.SpUtils

object HistoryStore {
    @JvmStatic
    fun save(value: Any?, file: String, key: String) = SpUtils.put(value, file, key)
}
