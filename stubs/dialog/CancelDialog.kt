// Stand-in for Material Components' cancelable bottom-sheet dialog.
package dialog

import android.app.Dialog
import android.content.Context

open class CancelDialog(context: Context) : Dialog(context)
