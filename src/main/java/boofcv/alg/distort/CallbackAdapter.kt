/*
 * One adapter class serves several callback interfaces and casts the stored target to whatever
 * each interface needs. Image availability completes a future with the latest camera frame. accept
 * fills rows of a distortion cache. An activity result either opens a file picker or syncs a
 * notification switch and logs it. A polyline click selects a route and shows its distance. A
 * swipe refresh reloads data only when online. syncGlobalList removes a snapshot apply observer.
 * kind matters only in onActivityResult; every other method assumes target has the type it needs.
 */
package boofcv.alg.distort

import activities.WrapperFactory
import activities.expense.record.RecordMileage
import android.content.Context.MODE_PRIVATE
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.lock
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationManagerCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.forms.CreateRecordFragment
import app.ui3.ZennonixTracker
import app.ui3.AppUtils as NetworkUtil
import pabeles.concurrency.IntRangeConsumer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import com.zoho.finance.activities.PrivacySettingsActivity
import presenter.ZiaAssistantFragment

class CallbackAdapter @Suppress("Unused") constructor(
    private val kind: Int,
    private val target: Any
) : IntRangeConsumer,
    ActivityResultCallback<ActivityResult>,
    GoogleMap.OnPolylineClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ImageReaderProxy.OnImageAvailableListener {

    constructor(p: Function2<*, *, *>) : this(2, p)

    override fun onImageAvailable(proxy: ImageReaderProxy) {
        @Suppress("UNCHECKED_CAST")
        val cb = target as CallbackToFutureAdapter.Completer<ImageProxy>
        try {
            val image = proxy.acquireLatestImage()
            if (image != null) {
                if (
                    !cb.set(image)
                ) {
                    // set returns false when the future is already done, so the unused frame is
                    // closed here instead of being left open.
                    image.close()
                }
            } else {
                cb.setException(IllegalStateException("Unable to acquire image"))
            }
        } catch (e: IllegalStateException) {
            // A failure to acquire fails the future instead of escaping the listener.
            cb.setException(e)
        }
    }

    override fun accept(startX: Int, endX: Int) {
        // One block of the cache's init loop: the source point of every pixel in rows startX until
        // endX, each block with its own copy of the transform.
        val cache = target as ImageDistortCache_SB_MT<*, *>
        val dstToSrc = cache.dstToSrc.copyConcurrent()
        for (y in startX until endX) {
            // index starts at the row's first pixel and steps by one per column. For example, row
            // 3 of a 640-wide cache starts at 1920.
            var index = y * cache.width
            for (x in 0 until cache.width) {
                dstToSrc.compute(x, y, cache.map[index++])
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Kind 1 only reopens the file picker; the result itself is not read.
            1 -> {
                val fragmentThis = target as CreateRecordFragment
                fragmentThis.attachmentHandler?.openFilePicker()
            }
            else -> {
                val activityResult = target as PrivacySettingsActivity

                // If notifications are allowed, the switch's current state is saved; otherwise the
                // switch is forced off.
                if (NotificationManagerCompat.from(activityResult).areNotificationsEnabled()) {
                    if (activityResult.binding != null) {
                        activityResult.updateNotificationPreference(
                            activityResult.binding!!.enableSwitch.isChecked
                        )
                    }
                } else {
                    if (activityResult.binding != null) {
                        activityResult.binding!!.enableSwitch.isChecked = false
                    }
                }
                val currentScreenPropertiesMap =
                    WrapperFactory.createMap("screen", "cnPrivacyDialog")

                // The logged property is the permission state, checked again and stored as "true"
                // or "false".
                currentScreenPropertiesMap["notification"] =
                    NotificationManagerCompat.from(
                        activityResult
                    ).areNotificationsEnabled().toString()
                ZennonixTracker.trackEventWithProperties(
                    "open_app_info_notification",
                    "notification",
                    currentScreenPropertiesMap
                )
            }
        }
    }

    override fun onPolylineClick(polyline: Polyline) {
        val itemThis = target as RecordMileage
        // The polyline's tag must hold the route index as an Int.
        val routeIndex = polyline.tag as Int
        itemThis.selectedRouteIndex = routeIndex

        val routes = itemThis.state.expenseRecord?.routes!!
        val selectedRoute = routes[routeIndex]

        // Update UI
        itemThis.recordBinding?.taxForm?.labelD?.setText(selectedRoute?.description)
        itemThis.recordBinding?.taxForm?.progressB?.visibility = View.VISIBLE
        val routesItem1 =
            itemThis.state.expenseRecord

        var itr = 0
        for (route in routesItem1?.routes!!) {
            // Only the clicked route ends up selected.
            route?.isSelected = itr == routeIndex
            itr += 1
        }
        // A route with no distance counts as 0 meters.
        val distance = selectedRoute?.distanceMeters ?: "0"
        val distanceInKmOrMiles: Float
        val unitPreference = itemThis.getSharedPreferences("ServicePrefs", MODE_PRIVATE)
            .getString("mileage_unit", "km")
        // Any unit other than "km" is treated as miles, and "km" is the default. For example, 5000
        // meters shows as 5.0 km or about 3.107 miles.
        if (unitPreference == "km") {
            distanceInKmOrMiles = distance.toFloat() / 1000
        } else {
            distanceInKmOrMiles = distance.toFloat() / 1609.34f
        }

        // Update UI
        itemThis.recordBinding?.taxForm?.inputA?.setText("$distanceInKmOrMiles")

        itemThis.clearMapOverlays()
    }

    override fun onRefresh() {
        val itemThis = target as ZiaAssistantFragment
        if (NetworkUtil.isNetworkAvailable(
                itemThis.requireContext()
            )
        ) {
            itemThis.refreshZiaData()
        } else {
            // When offline, the spinner is stopped here, because no refresh will run to end it.
            itemThis.homeFragment.getSwipeRefresh().isRefreshing = false
        }
    }

    // Removes the wrapped observer from the global apply observers
    fun syncGlobalList() {
        @Suppress("UNCHECKED_CAST")
        val itemThis = target as (Set<Any>, Snapshot) -> Unit
        synchronized(lock) {
            // The runtime keeps applyObservers private, so the field is read and replaced by name.
            val applyObservers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
                .getDeclaredField("applyObservers").apply { isAccessible = true }
            // Subtracting the observer yields a new list, so the field is replaced rather than
            // changed in place. Only the first equal entry is removed.
            applyObservers.set(null, (applyObservers.get(null) as List<*>) - itemThis)
        }
    }
}
