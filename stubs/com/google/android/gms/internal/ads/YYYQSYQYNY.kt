// Stand-in for emoji2's MetadataRepo under its obfuscated name.
package com.google.android.gms.internal.ads

import android.graphics.Typeface

class YYYQSYQYNY(val typeface: Typeface, val metadata: Any?)
