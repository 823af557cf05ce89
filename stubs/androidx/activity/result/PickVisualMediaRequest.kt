// Stand-in for activity 1.6's PickVisualMediaRequest (activity 1.2.4 has none).
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class PickVisualMediaRequest(val mediaType: PickVisualMedia.VisualMediaType)
