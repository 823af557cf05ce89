/*
 * ConsentActivity base whose default initView only calls onContentViewReady, which starts the
 * mobile ads setup.
 */
package com.apple.qq.ui.activity

abstract class BaseActivity : ConsentActivity() {

    open fun initView() {
        onContentViewReady()
    }
}
