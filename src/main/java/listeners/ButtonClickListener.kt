/*
 * Routes a click to one of several screens, using the integer kind to pick the branch and casting
 * target to the type that branch expects, so a kind paired with the wrong target type throws
 * ClassCastException. Most branches only call into the target. Kind 0 runs a report-creation
 * request on a record-expense screen under a mode-dependent condition. Kind 1 builds arguments for
 * a selection sheet that reports back to the same screen. Kind 4 logs an optional diagnostics
 * event before a registration check. Any kind outside 0 to 6 falls through to the dashboard banner
 * branch.
 */
package listeners

import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.organization.CreateOrganization
import activities.purchaserequest.CreatePurchaseRequestActivity
import activities.trip.create.TripCreateActivity
import zennonix.analytics.EventTracker as EventLogger
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import app.gps.DashboardFragment
import app.picker.SelectionBottomSheet
import app.ui3.AppUtils
import app.ui3.ZennonixTracker
import utils.putPreference
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import settings.traveldocuments.view.BaseSettingsActivity
import traveldetails.view.TravelDetailsFragment

// kind selects which screen's click action runs on target
class ButtonClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as BaseRecordExpense) {
                // In mode 1011 the request needs a network connection and otherwise shows a short
                // toast; in mode 1002 it needs non-blank trimmed search text and is silently
                // skipped when blank.
                if (adapterMode == 1011) {
                    if (ExpenseUtil.isNetworkConnected(this@with)) {
                        onCreateReportRequested(this@with.adapterMode, selectionBinding?.searchText?.text.toString().trim())
                    } else {
                        Toast.makeText(this@with, requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                    }
                } else if (adapterMode == 1002 && !TextUtils.isEmpty(selectionBinding?.searchText?.text.toString().trim())) {
                    onCreateReportRequested(this@with.adapterMode, selectionBinding?.searchText?.text.toString().trim())
                }
                // Runs after either branch, including when no request was made, so the form is
                // reset on every kind 0 click.
                resetReportForm()
            }
            1 -> with(target as RecordBulkDratania) {
                ZennonixTracker.trackEvent("prefill_approved_trips", "BULK_DRATANIA")
                Bundle().apply {
                    putBoolean("is_auto_complete", true)
                    // currentSelectionId carries presenter.savedValue so the sheet can start from
                    // the trip already chosen; entity is passed as an empty string.
                    putInt("bottomSheetConstant", 1025)
                    putString("entity", "")
                    putString("currentSelectionId", presenter.savedValue)
                    putString("description", requireResources().getString(R.string.ze_auto_fill_approved_trip_description))
                    // Joins three fragments, each built by AppUtils.appendUrlEncodedJson from a
                    // key prefix and a value; the second and third keys start with '&' so they
                    // follow the first, and a missing user_id preference yields an empty value.
                    putString("additional_param", AppUtils.appendUrlEncodedJson("status=", "approved,cancelled,closed") + AppUtils.appendUrlEncodedJson("&include_trips_shared_as_other_traveler=", "true") +
                            AppUtils.appendUrlEncodedJson("&user_id=", presenter.preferences.getString("user_id", "")))
                    putString("title", requireResources().getString(R.string.select_a_trip))
                }.also {
                    val sheet = SelectionBottomSheet()
                    sheet.arguments = it
                    sheet.listener = this@with
                    // The sheet reports its selection back to this RecordBulkDratania through the
                    // listener set above.
                    sheet.show(supportFragmentManager, sheet.tag)
                }
            }
            2 -> (target as ExpenseDetailsActivity).cloneExpense()
            3 -> with(target as TravelDetailsFragment) {
                ((activity as BaseSettingsActivity).showEditTravelDetails())
            }
            // Dismisses any open error dialog, records one of two event names depending on
            // presenter.isCompanyFetchSkipped, then calls checkGcmRegistration.
            4 -> with(target as CreateOrganization) {
                errorDialog?.dismiss()
                if (presenter.isCompanyFetchSkipped) {
                    try {
                        BaseAppDelegate.get()?.apply {
                            // The event is sent only when BaseAppDelegate.get() returns non-null
                            // and diagnosticsEnabled is true.
                            if (diagnosticsEnabled) {
                                EventLogger.trackEventWithGroup("logout_in_creation-ORG", null)
                            }
                        }
                    } catch (exception: Exception) {
                        exception.message
                        BaseAppDelegate.get()
                    }
                } else {
                    try {
                        BaseAppDelegate.get()?.apply {
                            if (diagnosticsEnabled) {
                                EventLogger.trackEventWithGroup("logout_in_org_profile-ORG", null)
                            }
                        }
                    } catch (exception2: Exception) {
                        exception2.message
                        BaseAppDelegate.get()
                    }
                }
                // Outside both try blocks, so it runs whichever event branch was taken and whether
                // or not diagnostics are enabled.
                checkGcmRegistration()
            }
            5 -> (target as CreatePurchaseRequestActivity).showListSelector(1037)
            6 -> (target as TripCreateActivity).saveTrip(true)
            else -> with(target as DashboardFragment) {
                // The banner is hidden on every click, but the preference flag below is stored
                // only when dashboardState is non-null.
                mBinding.notificationPermissionBanner.root.visibility = View.GONE
                dashboardState?.apply {
                    prefs.putPreference("hide_dashboard_notification_permission_banner", true)
                }
            }
        }
    }
}
