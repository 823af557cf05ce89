/*
 * Holds a Gson TypeToken so PosterAdBean JSON can be parsed generically.
 */
package com.apple.qq.ui.activity

import com.apple.qq.ui.bean.PosterAdBean
import com.google.gson.reflect.TypeToken

val PosterItemType: TypeToken<PosterAdBean>
            = object : TypeToken<PosterAdBean>() {}
