package locationservice

import android.content.Context
import android.content.Intent
import com.zoho.finance.gps.service.ZFLocationForegroundService

/**
 * Restarting the GPS tracking service from its alarm.
 */
object LocationServiceHelper {

    /**
     * Stops the running tracking service, so that the next "mileage_action_start" (sent by
     * ZFGPSTrackingWorker) sets it up afresh: new location requests, wake lock and alarm.
     */
    fun reinitialize(context: Context) {
        val intent = Intent(context, ZFLocationForegroundService::class.java)
        intent.action = "mileage_action_stop"
        context.startService(intent)
    }
}
