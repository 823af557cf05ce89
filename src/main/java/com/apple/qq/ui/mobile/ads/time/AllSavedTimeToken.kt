/*
 * Gson type token that captures HashMap<Long, Int> so a generic map can be deserialized with its
 * types.
 */
package com.apple.qq.ui.mobile.ads.time

import com.google.gson.reflect.TypeToken

class AllSavedTimeToken : TypeToken<HashMap<Long, Int>>()
