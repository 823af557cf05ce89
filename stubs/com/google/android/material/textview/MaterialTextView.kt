// Stand-in for Material Components' MaterialTextView.
package com.google.android.material.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Extends plain TextView, whereas Material's MaterialTextView extends AppCompatTextView.
 */
open class MaterialTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
