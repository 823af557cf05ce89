// Stand-in for WorkManager's WorkManager.getInstance.
package scheduling

import android.content.Context
import androidx.work.WorkManager

object WorkScheduler {
    @JvmStatic
    fun getInstance(context: Context): WorkManager = WorkManager.getInstance(context)
}
