/*
 * Follows a picked stencil through CreateActivity and CreateDetailActivity to MyResultCreateQr,
 * building each screen from the intent the previous one started. The QR result must use that
 * stencil as its background.
 */
package com.apple.qq.ui.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.breeze.code.cool.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StencilActivityTest {

    @Test
    fun pickedStencilIsTheBackgroundOfTheCreatedQr() {
        val stencil = Robolectric.buildActivity(StencilActivity::class.java).setup().get()
        val grid = stencil.findViewById<RecyclerView>(R.id.stencil_recycle)
        assertEquals(4, grid.adapter!!.itemCount)
        // Adapter position 2 of the four stencils is the pick expected at the end as bg_stencil_3.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val create = Robolectric.buildActivity(CreateActivity::class.java, shadowOf(stencil).nextStartedActivity).setup().get()
        create.findViewById<RecyclerView>(R.id.create_recycle).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Position 1 in the create list leads to the detail screen. The looper is idled so that
        // screen finishes its posted setup before text is typed.
        val detail = Robolectric.buildActivity(CreateDetailActivity::class.java, shadowOf(create).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        detail.findViewById<EditText>(R.id.edit_text).setText("hello")
        detail.findViewById<View>(R.id.create).performClick()

        val result = Robolectric.buildActivity(MyResultCreateQr::class.java, awaitStarted(detail)).setup().get()
        // The stencil reaches the result screen as the background of the image frame, not as the
        // code image itself.
        assertEquals(R.mipmap.bg_stencil_3, shadowOf(result.findViewById<View>(R.id.create_img_bg).background).createdFromResId)
        // A drawable on create_img shows that a code image was produced for the typed text.
        assertNotNull(result.findViewById<ImageView>(R.id.create_img).drawable)
    }
}
