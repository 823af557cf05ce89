// Stand-in for Facebook SDK's Utility URI helpers.
package links

import android.net.Uri
import android.os.Bundle

object UriHelper {
    fun getDialogAuthority() = "m.facebook.com"

    fun buildUri(authority: String, path: String, params: Bundle): Uri {
        val builder = Uri.Builder().scheme("https").authority(authority).path(path)
        // Every value is stringified, null as "null"; Facebook's helper appends only String
        // values.
        for (key in params.keySet()) builder.appendQueryParameter(key, params[key].toString())
        return builder.build()
    }
}
