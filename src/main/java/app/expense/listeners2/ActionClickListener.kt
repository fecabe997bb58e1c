/*
 * Routes a click to one of six actions chosen by the integer action code, and casts target to the
 * type that code expects: 0 RecordMileage, 1 UploadFailedReceiptsActivity, 2 ReportDetails, 3
 * ZiaAssistantFragment, 4 TripCreateActivity, and any other value TripDetailsActivity. The caller
 * must pair each code with a matching target, because every branch does an unchecked cast that
 * throws ClassCastException on a mismatch. Only the code-4 branch catches exceptions.
 */
package app.expense.listeners2

import activities.advancepayment.RecordAdvancePayment
import activities.expense.record.RecordMileage
import activities.receipt.UploadFailedReceiptsActivity
import activities.report.ReportDetails
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity
import android.content.Intent
import android.database.Cursor
import android.view.View
import android.widget.Toast
import app.common.DialogHelper
import com.zoho.expense.R
import common.AppDelegate
import database.ExpenseDatabaseHelper
import presenter.ZiaAssistantFragment

class ActionClickListener(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            4 -> {
                // Add Itinerary Action Code
                val activity = target as TripCreateActivity
                // The itinerary count is read under its own guard. A null trip or list counts as
                // 0, but any exception here ends the click with nothing shown.
                var itinerarySize = 0
                try {
                    itinerarySize = activity.mPstr.tripDetails?.itineraries?.size ?: 0
                } catch (e: Exception) {
                    e.message
                    return
                }


                // Exceptions from validation, the dialogs or the bookings load are caught and
                // dropped, so the click ends without a message.
                try {
                    val dialogHelper: DialogHelper = DialogHelper.instance
                    if (itinerarySize > 0) {
                        // validate itinerary code
                        activity.collectItineraryDetails()
                        if (activity.validateItineraries()) {
                            val showErrorDialogLazy = lazy { true }
                            // The banner shows only when the status is exactly "approved", the
                            // stored flag is true (false when unset) and mActivity is non-null.
                            // The dialog is kept in bannerDialog, and the return skips
                            // loadBookings. The preferences!! assertion is reached only for
                            // approved trips.
                            if ((activity.mPstr.tripDetails?.status == "approved") && showErrorDialogLazy.value
                                && activity.mPstr.preferences!!.getBoolean("CAN_SHOW_APPROVED_TRIP_ITINERARY_ADDED_BANNER",
                                    false)
                                && activity.mActivity != null
                            ) {
                                DialogHelper.showDialog(activity.requireRootActivity(),
                                    false,
                                    activity.getString(R.string.ze_approved_trip_itinerary_added_banner_title_text),
                                    activity.getString(R.string.ze_approved_trip_itinerary_added_banner_text),
                                    activity.getString(R.string.trip_update),
                                    activity.getString(R.string.cancel),
                                    activity.itineraryBannerListener, null,
                                    true, activity.getString(R.string.ze_not_show_this_again), 0)
                                    .also { activity.bannerDialog = it }
                                    .show()
                                return
                            }
                            // This is reached when validation passes and no banner is shown. The
                            // trip is serialized by constructJson with the layout's enabled travel
                            // modes and passed along with bookingType and the current query.
                            activity.mPstr.loadBookings(activity.bookingType,
                                activity.mPstr.query,
                                activity.mPstr.tripDetails?.constructJson(false,
                                    activity.mPstr.tripPageLayout?.enabledTravelModes)
                                    .toString(),
                                "",
                                false)
                        }
                    } else {
                        // empty list
                        DialogHelper.showSingleButtonWarning(activity.requireRootActivity(),
                            activity.resources.getString(R.string.ze_no_itinerary_message),
                            null).show()
                    }
                } catch (e: Exception) {
                    e.message
                }
            }

            0 -> {
                val activity = target as RecordMileage
                // This only sets the mileage type, and a null expense makes it a no-op.
                activity.state.expense?.mileageType = "gmaps"
            }

            3 -> {
                val dialogFragment = target as ZiaAssistantFragment
                val intent = Intent(dialogFragment.requireRootActivity(), RecordAdvancePayment::class.java)
                intent.putExtra("src", "from_page_zia_getting_started")
                dialogFragment.startActivity(intent)
            }

            2 -> {
                val activity = target as ReportDetails
                activity.collapseBottomSheet()
                // Elvis binds tighter than >, so a null report or expense list counts as 0 and
                // falls through to the no-expenses toast.
                if (activity.reportDetails?.expenses?.size ?: 0 > 0) {
                    // This selects stored expense rows for the current organisation and this
                    // report. A null report_id is matched as an empty string.
                    val expenseCursor: Cursor = ExpenseDatabaseHelper.queryWithSelection(
                        activity.mDBAccessor,
                        "companyID=? AND report_id=? ",
                        arrayOf(
                            AppDelegate.getInstance().orgId, activity.reportDetails?.report_id ?: ""))
                    // The count picks the message: 1 row uses the singular string, while 3 rows
                    // use the plural string with "3" inserted. Either toast blocks submission.
                    val oneReceipt = expenseCursor.count == 1
                    if (expenseCursor.count > 0) {
                        Toast.makeText(activity,
                            if (oneReceipt) activity.requireResources()
                                .getString(R.string.ze_report_with_upload_failed_expense_alert,
                                    Integer.toString(expenseCursor.count))
                            else activity.requireResources().getString(
                                R.string.ze_report_with_upload_failed_expenses_alert,
                                Integer.toString(expenseCursor.count)),
                            Toast.LENGTH_SHORT).show()
                    } else {
                        // With no rows, the report is submitted only when
                        // showApplePrivateEmailWarning returns true. A false result or a null
                        // attachmentsManager skips onSubmitReport.
                        if (activity.attachmentsManager?.showApplePrivateEmailWarning(
                                activity.getString(R.string.ze_submit_report),
                                activity.getString(R.string.ze_approver),
                                activity.onRejectClick) == true
                        ) {
                            activity.onSubmitReport()
                        }
                    }
                    expenseCursor.close()
                } else Toast.makeText(activity,
                    activity.requireResources()
                        .getString(R.string.ze_report_without_expenses_alert),
                    Toast.LENGTH_SHORT).show()
            }

            1 -> {
                val activity = target as UploadFailedReceiptsActivity
                activity.syncOfflineReceipts("")
            }

            else -> {
                // Every code not listed above lands here. The bottom sheet is collapsed before the
                // trip service request starts.
                val activity = target as TripDetailsActivity
                activity.collapseBottomSheet()
                activity.startTripServiceRequest()
            }
        }

    }
}
