// Stand-in for AndroidX ContextCompat's no-backup files dir.
package files

import android.content.Context
import java.io.File

object StorageDirs {
    @JvmStatic
    fun noBackupDir(context: Context): File = context.noBackupFilesDir
}
