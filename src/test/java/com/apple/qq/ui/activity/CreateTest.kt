/*
 * Robolectric checks, with native graphics, of the code creation flow. The flow runs from the
 * CreateActivity type grid into each form, then to the QR or barcode result screen and its history
 * entry, and on to the save, share, copy, beautify and back actions. Helpers open a form, wait for
 * the next started screen, read history entries and decode the shown images with ZXing. As a
 * result, the assertions rest on decoded content and stored data, not only on view state.
 */
package com.apple.qq.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CreateTypeAdapter
import com.apple.qq.ui.bean.CreateBean
import com.breeze.code.cool.R
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateTest {

    /** Taps [title] in CreateActivity's grid and opens the form screen that the tap starts. */
    private fun openForm(title: String): Pair<CreateDetailActivity, Fragment> {
        val create = Robolectric.buildActivity(CreateActivity::class.java).setup().get()
        val grid = create.findViewById<RecyclerView>(R.id.create_recycle)
        // indexOfFirst returns -1 for an unknown title, and then the !! on the view holder fails.
        val pos = (grid.adapter as CreateTypeAdapter).items!!.indexOfFirst { (it as CreateBean).createTitle == title }
        // RecyclerView only binds holders for laid-out positions, so the row is scrolled into view
        // and the looper is idled before it is looked up.
        grid.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idle()
        grid.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        // Robolectric records a started intent without launching it, so the intent is replayed
        // into a real CreateDetailActivity.
        val detail = Robolectric.buildActivity(CreateDetailActivity::class.java, shadowOf(create).nextStartedActivity).setup().get()
        val host = detail.supportFragmentManager.findFragmentById(R.id.nav_create_fragment)!!
        // The nav host's primary navigation fragment is its current destination, which is the form
        // being tested.
        return detail to host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Waits for the create task to start [screen] from [from] and returns that intent. */
    private fun started(from: Activity, screen: Class<*>) =
        awaitStarted(from).also { assertEquals(screen.name, it.component?.className) }

    /**
     * Reads the CreateBean passed to the next screen in the args1 extra.
     */
    private fun bean(intent: Intent) = intent.getSerializableExtra("args1") as CreateBean

    /**
     * Parses every value in create_history_name as CreateBean JSON and returns the one whose time
     * matches; single fails when there are no matches or several.
     */
    private fun history(bean: CreateBean) = RuntimeEnvironment.getApplication()
        .getSharedPreferences("create_history_name", 0).all.values
        .map { Gson().fromJson(it as String, CreateBean::class.java) }.single { it.time == bean.time }

    /** Decodes the image shown in [view], laid on white with a quiet zone. */
    private fun decode(view: ImageView): Result? {
        // A view with no drawable gives null, so a null result means no image was shown; an
        // undecodable image throws instead.
        val b = (view.drawable as BitmapDrawable?)?.bitmap ?: return null
        // A 20-pixel margin on each side adds 40 to each dimension, so a 200x200 code becomes
        // 240x240 with the code drawn at offset 20,20.
        val w = b.width + 40
        val h = b.height + 40
        val white = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        Canvas(white).apply { drawColor(Color.WHITE); drawBitmap(b, 20f, 20f, null) }
        val px = IntArray(w * h).also { white.getPixels(it, 0, w, 0, 0, w, h) }
        // TRY_HARDER lets the multi-format reader spend more effort so that dense or small codes
        // still decode.
        return MultiFormatReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, px))), mapOf(DecodeHintType.TRY_HARDER to true)
        )
    }

    /**
     * Flattens a view and all its descendants depth-first, putting each parent before its
     * children.
     */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    /**
     * Creates a QR from the Text form, then checks the screen that starts, the decoded image and
     * the saved history entry.
     */
    @Test
    fun qrFromTheTextFormReachesItsResultScreenAndHistory() {
        val (detail, form) = openForm("Text")
        form.requireView().findViewById<EditText>(R.id.edit_text).setText("hello")
        form.requireView().findViewById<View>(R.id.create).performClick()
        // The create button must start MyResultCreateQr and finish the form screen.
        val intent = started(detail, MyResultCreateQr::class.java)
        assertTrue(detail.isFinishing)
        val result = Robolectric.buildActivity(MyResultCreateQr::class.java, intent).setup().get()
        // The shown text and the encoded QR both carry the type prefix: "Text: " followed by the
        // typed value.
        assertEquals("Text: hello", result.findViewById<TextView>(R.id.create_text).text.toString())
        val qr = decode(result.findViewById(R.id.create_img))!!
        assertEquals(BarcodeFormat.QR_CODE, qr.barcodeFormat)
        assertEquals("Text: hello", qr.text)
        val saved = history(bean(intent))
        // The history entry is marked as a QR result and holds the same prefixed content.
        assertTrue(saved.isResultQr)
        assertEquals("Text: hello", saved.createContent)
    }

    /**
     * For every QR form, checks that each delete icon clears its own field, and that the create
     * button and the Go key both build content from every field.
     */
    @Test
    fun eachQrFormClearsItsOwnFieldsAndCreatesFromThem() {
        // createTitles lists every QR form, and each one is opened fresh on a new CreateActivity.
        for (title in CreateActivity.createTitles.map { it!! }) {
            val (detail, form) = openForm(title)
            val fields = form.requireView().tree().filterIsInstance<EditText>()
            val deletes = form.requireView().tree().filterIsInstance<ImageView>()
            // The number of ImageViews in the form must equal the number of fields, one delete
            // icon per field; the title is the failure message.
            assertEquals(title, fields.size, deletes.size)
            // Before each icon is clicked, all fields are refilled with v0, v1 and so on; the
            // click must then empty exactly one field, or single fails.
            val cleared = deletes.map { delete ->
                fields.forEachIndexed { i, f -> f.setText("v$i") }
                delete.performClick()
                fields.single { it.text.isEmpty() }
            }
            // Comparing sets shows that the icons clear different fields that together cover all
            // of them. For example, two icons that both clear field 0 produce a set of one and
            // fail.
            assertEquals(title, fields.toSet(), cleared.toSet())
            fields.forEachIndexed { i, f -> f.setText("v$i") }
            // Single-field forms must also create the code from the keyboard's Go action.
            if (fields.size == 1) {
                fields[0].onEditorAction(EditorInfo.IME_ACTION_GO)
                assertTrue(title, bean(started(detail, MyResultCreateQr::class.java)).createContent!!.endsWith("v0"))
            }
            form.requireView().findViewById<View>(R.id.create).performClick()
            val content = bean(started(detail, MyResultCreateQr::class.java)).createContent!!
            // Each filled value, from v0 onward, must appear in the created content.
            fields.indices.forEach { assertTrue("$title: $content", content.contains("v$it")) }
        }
    }

    /**
     * For every barcode form, checks that the shown image decodes in that exact format and that
     * history keeps the raw input.
     */
    @Test
    fun barcodeOfEachFormatIsEncodedInThatFormat() {
        // Each entry holds input valid for its format, for example 12 digits for EAN_13 and 11 for
        // UPC_A, with the check digit left to the encoder.
        val contents = mapOf(
            "AZTEC" to "hello", "PDF-417" to "hello", "EAN_8" to "1234567", "EAN_13" to "123456789012",
            "UPC_E" to "0123456", "UPC_A" to "12345678901", "CODE_39" to "HELLO", "CODE_93" to "HELLO",
            "CODE_128" to "hello", "ITF" to "12345678", "CODABAR" to "1234", "DATA_MATRIX" to "hello",
        )
        for ((title, text) in contents) {
            val (detail, form) = openForm(title)
            form.requireView().findViewById<EditText>(R.id.edit_text).setText(text)
            form.requireView().findViewById<View>(R.id.create).performClick()
            // Barcode forms lead to MyResultCreateBar instead of the QR result screen.
            val intent = started(detail, MyResultCreateBar::class.java)
            val result = Robolectric.buildActivity(MyResultCreateBar::class.java, intent).setup().get()
            val code = decode(result.findViewById(R.id.create_img)) ?: throw AssertionError(title)
            // The form title maps to the ZXing format name once its hyphen is replaced, so PDF-417
            // is checked against PDF_417.
            assertEquals(title, BarcodeFormat.valueOf(title.replace('-', '_')), code.barcodeFormat)
            // startsWith allows formats that add a check digit; for example, EAN_8 input 1234567
            // decodes as eight digits.
            assertTrue("$title: ${code.text}", code.text.startsWith(text))
            // History stores the input exactly as typed, with no prefix and no check digit.
            assertEquals(text, history(bean(intent)).createContent)
        }
    }

    /**
     * Checks the length counter and the input cap that each barcode form applies.
     */
    @Test
    fun barcodeFormLimitsTheLengthPerFormat() {
        // Maximum input length per format, as the counter text shows it.
        val limits = mapOf(
            "AZTEC" to 1000, "PDF-417" to 1000, "EAN_8" to 7, "EAN_13" to 12, "UPC_E" to 7, "UPC_A" to 11,
            "CODE_39" to 79, "CODE_93" to 79, "CODE_128" to 79, "ITF" to 16, "CODABAR" to 100, "DATA_MATRIX" to 256,
        )
        for ((title, limit) in limits) {
            val view = openForm(title).second.requireView()
            val length = view.findViewById<TextView>(R.id.code_length)
            // The counter starts at 0/limit, for example 0/12 for EAN_13.
            assertEquals(title, "0/$limit", length.text.toString())
            val field = view.findViewById<EditText>(R.id.edit_text)
            // Typing limit + 1 characters, for example 13 ones for EAN_13, must leave exactly
            // limit characters in the field.
            field.setText("1".repeat(limit + 1))
            assertEquals(title, limit, field.text.length)
            // Replacing the text updates the counter to the new length, here 2/limit.
            field.setText("12")
            assertEquals(title, "2/$limit", length.text.toString())
        }
    }

    /**
     * Checks that empty input and input the format cannot encode still reach the result screen and
     * are saved to history.
     */
    @Test
    fun emptyOrUnfitBarcodeContentStillReachesTheResultScreen() {
        val (detail, form) = openForm("CODE_128")
        // Submitting CODE_128 with an empty field still starts the result screen.
        form.requireView().findViewById<View>(R.id.create).performClick()
        var result = Robolectric.buildActivity(MyResultCreateBar::class.java, started(detail, MyResultCreateBar::class.java)).setup().get()
        // The code drawn for the empty submission decodes as the four letters null.
        assertEquals("null", decode(result.findViewById(R.id.create_img))!!.text)

        val (detail2, form2) = openForm("EAN_13")
        // EAN_13 cannot encode letters, so no image is shown, yet the screen still opens and
        // history keeps abc.
        form2.requireView().findViewById<EditText>(R.id.edit_text).setText("abc")
        form2.requireView().findViewById<View>(R.id.create).performClick()
        val intent = started(detail2, MyResultCreateBar::class.java)
        result = Robolectric.buildActivity(MyResultCreateBar::class.java, intent).setup().get()
        assertNull(decode(result.findViewById(R.id.create_img)))
        assertEquals("abc", history(bean(intent)).createContent)
    }

    /**
     * Opens a result screen directly, without the create flow, using a CreateBean that holds the
     * content and a blank 20x20 PNG as its image.
     */
    private fun <T : Activity> resultScreen(screen: Class<T>, content: String): T {
        val png = ByteArrayOutputStream()
        // PNG compression is lossless, so the quality value of 100 does not change the bytes.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        val bean = CreateBean().apply { createContent = content; createResultByte = png.toByteArray() }
        return Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra("args1", bean)).setup().get()
    }

    /**
     * Clicks the view, drains the main looper and returns the next intent the activity started, or
     * null if it started none.
     */
    private fun click(a: Activity, id: Int): Intent? {
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(a).nextStartedActivity
    }

    /** Takes the screen's [n]th gallery image in a stream (Robolectric's own file would need java.io opened to it). */
    private fun gallery(n: Int) = ByteArrayOutputStream().also {
        // Bytes written through the resolver to EXTERNAL_CONTENT_URI/n go into the returned
        // stream, where the assertions read them.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$n"), it)
    }

    /**
     * Passes only for a chooser that wraps an image/png ACTION_SEND; a null intent fails at the
     * first check.
     */
    private fun assertSharesImage(chooser: Intent?) {
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
    }

    /**
     * Checks the QR result screen's save, share, beauty and back actions in turn.
     */
    @Test
    fun qrResultSavesSharesBeautifiesAndGoesHome() {
        val result = resultScreen(MyResultCreateQr::class.java, "Text: hi")
        // Registers image 1 so the bytes written by the save can be checked.
        val saved = gallery(1)
        // Saving starts no activity; it must show the save_success toast and write non-empty
        // bytes.
        assertNull(click(result, R.id.save))
        assertEquals(result.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        assertTrue(saved.size() > 0)
        // The display name of the last inserted row must begin with qr.
        val title = shadowOf(result.contentResolver).insertStatements.last().contentValues
        assertTrue(title.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("qr"))
        gallery(2)
        assertSharesImage(click(result, R.id.share))
        // Beauty forwards the same content to BeautyQrActivity.
        val beauty = click(result, R.id.beauty)!!
        assertEquals(BeautyQrActivity::class.java.name, beauty.component?.className)
        assertEquals("Text: hi", bean(beauty).createContent)
        // Back opens MainActivity and finishes the result screen.
        assertEquals(MainActivity::class.java.name, click(result, R.id.back)?.component?.className)
        assertTrue(result.isFinishing)
    }

    /**
     * Checks the barcode result screen's copy, share and back actions in turn.
     */
    @Test
    fun barcodeResultCopiesSharesAndGoesHome() {
        val result = resultScreen(MyResultCreateBar::class.java, "12345")
        // Copy starts no activity and puts the content, unchanged, as the first clipboard item.
        assertNull(click(result, R.id.copy))
        val clipboard = result.getSystemService(ClipboardManager::class.java)
        assertEquals("12345", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // No save comes before sharing here, so the shared image is registered as number 1.
        gallery(1)
        assertSharesImage(click(result, R.id.share))
        assertEquals(MainActivity::class.java.name, click(result, R.id.back)?.component?.className)
        assertTrue(result.isFinishing)
    }
}
