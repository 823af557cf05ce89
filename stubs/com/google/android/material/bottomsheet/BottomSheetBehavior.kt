// Stand-in for Material Components' BottomSheetBehavior.
package com.google.android.material.bottomsheet

import android.view.View

open class BottomSheetBehavior<V : View> {
    val callbacks = ArrayList<Any>()
}
