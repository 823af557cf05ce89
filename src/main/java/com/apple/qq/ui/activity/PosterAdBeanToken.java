/*
 * Gson TypeToken subclass that carries the full PosterAdBean type for deserialisation.
 */
package com.apple.qq.ui.activity;

import com.apple.qq.ui.bean.PosterAdBean;
import com.google.gson.reflect.TypeToken;

public final class PosterAdBeanToken extends TypeToken<PosterAdBean> {
}
