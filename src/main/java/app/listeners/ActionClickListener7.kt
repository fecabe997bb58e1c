/*
 * Handles a click by running one of ten screen-specific actions, chosen by the integer actionType
 * given at construction. Each branch casts callingObject to the single screen type it expects,
 * then either opens a screen with extras, changes that screen's views, or calls one of its
 * methods. Two branches check the network before opening a screen and show a toast when offline.
 * The listener keeps no state of its own beyond its two constructor values.
 */
package app.listeners

import activities.advancepayment.AdvancePaymentsDetailsActivity
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.expensedetails.DuplicateExpenseListActivity
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.expense.record.AddLineItems
import activities.receipt.PreviewReceiptPhotoActivity
import activities.trip.create.CreateTripsActivity
import activities.trip.detail.TripDetailsActivity
import app.ui3.ZennonixTracker
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.zoho.expense.R
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity
import com.zoho.finance.clientapi.multipleAttachments.AttachmentView
import app.common.ExpenseUtil
import app.gps.DashboardFragment
import receipt.AttachmentPreviewFragment
import settings.Info
import settings.Settings

// Shared click listener; actionType selects which screen's handler runs on callingObject.
class ActionClickListener7(private val actionType: Int, private val callingObject: Any?) :
    View.OnClickListener {

    /**
     * Each branch uses an unchecked as-cast, so a callingObject of another type, or null, throws
     * ClassCastException or NullPointerException instead of being ignored.
     */
    override fun onClick(view: View?) {
        // Type 1 opens Info from Settings with the isInfo extra set to true.
        if (actionType == 1) {
            val settingsCallingObject = callingObject as Settings
            settingsCallingObject.startActivity(
                Intent(settingsCallingObject, Info::class.java).putExtra(
                    "isInfo",
                    true
                )
            )
        } else if (actionType == 3) {
            val detailsCallingObject = callingObject as ExpenseDetailsActivity
            // Offline, the duplicate list is not opened and the violation sheet stays visible;
            // only the toast appears.
            if (ExpenseUtil.isNetworkConnected(detailsCallingObject)) {
                detailsCallingObject.hideViolationSheet()
                val intent =
                    Intent(detailsCallingObject, DuplicateExpenseListActivity::class.java)
                // The safe call means the entity_id extra is null when expenseDetails is null.
                intent.putExtra("entity_id", detailsCallingObject.mPstr.expenseDetails?.expenseId)
                intent.putExtra("src", "from_page_expense_details")
                // Request code 2 is what ExpenseDetailsActivity receives back in onActivityResult
                // when the duplicate list finishes.
                detailsCallingObject.startActivityForResult(intent,2)
            } else {
                Toast.makeText(
                    detailsCallingObject,
                    detailsCallingObject.getAppResources().getString(R.string.need_internet_perform_action),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (actionType == 2) {
            val recordCallingObject = callingObject as RecordBulkDratania
            recordCallingObject.showAutocompleteSheet(1026, null)
        } else if (actionType == 8) {
            val createTrip = callingObject as CreateTripsActivity
            // Both radios are set explicitly so cash ends checked and card unchecked, whatever
            // their state was before.
            createTrip.binding.cashRadio.isChecked = true
            createTrip.binding.cardRadio.isChecked = false
            createTrip.highlightBookingType("travel_request")
        } else if (actionType == 9) {
            val tripDetailsActivity = callingObject as TripDetailsActivity
            tripDetailsActivity.collapseBottomSheet()
            // The popup is anchored to the clicked view, and the !! throws if onClick is called
            // with a null view.
            tripDetailsActivity.showPopupMenu(view!!, false)
        } else if (actionType == 4) {
            val commonSubmissionActivity = callingObject as CommonSubmissionActivity
            // Type 4 only sets the flag on the submission screen, with no navigation or view
            // change here.
            commonSubmissionActivity.approvalSelected = true
        } else if (actionType == 5) {
            val addLineItemsActivity = callingObject as AddLineItems
            addLineItemsActivity.addNewLineItem()
        } else if (actionType == 6) {
            val previewReceiptPhotoActivity = callingObject as PreviewReceiptPhotoActivity
            // The overlay and description panel are made visible before the text is filled and
            // focused.
            previewReceiptPhotoActivity.mBinding.screenOverlay.setVisibility(View.VISIBLE)
            previewReceiptPhotoActivity.mBinding.addDescriptionView.root.setVisibility(View.VISIBLE)
            if (!TextUtils.isEmpty(previewReceiptPhotoActivity.description)) {
                previewReceiptPhotoActivity.mBinding.addDescriptionView.descriptionText.setText(
                    previewReceiptPhotoActivity.description
                )
                // Setting the selection to the text length puts the cursor at the end, so a
                // 12-character description leaves the cursor at index 12.
                previewReceiptPhotoActivity.mBinding.addDescriptionView.descriptionText.setSelection(
                    previewReceiptPhotoActivity.mBinding.addDescriptionView.descriptionText.getText().length
                )
            }
            // Focus must land on the field before showSoftInput, which shows the keyboard for the
            // view that has focus.
            previewReceiptPhotoActivity.mBinding.addDescriptionView.descriptionText.requestFocus()
            val imm: InputMethodManager =
                previewReceiptPhotoActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                previewReceiptPhotoActivity.mBinding.addDescriptionView.descriptionText,
                InputMethodManager.SHOW_IMPLICIT
            )
        } else if (actionType == 0) {
            val activity = callingObject as AdvancePaymentsDetailsActivity
            activity.collapseBottomSheet()
            ZennonixTracker.trackEvent(
                "from_advance",
                "adhoc_approval_screen"
            )
            val intent = Intent(activity, CommonSubmissionActivity::class.java)
            intent.putExtra("entity", "employee_advance")
            intent.putExtra("entity_id", activity.entityId)
            intent.putExtra("is_adhoc_approval", true)
            // The result of the submission screen returns through the activity's
            // activityResultLauncher callback, not onActivityResult.
            activity.activityResultLauncher.launch(intent)
        } else if (actionType == 7) {
            val attachmentFragment = callingObject as AttachmentPreviewFragment
            val attachment = attachmentFragment.attachment
            // TextUtils.isEmpty treats null as empty, so a null attachment, a null path or an
            // empty path makes the click do nothing.
            if (!TextUtils.isEmpty(attachment?.fileLocalPath)) {
                val intent = Intent(attachmentFragment.activity, AttachmentView::class.java)
                intent.putExtra("docPath", attachment?.fileLocalPath)
                intent.putExtra("uri", attachment?.uri)
                attachmentFragment.startActivity(intent)
            }
        } else {
            // This branch catches every actionType not matched above, including any unlisted
            // number, so callingObject must then be a DashboardFragment.
            val dashboardFragment = callingObject as DashboardFragment
            ZennonixTracker.trackEvent(
                "qc_trip",
                "QUICK_CREATE_DASHBOARD"
            )
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the click arrives.
            if (ExpenseUtil.isNetworkConnected(dashboardFragment.requireActivity())) {
                dashboardFragment.startActivity(
                    Intent(
                        dashboardFragment.requireActivity(),
                        CreateTripsActivity::class.java
                    ).putExtra(
                        "entity",
                        110
                    )
                )
            } else {
                Toast.makeText(
                    dashboardFragment.requireActivity(),
                    dashboardFragment.getString(R.string.need_internet_perform_action),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
