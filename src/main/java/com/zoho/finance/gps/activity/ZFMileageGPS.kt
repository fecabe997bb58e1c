package com.zoho.finance.gps.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.ZfMileageGpsBinding
import app.ui3.AppUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.zoho.expense.R
import com.zoho.finance.database.ZFinanceDB
import com.zoho.finance.gps.service.ZFLocationForegroundService
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mileage.LocationSettingsErrorHandler
import mileage.RouteObserver
import mileage.tracking.SharedPreferencesUtils.getPreferences
import mileage.tracking.SharedPreferencesUtils.putPreference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The GPS mileage screen: starts and stops the foreground tracking service, draws the route the
 * service stores, shows the distance, the time and the start and end addresses, and hands the
 * distance on to be recorded as an expense. What a trip becomes (the expense screen, the events
 * to report, the app's name and locale) the app's own screen decides.
 */
abstract class ZFMileageGPS : AppCompatActivity() {

    abstract fun onTrackingFileSaved(filePath: String, m: String?)
    abstract fun getAppName(): String
    abstract fun getLocale(): Locale
    abstract fun openRecordMileage()
    abstract fun onTrackingEvent(eventId: Int)

    lateinit var binding: ZfMileageGpsBinding
    lateinit var mDb: ZFinanceDB
    var mapController: GoogleMap? = null
    var locationClient: FusedLocationProviderClient? = null

    /** The route's length so far, in metres (the stored points, summed). */
    var totalDistance = 0f
    var isTracking = false

    private var discardCount = 0
    private val addressLookups = mutableListOf<Job>()

    private val ticker = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            updateDisplay(getElapsedTime())
            if (isTracking) ticker.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZfMileageGpsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mDb = ZFinanceDB.getInstance(this)
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        val mapFragment = SupportMapFragment()
        supportFragmentManager.beginTransaction().replace(R.id.gps_map_container, mapFragment).commitNow()
        mapFragment.getMapAsync { map -> mapController = map }

        mDb.secondaryDao.observePendingEvents().observe(this, RouteObserver(this))

        binding.trackButton.setOnClickListener(app.listeners.OptionClickListener(4, this))
        binding.convertButton.setOnClickListener {
            onTrackingEvent(17)
            openRecordMileage()
        }
        binding.discardButton.setOnClickListener { discardTracking() }
        binding.enableGpsButton.setOnClickListener { checkLocationSettings() }

        val prefs = getPreferences(this, "UserPrefs")
        isTracking = prefs.getBoolean("is_gps_enabled", false)
        binding.startAddress.text = prefs.getString("gps_started_address", "")
        binding.endAddress.text = prefs.getString("gps_stopped_address", "")
        updateUi()
    }

    override fun onDestroy() {
        ticker.removeCallbacks(tick)
        super.onDestroy()
    }

    /** Starts a trip when none runs, else stops the running one. */
    /** The click listeners' name for onGpsButtonClick. */
    fun handleButtonClick() = onGpsButtonClick()

    fun onGpsButtonClick() {
        if (isTracking) {
            stopTracking()
            onTrackingEvent(16)
        } else {
            startTracking()
        }
    }

    /**
     * A new trip: the last one's points and keys are cleared, the service starts recording and the
     * start address is looked up. Without location on, the "turn on location" prompt shows instead;
     * without the permission, it is asked for first.
     */
    fun startTracking() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            updateGpsStatus(true)
            return
        }
        updateGpsStatus(false)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
            return
        }
        AppUtils.clearGpsPreferences(this)
        val prefs = getPreferences(this, "UserPrefs")
        putPreference(prefs, "is_gps_enabled", true)
        putPreference(prefs, "gps_started_date_time", formatNow())
        putPreference(prefs, "gps_started_time", System.currentTimeMillis())
        totalDistance = 0f
        binding.startAddress.text = ""
        binding.endAddress.text = ""
        val intent = Intent(this, ZFLocationForegroundService::class.java)
        intent.action = "mileage_action_start"
        ContextCompat.startForegroundService(this, intent)
        isTracking = true
        onTrackingEvent(13)
        requestCurrentLocation(true)
        updateUi()
    }

    /** Ends the trip: the service stops, the stop time is kept and the end address looked up. */
    fun stopTracking() {
        if (!isTracking) return
        val intent = Intent(this, ZFLocationForegroundService::class.java)
        intent.action = "mileage_action_stop"
        startService(intent)
        val prefs = getPreferences(this, "UserPrefs")
        putPreference(prefs, "is_gps_enabled", false)
        putPreference(prefs, "gps_stopped_date_time", formatNow())
        putPreference(prefs, "gps_stopped_time", System.currentTimeMillis())
        putPreference(prefs, "is_gps_stop_coordinates_available", "true")
        isTracking = false
        onTrackingEvent(14)
        requestCurrentLocation(false)
        updateUi()
    }

    /** Drops the recorded trip (points and keys) and clears the map. */
    fun discardTracking() {
        if (isTracking) stopTracking()
        discardCount++
        addressLookups.forEach { it.cancel() }
        addressLookups.clear()
        onTrackingEvent(18)
        AppUtils.clearGpsPreferences(this)
        getPreferences(this, "UserPrefs").edit().remove("gps_started_time").remove("gps_stopped_time").apply()
        totalDistance = 0f
        mapController?.clear()
        binding.startAddress.text = ""
        binding.endAddress.text = ""
        updateUi()
    }

    /** Shows the "turn on location" prompt while location is off. */
    fun updateGpsStatus(isGpsOff: Boolean) {
        binding.gpsOffLayout.visibility = if (isGpsOff) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun checkLocationSettings() {
        val request = LocationRequest.Builder(100, 2000L).build()
        LocationServices.getSettingsClient(this)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).setAlwaysShow(true).build())
            .addOnSuccessListener {
                updateGpsStatus(false)
                onTrackingEvent(7)
            }
            .addOnFailureListener(LocationSettingsErrorHandler(this))
        onTrackingEvent(6)
    }

    /** The device's last fix, for the trip's start ([isStart]) or end address. */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(isStart: Boolean) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val generation = discardCount
        locationClient?.lastLocation?.addOnSuccessListener { location ->
            if (location != null && generation == discardCount) onLocationFetched(location, isStart)
        }
    }

    fun onLocationFetched(location: Location, isStart: Boolean) {
        val job = lifecycleScope.launch(Dispatchers.IO) {
            ReverseGeocodeTask(this@ZFMileageGPS, location.latitude, location.longitude, isStart).run()
        }
        addressLookups.removeAll { it.isCompleted }
        addressLookups.add(job)
    }

    /** Keeps and shows the start ([isStart]) or end address of the trip. */
    fun setAddressText(isStart: Boolean, address: String?) {
        val prefs = getPreferences(this, "UserPrefs")
        if (isStart) {
            putPreference(prefs, "gps_started_address", address ?: "")
            binding.startAddress.text = address
        } else {
            putPreference(prefs, "gps_stopped_address", address ?: "")
            binding.endAddress.text = address
        }
    }

    fun setStatus(eventId: Int) {
        onTrackingEvent(eventId)
    }

    /**
     * After the app's settings page is opened for the location permission: reports [eventId] and
     * tells how to allow location there, so tracking can start on return.
     */
    fun showNudgeDialog(eventId: Int) {
        onTrackingEvent(eventId)
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.zf_gps_permission_nudge, getAppName()))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Leaves the screen without the trip: the recorded route and its keys are dropped. */
    fun quitData() {
        discardTracking()
        finish()
    }

    /** The tracked distance in the organisation's unit (km, else miles), two decimals. */
    fun getDistance(): String {
        val unit = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("mileage_unit", "km")
        val distance = if (unit == "km") totalDistance / 1000f else totalDistance / 1609.34f
        return String.format(Locale.US, "%.2f", distance)
    }

    /** How long the trip has run, in milliseconds: to now while tracking, else to its stop. */
    fun getElapsedTime(): Long {
        val prefs = getPreferences(this, "UserPrefs")
        val start = prefs.getLong("gps_started_time", 0L)
        if (start == 0L) return 0L
        val end = if (isTracking) System.currentTimeMillis() else prefs.getLong("gps_stopped_time", System.currentTimeMillis())
        return (end - start).coerceAtLeast(0L)
    }

    fun updateDisplay(elapsedMillis: Long) {
        val unit = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("mileage_unit", "km")
        binding.distanceText.text = getDistance() + " " + (if (unit == "km") "km" else "miles")
        val seconds = elapsedMillis / 1000
        binding.timeText.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60)
    }

    /** The buttons and status follow the trip: running, stopped with a route, or nothing yet. */
    fun updateUi() {
        binding.trackButton.setText(if (isTracking) R.string.zf_gps_stop_tracking else R.string.zf_gps_start_tracking)
        binding.statusText.setText(if (isTracking) R.string.zf_gps_tracking_in_progress else R.string.zf_gps_tracking_stopped)
        val hasTrip = !isTracking && getElapsedTime() > 0L
        binding.convertButton.isEnabled = hasTrip
        binding.discardButton.isEnabled = hasTrip || isTracking
        updateDisplay(getElapsedTime())
        ticker.removeCallbacks(tick)
        if (isTracking) ticker.post(tick)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != LOCATION_PERMISSION_REQUEST) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onTrackingEvent(1)
            startTracking()
        } else {
            onTrackingEvent(2)
        }
    }

    private fun formatNow(): String {
        val format = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy") as String
        val pattern = if (android.text.format.DateFormat.is24HourFormat(this)) "$format HH:mm" else "$format hh:mm aa"
        return SimpleDateFormat(pattern, getLocale()).format(Calendar.getInstance().time)
    }

    companion object {
        /** Read by the click listeners when they touch this class. */
        const val DEFAULT_STATE: Int = 0
        const val DEFAULT_VALUE: Int = 0
        const val LOCATION_PERMISSION_REQUEST = 17

        /** The marker the screen's listeners read first (no value of its own). */
        const val classToken = 0
        const val REQUEST_CODE = 0
    }

    class ReverseGeocodeTask(
        private val gps: ZFMileageGPS,
        private val latitude: Double,
        private val longitude: Double,
        private val flag: Boolean
    ) {
        suspend fun run() {
            try {
                val geocoder = Geocoder(gps, Locale.getDefault())
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)

                withContext(Dispatchers.Main) {
                    // A null result and an empty list are both treated as no address.
                    val addressName = if (addresses?.size ?: 0 > 0)
                        addresses?.getOrNull(0)?.getAddressLine(0)
                    else null

                    // isEmpty also covers a null or blank-length address line, so both fall back
                    // to the "lat,lng" text.
                    if (!TextUtils.isEmpty(addressName)) {
                        gps.setAddressText(flag, addressName)
                    } else {
                        // Fall back to the raw coordinates when no address line is available
                        gps.setAddressText(flag, "$latitude,$longitude")
                    }
                }
            } catch (e: Exception) {
                // Any geocoder failure, such as no backend or no network, still fills the address
                // with coordinates and sets status 19 before the error is reported.
                withContext(Dispatchers.Main) {
                    gps.setAddressText(flag, "$latitude,$longitude")
                    gps.setStatus(19)
                    val appDelegate = BaseAppDelegate.getInstance()
                    // The non-fatal is reported only when the delegate exists and Zennonix is
                    // enabled.
                    if (appDelegate != null && appDelegate.isZennonixEnabled) {
                        ZennonixNonFatals.a(e, null)
                    }
                }
            }
        }

    }

}
