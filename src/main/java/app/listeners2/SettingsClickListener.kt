/*
 * Maps a case number supplied at construction to one click action, casting context to the screen
 * that case serves. Case 0 dismisses the settings dialog, records an app-lock event when
 * diagnostics are enabled, runs checkAppLock and opens PasscodeSettingsActivity. The other cases
 * close or pop screens, open a date picker with start and end views, request permissions, set a
 * split type and expand a sheet, or select the ferry travel mode.
 */
package app.listeners2

import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.splitexpense.SplitExpenseActivity
import android.content.Intent
import android.view.View
import zennonix.analytics.EventTracker
import app.expense.listeners.RouteMapFragment
import app.ui3.PermissionHelper
import app.trips.TripItineraryFragment
import app.ui.AddDelegateFragment
import com.zoho.applock.PasscodeSettingsActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ZFMileageGPS
import settings.Settings
import settings.traveldocuments.view.BaseSettingsActivity

class SettingsClickListener(val case: Int, val context: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (case) {
            0 -> {
                (context as Settings).apply {
                    dialog?.dismiss()
                    // tracking errors are ignored
                    try {
                        BaseAppDelegate.getInstanceOrNull()?.apply {
                            // The event is recorded only when a delegate exists and diagnostics
                            // are enabled; either way the flow goes on to the app-lock check.
                            if (isDiagnosticsEnabled) {
                                EventTracker.trackEventWithGroup("set_app_lock-SETTINGS_MODULE", null)
                            }
                        }
                    } catch (e: Exception) {
                        e.message
                        BaseAppDelegate.getInstanceOrNull()
                    }
                    // getInstance, unlike getInstanceOrNull above, is assumed to return a delegate
                    // here.
                    BaseAppDelegate.getInstance().checkAppLock()
                    var intent = Intent(this, PasscodeSettingsActivity::class.java)
                    // The extra key and the value 108 are passed as they are, for
                    // PasscodeSettingsActivity to read.
                    intent.putExtra("INTENT_STARTED_FROM", 108)
                    startActivity(intent)
                }
            }
            1 -> {
                (context as AddDelegateFragment).apply {
                    // Closes the delegate screen's dialog and then pops the host's back stack, the
                    // same pattern ReportClickListener case 1 uses for the out-of-office screen.
                    dialog?.dismiss()
                    (activity as BaseSettingsActivity).supportFragmentManager.popBackStack()
                }
            }
            2 -> {
                (context as RecordBulkDratania).apply {
                    mBinding.rates.apply {
                        showDatePicker(true, startView, endView)
                    }
                }
            }
            3 -> {
                (context as RouteMapFragment).apply {
                    requireActivity().finish()
                }
            }
            4 -> {
                (context as ZFMileageGPS).apply {
                    PermissionHelper.requestPermissions(5, this)
                }
            }
            5 -> {
                (context as SplitExpenseActivity).apply {
                    // splitType is set before the sheet expands, so any code run by
                    // expandBottomSheet sees the value 4.
                    splitType = 4
                    expandBottomSheet()
                }
            }
            else -> {
                (context as TripItineraryFragment).apply {
                    // Mirrors the car branch in ExpenseClickListener, using the key ferry for both
                    // calls.
                    highlightTravelMode("ferry")
                    resetOtherTravelModes("ferry")
                }
            }
        }
    }
}
