// Stand-in for AndroidX DataStore's Context.dataStoreFile.
package androidx.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String) = File(applicationContext.filesDir, "datastore/$fileName")
