// Stand-in for activity 1.6's ActivityResultContracts: PickVisualMedia, which 1.2.4 lacks, and the StartActivityForResult its callers use beside it.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest

class ActivityResultContracts private constructor() {

    class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
            ActivityResult(resultCode, intent)
    }

    open class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {
        interface VisualMediaType {
            val mimeType: String
        }

        object ImageOnly : VisualMediaType {
            override val mimeType = "image/*"
        }

        /**
         * Always uses ACTION_PICK_IMAGES here; the library uses it only where the photo picker
         * exists and otherwise falls back to ACTION_OPEN_DOCUMENT.
         */
        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent =
            Intent(MediaStore.ACTION_PICK_IMAGES).setType(input.mediaType.mimeType)

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
