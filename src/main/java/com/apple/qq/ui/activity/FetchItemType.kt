/*
 * Holds a Gson TypeToken so FetchBean JSON can be parsed generically.
 */
package com.apple.qq.ui.activity

import com.apple.qq.ui.bean.FetchBean
import com.google.gson.reflect.TypeToken

val FetchItemType: TypeToken<FetchBean>
            = object : TypeToken<FetchBean>() {}
