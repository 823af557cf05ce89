package com.apple.qq.ui.activity;

import com.apple.qq.ui.bean.PosterAdBean;
import com.google.gson.reflect.TypeToken;

public final class PullActivity$requestAdInfo$1$onRequestSuccess$itemPoster$1 extends TypeToken<PosterAdBean> {
}
