/*
 * Runs one click action chosen by an integer case fixed at construction, casting the untyped
 * context to the screen that case expects and calling into it. Case 0 reads the company rows
 * through a CursorLoader, picks the row whose organization_id equals the org_id preference, and
 * opens CreateOrganization in edit mode. The other cases hand off to autocomplete, bottom sheet,
 * attendee split, receipt upload, travel mode and attachment permission methods on their screens.
 * The listener keeps no state beyond the case and context, so the caller must pair each case with
 * a context of the matching type, or the cast throws ClassCastException.
 */
package app.listeners2

import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.record.RecordExpense
import activities.organization.CreateOrganization
import activities.receipt.UploadFailedReceiptsActivity
import android.content.CursorLoader
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.settings.AttachmentFragment
import app.common.ExpenseUtil as Util
import database.ContractUris.Companies as CompanyContract
import app.expense.listeners.ExpenseDetailsPagerFragment
import app.report.listeners.ExpenseReportListFragment
import app.trips.TripItineraryFragment
import app.ui.AddDelegateFragment
import com.zoho.expense.R
import com.zoho.finance.activities.ZFMultipleAttachmentFragment
import java.io.Serializable
import java.util.ArrayList
import model.settings.Company
import settings.Settings

/**
 * The case value picks both the branch and the type that context is cast to; any value outside 0
 * to 6 falls to the attachment branch.
 */
class ExpenseClickListener(val case: Int, val context: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (case) {

            0 -> {
                (context as Settings).apply {
                    // Editing the organization needs a network connection; when offline, only a
                    // short toast is shown and no activity is started.
                    if (Util.isNetworkConnected(this)) {
                        val intent1 = Intent(this, CreateOrganization::class.java)
                        val loader = CursorLoader(
                            this,
                            CompanyContract.CONTENT_URI, null, null, null, null
                        )
                        // loadInBackground runs the query synchronously on the calling thread and
                        // returns the cursor directly, not through loader callbacks.
                        val cursor = loader.loadInBackground()
                        val count = cursor.count
                        // The cursor is positioned on the first row before the loop, so each pass
                        // builds a Company from the current row and moves on only after a
                        // mismatch.
                        cursor.moveToFirst()
                        var company: Company? = null

                        // This scans for the row matching the stored org_id. If no row matches,
                        // including when the cursor is empty, company stays null.
                        for (i in 0 until count) {
                            val row = Company(cursor)
                            if (row.organization_id == sp.getString("org_id", "")) {
                                company = row
                                break
                            }
                            cursor.moveToNext()
                        }
                        cursor.close()
                        // The company is put as the extra even when it is null, so the edit screen
                        // gets no organization object when no row matched.
                        intent1.putExtra(
                            getString(R.string.static_company_obj),
                            company as Serializable?
                        )
                        intent1.putExtra(getString(R.string.static_is_edit), true)
                        startActivity(intent1)
                    } else {
                        Toast.makeText(
                            this,
                            getResources().getString(R.string.need_internet_perform_action),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            1 -> {
                (context as AddDelegateFragment).apply {
                    if (!TextUtils.isEmpty(userAutoComp.text.toString())) {
                        onCancelSelectionClick(mBinding.userAutocompleteLayout.cancelAction)
                    }
                    setupAutoComplete()
                }
            }
            2 -> {
                (context as RecordBulkDratania).apply {
                    hideAutocompleteSheet()
                }
            }
            3 -> {
                (context as ExpenseDetailsPagerFragment).apply {
                    // Index 0 is used for both values and for the openAttendeesSplit call, so only
                    // the first line item's attendees and split type are opened.
                    val attendeesManagement = expenseDetails?.lineItems?.get(0)?.attendeesManagement!!
                    val splitType = expenseDetails?.lineItems?.get(0)?.splitType!!
                    openAttendeesSplit(0, splitType, attendeesManagement)
                }
            }
            4 -> {
                (context as RecordExpense).apply {
                    showBottomSheet(1028, state.taxTreatments as ArrayList<*>)
                }
            }
            5 -> {
                (context as ExpenseReportListFragment).apply {
                    val intent = Intent(requireActivity(), UploadFailedReceiptsActivity::class.java)
                    intent.putExtra("report_id", reportDetails?.report_id)
                    // uploadRequestCode lets the fragment match this activity's result when it
                    // comes back in onActivityResult; report_id is null when reportDetails is
                    // unset.
                    startActivityForResult(intent, uploadRequestCode)
                }
            }
            6 -> {
                (context as TripItineraryFragment).apply {
                    // Both calls get the same mode key, car, one to highlight it and one to reset
                    // the remaining modes.
                    highlightTravelMode("car")
                    resetOtherTravelModes("car")
                }
            }
            else -> {
                (context as AttachmentFragment).apply {
                    // The host must be a ZFMultipleAttachmentFragment; the attachment at
                    // currentItemIndex is looked up only to check that one exists before storage
                    // permission is handled.
                    val multipleFrag = parentFragment as ZFMultipleAttachmentFragment
                    val urlAttachment = multipleFrag.attachments?.get(multipleFrag.currentItemIndex)
                    urlAttachment?.apply {
                        multipleFrag.handleStoragePermission(true)
                    }
                }
            }
        }
    }
}
