// Stand-in for Google Mobile Ads' signal-generator webview initializer.
package signals

import com.google.android.gms.internal.ads.CsiReporter
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class WebViewInitResult

class WebViewInitializer(val reporter: CsiReporter) {
    val failureCount = AtomicInteger()
    val signalSent = AtomicBoolean()

    fun retryInit() {}
}
