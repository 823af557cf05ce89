// Stand-in for Google Mobile Ads internals: webview-init callback, flag consumers, reporter, topics list.
package com.google.android.gms.internal.ads

interface WebViewInitCallback {
    fun onWebViewInitSuccess(data: Any?)
    fun onWebViewInitFailure(throwable: Throwable)
}

interface ObjectConsumer {
    fun accept(obj: Any?)
}

interface QYYYNNYNQY {
    fun YQSYQYYYY(enabled: Boolean)
    fun NYQYYNYS(enabled: Boolean)
}

class CsiReporter

interface TopicsList : List<Any?>
