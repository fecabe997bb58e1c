/*
 * Each when branch casts target to the type that branch expects. A caseId paired with the wrong
 * target therefore throws ClassCastException on the first click. Branches either build a dialog
 * and keep it on the target, start another activity for a result, or call methods on the target
 * directly.
 */
package app.travel.settings

import activities.CreateDepartmentActivity
import activities.expense.expensedetails.DuplicateExpenseListActivity
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.report.ReportDetails
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity
import activities.trip.tripoption.TravelOptionSummaryViewActivity
import activities.user.CreateUserActivity
import android.content.Intent
import android.view.View
import app.listeners.SheetActionClickListener
import com.zoho.expense.R
import listeners.ExpenseRecord as ExpenseDetails
import traveldetails.view.EditTravelDetailsFragment
import app.common.DialogHelper
import presenter.ZiaAssistantFragment
import requests.RequestOptions
import app.ui3.ZennonixTracker as AnalyticsUtil

// Shared click listener: caseId selects which screen's action runs on target.
class ClickHandler(@JvmField val caseId: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                // The confirm button gets a SheetActionClickListener with code 3 plus the fragment
                // and the clicked view. With no context, progressDialog is set to null and nothing
                // is shown.
                val fragment = target as TravelDocumentsFragment
                val context = fragment.context
                val dialog = if (context != null) {
                    val title = fragment.resources.getString(
                        R.string.zohoexpense_android_common_delete,
                        fragment.requireResources().getString(R.string.ze_travel_document)
                    )
                    val message = fragment.resources.getString(R.string.ze_delete_warning_travel_document)
                    DialogHelper.createAlertDialog(
                        context, true, title, message,
                        fragment.resources.getString(R.string.ze_common_delete),
                        fragment.resources.getString(R.string.cancel),
                        SheetActionClickListener(3, fragment, view)
                    )
                } else {
                    null
                }
                fragment.progressDialog = dialog
                dialog?.show()
            }
            1 -> {
                val activity = target as DuplicateExpenseListActivity
                val tag = view.tag
                // The clicked view's tag must hold an ExpenseDetails. The details screen opens
                // with its expenseId and a source marker, and its result comes back under the
                // activity's requestCode.
                val expense = tag as ExpenseDetails
                val intent = Intent(activity, ExpenseDetailsActivity::class.java)
                intent.putExtra("entity_id", expense.expenseId)
                intent.putExtra("src", "from_page_duplicate_expense")
                activity.startActivityForResult(intent, activity.requestCode)
            }
            2 -> {
                val fragment = target as EditTravelDetailsFragment
                // 1016 opens the state picker.
                fragment.setupPickerList(1016)
            }
            3 -> {
                val reportDetails = target as ReportDetails
                // The dropdown sheet is shown before the bottom sheet collapses.
                reportDetails.showDropdownSheet()
                reportDetails.collapseBottomSheet()
            }
            4 -> {
                val fragment = target as ZiaAssistantFragment
                // Opens a fixed help page about bulk-adding expenses in the browser.
                fragment.openUrlInBrowser("https://docs.example/help/expenses/#bulk-add-expenses")
            }
            5 -> {
                val activity = target as TripCreateActivity
                AnalyticsUtil.trackEvent("fab_hotel_creation", "TRIP")
                // The event is logged first, then the hotel section is shown and the floating menu
                // closed.
                activity.toggleHotelSection(true)
                activity.closeFabMenu()
            }
            6 -> {
                val activity = target as TripDetailsActivity
                // The options menu is hidden first. Confirming the dialog runs takeBackListener,
                // and the dialog is stored in alertDialog.
                activity.hideMoreOptions()
                val dialog = DialogHelper.createConfirmationDialog(
                    activity,
                    activity.getString(R.string.ze_tripreq_takeback_confirmmessage),
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.cancel),
                    activity.takeBackListener,
                    null
                )
                activity.alertDialog = dialog
                dialog.show()
            }
            7 -> {
                val activity = target as TravelOptionSummaryViewActivity
                // Any open dialog is dismissed before the refetch starts.
                activity.alertDialog?.dismiss()
                val presenter = activity.mPstr
                val optionIdsQuery = "&option_ids=" + presenter.optionIds
                val optionView = presenter.view
                if (optionView != null) {
                    // Code 1: the screen shows its loader.
                    optionView.handleForegroundRequest("FOREGROUND_REQUEST", 1, null)
                }
                val tripId = presenter.tripId
                // With optionIds 12, the query becomes "&formatneeded=true&option_ids=12". It is
                // sent with tripId at IMMEDIATE priority under the FOREGROUND_REQUEST tag.
                val queryParams = "&formatneeded=true" + optionIdsQuery
                val priority = RequestOptions.RequestPriority.IMMEDIATE
                presenter.requestHelper.submitFetch(188, tripId, queryParams, "FOREGROUND_REQUEST", priority, "", HashMap(), "", 0)
            }
            else -> {
                // Every caseId outside 0 to 7 lands here. The department search text is passed as
                // the name extra, and the result returns on request code 1005.
                val activity = target as CreateUserActivity
                val intent = Intent(activity, CreateDepartmentActivity::class.java)
                val departmentView = activity.departmentView
                intent.putExtra("name", (if (departmentView != null) departmentView.getSearchEditText().text else null).toString())
                activity.startActivityForResult(intent, 1005)
                activity.closeDepartmentDropdown()
            }
        }
    }
}
