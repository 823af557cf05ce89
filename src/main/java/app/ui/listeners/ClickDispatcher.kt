/*
 * Routes a View click to one of many screen actions, chosen by the integer kind fixed at
 * construction, with target as the object the action runs on. Each branch casts target to the type
 * its kind expects, so a mismatched pair throws ClassCastException when the click happens, not
 * when the listener is built. Most branches forward to a static helper on the target's class along
 * with the clicked view. A few act inline on input widgets, a password field or the camera torch.
 * Any kind outside 0 to 21 goes to the flashlight handler of BaseCameraScanFragment.
 */
package app.ui.listeners

import input.PasswordInput
import input.Counter
import input.TextInput

import dialog.CancelDialog

import android.text.method.PasswordTransformationMethod
import android.view.View

import com.apple.qq.ui.activity.BeautyQrActivity
import com.apple.qq.ui.activity.CreateActivity
import com.apple.qq.ui.activity.CreateDetailActivity
import com.apple.qq.ui.activity.PolicyActivity
import com.apple.qq.ui.activity.StencilActivity
import com.apple.qq.ui.create.BarcodeFragment
import com.apple.qq.ui.create.EmailFragment
import com.apple.qq.ui.create.InstagramFragment
import com.apple.qq.ui.create.TelephoneFragment
import com.apple.qq.ui.create.TextFragment
import com.apple.qq.ui.create.TwitterFragment
import com.apple.qq.ui.create.WebsiteFragment
import com.apple.qq.ui.create.WhatsAppFragment
import com.apple.qq.ui.history.HistoryCreateFragment
import com.apple.qq.ui.history.HistoryScanFragment
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.king.camera.scan.BaseCameraScanFragment
import com.king.zxing.BarcodeCameraScanActivity

/** Click listener that routes each click to the handler selected by [kind]. */
class ClickDispatcher(val kind: Int, val target: Any) :
  View.OnClickListener {
  override fun onClick(v: View) {
    // The caller must pair kind and target. For example, kind 18 with a CancelDialog calls
    // cancel(), but kind 18 with any other target throws.
    when (kind) {
      0 -> HistoryCreateFragment.onCreateButtonClick(target as HistoryCreateFragment, v)
      1 -> HistoryScanFragment.showScanAd(target as HistoryScanFragment, v)
      2 -> BeautyQrActivity.DEFAULT_INDEX.also {
        (target as BeautyQrActivity).finish()
      }

      3 -> CreateActivity.createIconIds.also {
        (target as CreateActivity).onBackPressed()
      }

      4 -> CreateDetailActivity.DEFAULT_INDEX.also {
        (target as CreateDetailActivity).onBackPressed()
      }

      5 -> PolicyActivity.DEFAULT_INDEX.also {
        (target as PolicyActivity).finish()
      }

      6 -> StencilActivity.DEFAULT_STATE.also {
        (target as StencilActivity).onBackPressed()
      }

      7 -> BarcodeFragment.onClearClick(target as BarcodeFragment, v)
      8 -> EmailFragment.onClearClick(target as EmailFragment, v)
      9 -> (target as InstagramFragment).clearUsername()
      10 -> TelephoneFragment.onPhoneClearClick(target as TelephoneFragment, v)
      11 -> TextFragment.onTextClearClick(target as TextFragment, v)
      12 -> TwitterFragment.onTwitterClearClick(target as TwitterFragment, v)
      13 -> WebsiteFragment.onWebsiteClearClick(target as WebsiteFragment, v)
      14 -> WhatsAppFragment.onClearInputClick(target as WhatsAppFragment, v)
      15 -> {
        val textInput = target as TextInput
        val editText = textInput.editText
        // When the wrapped EditText is null, nothing is cleared or refreshed. Otherwise
        // refreshState runs after the text is emptied, so it sees the cleared content.
        if (editText != null) {
          editText.text?.clear()
          textInput.refreshState()
        }
      }

      16 -> (target as Counter).handleClick()
      17 -> {
        // Toggles password masking while keeping the cursor position
        val passwordInput = target as PasswordInput
        val editText = passwordInput.editText ?: return
        // The selection end is read before the transformation is swapped, so it can be put back
        // afterwards.
        val selectionEnd = editText.selectionEnd
        // Masked text is unmasked by clearing the method. Any other state, including a different
        // transformation, switches to masking.
        if (passwordInput.editText?.transformationMethod is PasswordTransformationMethod) {
          passwordInput.editText.transformationMethod = null
        } else {
          passwordInput.editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // selectionEnd is negative when there is no selection, and a negative index is not a valid
        // position for setSelection, so the cursor is only restored for a real position.
        if (selectionEnd >= 0) {
          passwordInput.editText.setSelection(selectionEnd)
        }
        passwordInput.refreshState()
      }

      18 -> (target as CancelDialog).cancel()
      19 -> DeviceAuthDialog.YSQQNYYQ(target as DeviceAuthDialog, v)
      20 -> MaterialDatePicker.QSQQQYS(target as MaterialDatePicker, v)
      21 -> {
        val controller = target as BarcodeCameraScanActivity
        // The click does nothing when cameraScan is null.
        val camera = controller.cameraScan ?: return
        // The value is worked out once and passed to both enableTorch and ivFlashlight, so the
        // view's selected state follows what the camera was set to.
        val nextTorching = !camera.isTorchEnabled()
        camera.enableTorch(nextTorching)
        // If the torch is on, nextTorching is false, so the torch turns off and the icon is
        // deselected. A null ivFlashlight leaves only the torch changed.
        controller.ivFlashlight?.isSelected = nextTorching
      }

      else -> BaseCameraScanFragment.onClickFlashlight(target as BaseCameraScanFragment, v)
    }

  }
}
