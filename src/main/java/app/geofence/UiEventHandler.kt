/*
 * A single function object whose behaviour is chosen by id. With id 0 it handles a location fix
 * for a GeofenceManager owner. It may start the mileage tracking service when the device is moving
 * fast enough, logs a one-line summary of the fix, then adds a geofence around it. A null fix
 * restarts location updates instead. Id 1 calls the owner as a no-argument function, and any other
 * id hides an EditTravelDetailsFragment's search container and reports the response error.
 */
package app.geofence

import activities.base.RootActivity
import android.content.Intent
import android.location.Location
import android.os.Build
import android.text.TextUtils
import android.view.View
import concurrency.ApplicationScope as Launcher
import com.zoho.mileage_tracker_library.service.MileageTrackingService
import androidx.core.content.ContextCompat
import response.ResponseHolder
import mileage.tracking.AppendDebugLogLambda
import mileage.tracking.DateUtils
import mileage.tracking.DeviceStateUtil
import traveldetails.view.EditTravelDetailsFragment

internal class UiEventHandler(val id: Int, val owner: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val location = p1 as Location?
                val target = owner as GeofenceManager
                if (location != null) {
                    val fenceActive = target.active
                    val ctx = target.context
                    // Start tracking once the device moves at or above the speed threshold
                    if (!fenceActive && location.speed >= 4.5f) {
                        // The flag toggles: a fix that finds it true clears it whatever the speed.
                        // For example, three fixes at speed 5 set it true, then false, then true
                        // again, so the start intent goes out on the first and third.
                        target.active = true

                        val i = Intent(ctx, MileageTrackingService::class.java)
                        i.action = "ACTION_START_ON_SPEED"
                        val perm: String
                        val sdk = Build.VERSION.SDK_INT
                        // From API 29 the background location permission is checked; earlier
                        // versions check fine location.
                        perm = if (sdk >= 29) {
                            "android.permission.ACCESS_BACKGROUND_LOCATION"
                        } else {
                            "android.permission.ACCESS_FINE_LOCATION"
                        }
                        // 0 is PackageManager.PERMISSION_GRANTED.
                        if (ContextCompat.checkSelfPermission(ctx, perm) == 0) {
                            // From API 26 the service is started as a foreground service; older
                            // versions use a plain startService.
                            if (sdk >= 26) {
                                ContextCompat.startForegroundService(ctx, i)
                            } else {
                                ctx.startService(i)
                            }
                        } else {
                            // Without the permission, the same intent gets the immediate-stop
                            // action and is passed to stopService.
                            i.action = "ACTION_STOP_IMMEDIATE"
                            ctx.stopService(i)
                        }
                    } else if (target.active) {
                        target.active = false
                    }

                    // The log line holds the fix time, then accuracy, speed, mock flag, provider
                    // and the device state summary inside brackets.
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("Fence (cur loc){")
                    val dt = DateUtils.formatIsoDate(location.time)
                    stringBuilder.append(dt)
                    stringBuilder.append("} [")
                    stringBuilder.append(location.accuracy)
                    stringBuilder.append(", ")
                    stringBuilder.append(location.speed)
                    stringBuilder.append(", ")
                    stringBuilder.append(location.isFromMockProvider)
                    stringBuilder.append(", ")
                    stringBuilder.append(location.provider)
                    stringBuilder.append(", ")
                    stringBuilder.append(DeviceStateUtil.getDeviceStateSummary(ctx))
                    stringBuilder.append("]")
                    val line = stringBuilder.toString()
                    Launcher.launch((AppendDebugLogLambda(ctx, null, line)))

                    // A geofence is added for every non-null fix, whether or not tracking started.
                    target.addGeofence(location, ctx)
                } else {
                    // With no fix available, location updates are requested instead.
                    target.startLocationUpdates()
                }
            }
            1 -> {
                // The local function discards whatever the owner returns; the handler still
                // returns Unit.
                fun invoke() {
                    (owner as () -> Any?).invoke()
                }
                invoke()
            }
            else -> {
                fun invoke(p: ResponseHolder) {
                    val fragment = owner as EditTravelDetailsFragment
                    val binding = fragment.mBinding
                    binding.searchContainer.setVisibility(View.GONE)
                    // The error goes to the activity only when the response has a message; the
                    // search container is hidden in either case.
                    if (!TextUtils.isEmpty(p.message)) {
                        (fragment.getActivity() as RootActivity).handleError(p.code, p.message, "FOREGROUND_REQUEST")
                    }
                }
                invoke(p1 as ResponseHolder)
            }
        }
        return Unit
    }
}
