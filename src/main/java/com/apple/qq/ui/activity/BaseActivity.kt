package com.apple.qq.ui.activity

import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseActivity : ConsentActivity() {

    private val umpDone = AtomicBoolean(false)

    open fun initView() {
    }

    fun isUmpDone(): AtomicBoolean = umpDone

    open fun onAdsReady() {
    }
}
