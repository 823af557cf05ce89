/*
 * Shows a titled web page. The title comes from the args1 extra and the URL from args2, which is
 * loaded into the policy WebView. The back button goes through ClickDispatcher with code 5.
 */
package com.apple.qq.ui.activity

import android.webkit.WebView
import android.widget.LinearLayout
import app.ui.listeners.ClickDispatcher
import com.breeze.code.cool.R
import widgets.TitleBarBinding

class PolicyActivity : ConsentActivity() {

    override fun initContentView() {
        val root = layoutInflater.inflate(R.layout.activity_policy, null, false) as LinearLayout
        setContentView(root)
        val top = TitleBarBinding.bind(root.findViewById(R.id.policy_top))
        top.title.text = intent.getStringExtra("args1")
        top.back.setOnClickListener(ClickDispatcher(5, this))
        // Without an args2 extra the method returns before loading, which leaves the WebView blank
        // under the title bar.
        root.findViewById<WebView>(R.id.policy_web).loadUrl(intent.getStringExtra("args2") ?: return)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
