/*
 * Gson type token that captures HashMap<String, String> for deserializing a string-to-string map.
 */
package com.apple.qq.ui.mobile.ads.time

import com.google.gson.reflect.TypeToken

class SavedTimesSpMapToken: TypeToken<HashMap<String, String>>() {
}
