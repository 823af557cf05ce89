// Stand-in for emoji2's MetadataRepo.
package androidx.emoji2.text

import android.graphics.Typeface

class MetadataRepo(val typeface: Typeface, val metadata: Any?)
