// Stand-in for Facebook SDK's FacebookSdk settings.
package sdk

object SdkSettings {
    /**
     * Always the same value here, where FacebookSdk's can be changed through setGraphApiVersion.
     */
    fun getGraphApiVersion() = "v16.0"
}
