/*
 * Stamps a location record with an event label and the device's current location mode, network,
 * battery and memory status, then inserts it through the secondary DAO of the app database. A null
 * location is replaced by an empty ZFLocationObj.
 */
package gps.tracking

import android.content.Context
import app.common.ExpenseUtil as AppUtils
import app.ui3.DeviceStatus
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.gps.model.ZFLocationObj
import java.text.SimpleDateFormat
import java.util.Calendar

class AddTrackingEventInDB
constructor(private val location: ZFLocationObj?, private val eventName: String,private val context: Context) {
    suspend fun addTrackingEventInDB(){


        // The pattern uses a 12-hour clock with the am/pm marker, so the label still tells morning
        // from evening. It follows the default locale and time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa")
        val date = Calendar.getInstance().time
        val todayTime = dateFormat.format(date)
        val location = this.location ?: ZFLocationObj()
        location.setEvent("$eventName $todayTime")

        location.setLocationMode(DeviceStatus.getLocationMode(context));
        location.setInternetAvailability(
            if (AppUtils.isNetworkAvailable(context)
            ) "AVAILABLE" else "NA"
        );
        location.setBatterySaver(DeviceStatus.getPowerSaveStatus(context));
        location.setBatteryOptimisation(DeviceStatus.getBatteryOptimizationStatus(context));
        location.setBatteryCharging(DeviceStatus.isCharging(context));
        location.setBatteryPercent(DeviceStatus.getBatteryPercent(context));
        location.setRamUsage(DeviceStatus.getMemoryUsage(context));

        ZFinanceDB.getInstance(context).secondaryDao.insert(location)

    }
}
