/*
 * Turns one Location fix into a ZFLocationObj and inserts it through the secondary DAO of the
 * activity's database. Along with the fix, it records the time the fix was received and a snapshot
 * of device state: network, battery, memory, location mode and the mock flag. Callers must run
 * save from a coroutine because it is a suspend function.
 */
package mileage

import android.location.Location
import android.os.Build
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.gps.model.ZFLocationObj
import app.ui3.AppUtils
import app.ui3.DeviceStatus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class LocationSaveCoroutine(
    private val location: Location,
    private val gps: ZFMileageGPS
) {
    suspend fun save() {
        val obj = ZFLocationObj()
        obj.latitude = location.latitude
        obj.longitude = location.longitude
        obj.time = location.time
        // The received time is local wall-clock time in 12-hour form with an AM/PM marker, stored
        // separately from the fix's own epoch time in obj.time.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss:aa")
        obj.locationReceivedTime = dateFormat.format(Calendar.getInstance().time)
        obj.locationAccuracy = location.accuracy
        obj.locationProvider = if (location.getProvider() != null) location.getProvider() else "-"
        // A fix without speed is stored as -1, so it can be told apart from a real reading of 0
        // m/s.
        obj.locationSpeed = (if (location.hasSpeed())
            location.speed
        else
            -1.0).toFloat()
        obj.locationMode = DeviceStatus.getLocationMode(gps)
        // API 31 and later read isMock, and older versions fall back to isFromMockProvider.
        obj.spoofedLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
        obj.internetAvailability = if (AppUtils.isNetworkAvailable(gps)) "AVAILABLE" else "NA"
        obj.batterySaver = DeviceStatus.getPowerSaveStatus(gps)
        obj.batteryOptimisation = DeviceStatus.getBatteryOptimizationStatus(gps)
        obj.batteryCharging = DeviceStatus.isCharging(gps)
        obj.batteryPercent = DeviceStatus.getBatteryPercent(gps)
        obj.ramUsage = DeviceStatus.getMemoryUsage(gps)
        val zfDatabase = gps.mDb
        val mileageDAO = zfDatabase.secondaryDao
        mileageDAO.insert(obj)
    }
}
