// Stand-in for Firebase Crashlytics' analytics-event receiver and breadcrumb source.
package analytics

import android.os.Bundle
import crash.BreadcrumbHandler

interface AnalyticsEventReceiver {
    fun logEvent(name: String, params: Bundle)
}

interface BreadcrumbSource {
    fun setReceiver(breadcrumbHandler: BreadcrumbHandler?)
}
