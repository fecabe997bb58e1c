package tracking

import android.content.Context
import androidx.work.WorkManager

/**
 * Cancels the unique work scheduled under [workName] (the tracker's workers remove their own
 * periodic schedule through this once they have nothing left to do).
 */
fun removeWork(context: Context, workName: String) {
    WorkManager.getInstance(context).cancelUniqueWork(workName)
}
