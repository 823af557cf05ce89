// Stand-in for Facebook's fetched app settings.
package settings

interface AppSettings {
    val featureEnabled: Boolean
}
