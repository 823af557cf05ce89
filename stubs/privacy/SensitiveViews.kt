// Stand-in for Facebook's sensitive-view check.
package privacy

import android.view.View

object SensitiveViews {
    /**
     * Always false; Facebook flags password-type fields.
     */
    @JvmStatic
    fun isSensitive(view: View) = false
}
