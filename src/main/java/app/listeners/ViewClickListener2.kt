/*
 * Sends a view click to one of several activity screens chosen by an integer action code. Each
 * branch casts the activity to the type that its code expects and then calls into it: opening a
 * settings screen when online, picking a trip type, filling a split-type bottom sheet, going back,
 * approving directly, or opening an autocomplete. Any code not listed is treated as a
 * report-violation click. That branch reads the expense from the clicked view's tag and opens its
 * details together with the report's matching comments.
 */
package app.listeners

import activities.advancepayment.RecordAdvancePayment
import listeners.ExpenseRecord as ExpenseDetails
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.report.ReportViolationsActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.common.ExpenseUtil
import clientapi.expenses.KeyValuePair
import com.zoho.expense.R
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.model.comments.CommentDetails
import settings.Settings
import settings.traveldocuments.view.BaseSettingsActivity

/**
 * The action code and the activity type must match, because each branch casts with a non-null
 * `as`, which throws on a mismatch.
 */
class ViewClickListener2(private val activity: AppCompatActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            1 -> {
                val settingsActivity = activity as Settings
                // The settings screen opens only while a network is connected. When offline, a
                // short toast is shown and nothing is started.
                if (ExpenseUtil.isNetworkConnected(settingsActivity)) {
                    val cIntent = Intent(settingsActivity, BaseSettingsActivity::class.java)
                    cIntent.putExtra("entity", 238)
                    settingsActivity.startActivity(cIntent)
                } else {
                    Toast.makeText(settingsActivity, settingsActivity.resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }

            }
            2 -> {  //Multi Trip Type
                val bulkDrataniaActivity = activity as RecordBulkDratania
                bulkDrataniaActivity.selectTripType("multi_trip")
            }
            3 -> {  //Split By Type
                val attendeesSplit = activity as AttendeesSplit
                // The sheet is set up before its list is filled: search and add-new are hidden,
                // the title is shown, and the height wraps the two rows.
                attendeesSplit.mBinding.selectionBottomSheetView.searchLayout.visibility = View.GONE
                attendeesSplit.mBinding.selectionBottomSheetView.addNewDataButton.visibility = View.GONE
                attendeesSplit.mBinding.selectionBottomSheetView.selectionBottomSheetTitle.visibility = View.VISIBLE
                attendeesSplit.mBinding.selectionBottomSheetView.bottomLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attendeesSplit.mBinding.selectionBottomSheetView.selectionBottomSheetTitle.setText("Select Split By Type")

                // The two options are listed in a fixed order, "equal" first and "custom" second.
                // Each option pairs its key with a localized label.
                val splitTypes = ArrayList<KeyValuePair>()
                val equalSplit = KeyValuePair()
                equalSplit.key = "equal"
                equalSplit.value = attendeesSplit.getString(R.string.ze_allocate_equal_among_attendees)
                splitTypes.add(equalSplit)
                val customSplit = KeyValuePair()
                customSplit.key = "custom"
                customSplit.value = attendeesSplit.getString(R.string.ze_allocate_custom_among_attendees)
                splitTypes.add(customSplit)
                attendeesSplit.mBinding.selectionBottomSheetView.bottomSheetListView.setAdapter(attendeesSplit.ListArrayAdapter(attendeesSplit, splitTypes as ArrayList<Any>))
                // Called only after the adapter is in place, so the sheet already holds both
                // options.
                attendeesSplit.onAttachmentAction()
            }
            4 -> {
                val gpsActivity = activity as ZFMileageGPS
                gpsActivity.onBackPressed()
            }
            5 -> {
                val detailsActivity = activity as PurchaseRequestDetailsActivity
                detailsActivity.errorDialog?.dismiss()
                detailsActivity.mPstr.approveDirectly()
            }
            0 -> {
                // This local variable shadows the constructor property inside this branch.
                val activity = activity as RecordAdvancePayment
                activity.openAutoCompleteForType(1026)
            }
            else -> {   //Report Violations
                val detailsActivity = activity as ReportViolationsActivity
                // The clicked view's tag must hold an ExpenseRecord (imported as ExpenseDetails),
                // or this cast throws.
                val expense = v.tag as ExpenseDetails
                // The bottom sheet is collapsed before the details screen starts.
                detailsActivity.collapseBottomSheet()

                val details = Intent(detailsActivity, ExpenseDetailsActivity::class.java)
                details.putExtra("entity_id", expense.expenseId)
                // A missing "entity" extra defaults to 47, which selects the approvals source. Any
                // other value, for example 48, gives "from_page_expense_report".
                details.putExtra("src", if (detailsActivity.intent.getIntExtra("entity", 47) == 47) "from_page_expense_report_approvals" else "from_page_expense_report")
                details.putExtra("count", detailsActivity.reportDetails.expenses?.size)
                details.putExtra("shared", detailsActivity.intent.getBooleanExtra("shared", false))
                // The id is turned into a string so it can be compared with each comment's
                // entity_id. A null id becomes the text "null".
                val id = "${expense.expenseId}"
                val comments = ArrayList<CommentDetails>()
                // Only comments of type "user_comments" whose entity_id matches this expense are
                // copied. When there are no comments, an empty list is sent.
                if ((detailsActivity.reportDetails.comments?.size ?: 0) > 0) {
                    for (comment in detailsActivity.reportDetails.comments!!) {
                        if (comment.entity_id == id && comment.type == "user_comments") {
                            comments.add(comment)
                        }
                    }
                }
                details.putExtra("commentsList", comments)
                // Started for a result with the activity's requestCodeExpense, so the report
                // screen can tell this return apart from other results.
                detailsActivity.startActivityForResult(details, detailsActivity.requestCodeExpense)
            }
        }
    }
}
