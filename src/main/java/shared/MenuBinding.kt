/*
 * Mutable holder for a menu's help, privacy and terms rows and its title bar, all null until they
 * are assigned.
 */
package shared

import android.widget.LinearLayout
import widgets.TitleBarBinding

class MenuBinding {
    var help: LinearLayout? = null
    var privacy: LinearLayout? = null
    var termsOfService: LinearLayout? = null
    var top: TitleBarBinding? = null
}
