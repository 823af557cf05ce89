// Stand-in for AppsFlyer's logger.
package com.appsflyer

object AFLogger {
    @JvmStatic
    fun QQSSYY(sink: Function1<String, Unit>) {}
}
