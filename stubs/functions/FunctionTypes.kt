// Stand-in for library factories: a digest factory and Crashlytics' settings transform.
package functions

import config.ConfigSource
import org.json.JSONObject
import settings.SamplingConfig

interface DigestFactory {
    fun createDigest(): Any
}

interface FunctionBase {
    fun parseConfig(provider: ConfigSource, snapshot: JSONObject): SamplingConfig
}
