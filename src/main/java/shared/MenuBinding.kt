package shared

import android.widget.LinearLayout

class MenuBinding {
    var help: LinearLayout? = null
    var privacy: LinearLayout? = null
    var termsOfService: LinearLayout? = null
    var top: BeautyBinding? = null
}
