// Stand-in for activity's ActivityResultContracts as merged under one selector: 0 = PickVisualMedia, else StartActivityForResult.
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class ResultContract(val mode: Int) : ActivityResultContract<Any?, Any?>() {
    override fun createIntent(context: Context, input: Any?): Intent =
        if (mode == 0) ActivityResultContracts.PickVisualMedia().createIntent(context, input as PickVisualMediaRequest)
        else ActivityResultContracts.StartActivityForResult().createIntent(context, input as Intent)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (mode == 0) ActivityResultContracts.PickVisualMedia().parseResult(resultCode, intent)
        else ActivityResultContracts.StartActivityForResult().parseResult(resultCode, intent)
}
