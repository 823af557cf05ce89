// Stand-in for Google Mobile Ads internals: webview-init callback, flag consumers, reporter, topics list.
package com.google.android.gms.internal.ads

interface NNYSSQQS {
    fun onWebViewInitSuccess(data: Any?)
    fun onWebViewInitFailure(throwable: Throwable)
}

interface NYYSYYNNY {
    fun YQSYQYYYY_4(obj: Any?)
}

interface QYYYNNYNQY {
    fun YQSYQYYYY(enabled: Boolean)
    fun NYQYYNYS(enabled: Boolean)
}

class QNSSYYY

interface YYYNNQQ : List<Any?>
