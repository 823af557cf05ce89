// Stand-in for PermissionX's request builder: request(permissions), then onResult.
package scan

import androidx.fragment.app.Fragment

class PermissionRequester {
    var fragment: Fragment? = null

    fun request(vararg permissions: String): PermissionRequester = this

    /**
     * Never calls back here.
     */
    fun onResult(callback: (Boolean, List<String>, List<String>) -> Unit) {}
}
