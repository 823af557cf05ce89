/*
 * Saves a value under a key in a named preference file through SpUtils.put.
 */
package common

import util.SpUtils

object HistoryStore {
    @JvmStatic
    fun store(value: Any?, file: String, key: String) = SpUtils.put(value, file, key)
}
