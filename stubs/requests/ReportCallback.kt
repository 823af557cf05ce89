// Stand-in for Facebook SDK's GraphRequest.Callback and GraphResponse.
package requests

import org.json.JSONObject

class ReportResponse(val error: Any?, val json: JSONObject?)

interface ReportCallback {
    fun onResponse(response: ReportResponse)
}
