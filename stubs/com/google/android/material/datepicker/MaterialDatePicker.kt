// Stand-in for Material Components' MaterialDatePicker.
package com.google.android.material.datepicker

import android.view.View

/**
 * Unlike Material's MaterialDatePicker, which is a generic DialogFragment, this stub extends
 * nothing.
 */
class MaterialDatePicker {
    companion object {
        @JvmStatic
        fun QSQQQYS(picker: MaterialDatePicker, view: View) {
        }
    }
}
