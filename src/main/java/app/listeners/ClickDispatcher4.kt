/*
 * Routes every click through one listener whose integer kind selects the behavior and whose target
 * is cast to the screen type that behavior needs. Each branch reads and changes only fields and
 * methods of its own target, so a kind paired with the wrong target type throws ClassCastException
 * at click time, not at construction. The branches cover bottom-sheet actions on advance details,
 * retrying an expense save, removing an attendee, resubmitting an expense report, opening an
 * approver picker, filling a category list, an undo on-hold dialog, and forwarding taps to the
 * crop, trip and dashboard screens.
 */
package app.listeners

import activities.advancepayment.AdvancePaymentsDetailsActivity
import activities.advancepayment.DetailsFragmentViewerActivity
import activities.advancepayment.RecordPaymentActivity
import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.expense.record.AddLineItems
import activities.expense.record.RecordMileage
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.receipt.CropImageActivity
import activities.trip.create.TripCreateActivity
import app.gps.DashboardFragment
import app.common.DialogHelper
import app.ui3.ZennonixTracker
import app.picker.SelectionBottomSheet
import app.picker.CursorSelectorAdapter
import app.expense.listeners.ForegroundRequestHandler
import app.network2.RequestSender
import database.ContractUris

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.loader.content.CursorLoader

import com.zoho.expense.R
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity

import org.json.JSONException

/**
 * kind and target are fixed at construction and read on every click; kind picks the branch in
 * onClick and target must be the screen type that branch casts to.
 */
class ClickDispatcher4(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The bottom sheet is collapsed first, then the view's tag is compared with three
                // localized labels in turn; a tag matching none of them is treated as a custom
                // status name and passed on in its string form.
                val activity = target as AdvancePaymentsDetailsActivity
                activity.collapseBottomSheet()
                if (v.tag == activity.requireResources().getString(R.string.zohoinvoice_android_common_delete)) {
                    activity.advanceDeleteConfirmDialog()
                } else if (v.tag == activity.requireResources().getString(R.string.ze_advance_record_payment)) {
                    // Request code 3 lets the activity tell this result apart in its result
                    // callback; the advance id travels in a Bundle.
                    val intent = Intent(activity, RecordPaymentActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("entity_id", activity.entityId)
                    intent.putExtras(bundle)
                    activity.startActivityForResult(intent, 3)
                } else if (v.tag == activity.requireResources().getString(R.string.ze_advance_void_advance)) {
                    // Request code 4 marks the void result; when payment is null the amount and
                    // currency extras are put as null.
                    val intent = Intent(activity, DetailsFragmentViewerActivity::class.java)
                    intent.putExtra("entity_id", activity.entityId)
                    intent.putExtra("amount", activity.payment?.getAmount())
                    intent.putExtra("currency_code", activity.payment?.getCurrency_code())
                    activity.startActivityForResult(intent, 4)
                } else {
                    activity.updateCustomStatus(v.tag.toString())
                }
            }
            1 -> {
                val activity = target as BaseRecordExpense
                // Any open error dialog is closed before the save is retried; a JSONException from
                // saveExpense is caught and the click ends there.
                activity.errorDialog?.dismiss()
                try {
                    activity.saveExpense()
                } catch (e: JSONException) {
                }
            }
            2 -> {
                val activity = target as RecordBulkDratania
                // The tag holds the attendee's index, which must match both its place in the
                // attendees list and its child index in the container, since the same index is
                // removed from each.
                val removePosition = v.tag as Int

                // Remove view
                val attendeesList = activity.mPstr.expenseDetails.attendees
                attendeesList?.removeAt(removePosition)
                activity.mBinding!!.attendees.attendeesContainer.removeViewAt(removePosition)

                // mark as selected users
                activity.selectedIds = ArrayList()
                if ((attendeesList?.size ?: 0) > 0) {
                    for (details in attendeesList!!) {
                        activity.selectedIds?.add(details.getUserID().toString())
                    }
                }
                // The attendees' adapter excludes the ids that are still attending, which keeps the picker from
                // adding duplicates.
                activity.attendeesAdapter?.excludedIds = activity.selectedIds
                activity.stateCode = 0
            }
            3 -> {
                // The error dialog is dismissed, foreground handling is requested only when the
                // presenter's view is set, then the submit request goes out for the expense's
                // report with the expense id as an extra query parameter; if expenseDetails is
                // null, both the id and the report id become the text null.
                val activity = target as ExpenseDetailsActivity
                activity.errorDialog?.dismiss()
                val pstr = activity.mPstr
                val requestManager = pstr.mView
                if (requestManager != null) {
                    ForegroundRequestHandler.ForegroundRequestHelper.requestForeground(
                        requestManager,
                        null,
                        1,
                        5
                    )
                }
                val od = pstr.expenseDetails
                val expIds = "&expense_ids=" + od?.expenseId
                val reportId = od?.reportId.toString()
                RequestSender.RequestDefaults.submitCreateWithDefaults(
                    pstr.requestManager,
                    185,
                    reportId, expIds,
                    "FOREGROUND_REQUEST",
                    null, null, null, null,
                    496
                )
            }
            4 -> {
                // Opens an auto-complete selection sheet titled for approvers, with the activity
                // as its listener.
                val activity = target as CommonSubmissionActivity
                val bundle = Bundle()
                bundle.putBoolean("is_auto_complete", true)
                bundle.putInt("bottomSheetConstant", 1027)
                bundle.putString("title", activity.requireResources().getString(R.string.select_approver))
                // An orgId equal to employee_advance is sent as an empty entity; any other value,
                // null included, goes through unchanged.
                val entityName: String? =
                    if (activity.mPstr.orgId == "employee_advance") ""
                    else activity.mPstr.orgId
                bundle.putString("entity", entityName)
                bundle.putString("currentSelectionId", activity.mPstr.startDate ?: "")
                activity.hideKeyboard()
                val bottomSheetFragment = activity.supportFragmentManager.findFragmentByTag("bottom_sheet_fragment")
                // The tag lookup keeps a repeated click from stacking a second sheet while one is
                // already attached.
                if (bottomSheetFragment == null) {
                    val baseSelectionFragment = SelectionBottomSheet()
                    baseSelectionFragment.arguments = bundle
                    baseSelectionFragment.listener = activity
                    baseSelectionFragment.show(activity.supportFragmentManager, "bottom_sheet_fragment")
                }
            }
            5 -> {
                // The policy-violation flag is cleared on both the screen and the line item, then
                // the shared bottom sheet is filled with a category list and expanded at the end.
                val activity = target as AddLineItems
                activity.isPolicyViolated = false
                activity.expenseLineItem?.setPolicyViolated(false)
                val requestCode = 1003
                val binding = activity.mBinding
                binding.tagField.searchLayout.visibility = View.GONE
                binding.tagField.selectionBottomSheetTitle.visibility = View.VISIBLE
                binding.tagField.bottomSheet.layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                activity.isCursorSearch = true
                binding.tagField.bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.tagField.selectionBottomSheetTitle.text =
                    activity.resources.getString(R.string.zohoinvoice_android_expense_selectcategory)
                binding.tagField.searchLayout.visibility = View.VISIBLE
                // A cursor-backed list is used unless a project extra is present and the
                // category_dependent_field preference is on; in that case the in-memory
                // expenseCategories list is shown instead and cursor search is turned off.
                if (TextUtils.isEmpty(activity.intent.getStringExtra("project"))
                    || !activity.sharedPreferences.getBoolean(
                        "category_dependent_field",
                        false
                    )
                ) {
                    val uri: Uri = ContractUris.ExpenseUri.CONTENT_URI
                    CursorLoader(activity)
                    val bundle = Bundle()
                    bundle.putString("uri", uri.toString())
                    bundle.putString("currentSelectionId", activity.expenseLineItem?.getCategoryID())
                    bundle.putString("currentSelectionColumn", "category_id")
                    bundle.putInt("layout", R.layout.categories_subcategories_listitems)
                    // With a claim type, only the first entry of buildTaxPolicyMap is used, its
                    // key as the selection and its value as the arguments; a null or empty map
                    // leaves the list with no adapter.
                    if (!TextUtils.isEmpty(activity.claimTypeId)) {
                        val typeMap = activity.buildTaxPolicyMap()
                        if ((typeMap?.size ?: 0) > 0) {
                            val selected = typeMap?.entries?.iterator()?.next()
                            val selection = selected?.key
                            val selectionArgs = selected?.value
                            val cursorLoader: CursorLoader = CursorLoader(
                                activity, uri, null,
                                selection, selectionArgs, "_id ASC"
                            )
                            val cursor = CursorSelectorAdapter(
                                activity, cursorLoader,
                                requestCode, bundle, activity
                            )
                            activity.cursorAdapter = cursor
                            activity.mBinding.tagField.listView.setAdapter(activity.cursorAdapter)
                        } else {
                            activity.cursorAdapter = null
                            activity.mBinding.tagField.listView.setAdapter(activity.cursorAdapter)
                        }
                        // This search pattern binds company and name only, while the branch
                        // without a claim type also binds policy_id.
                        bundle.putString("searchQueryColumns", "companyID=? AND category_name_with_accountcode LIKE ?")
                    } else {
                        // Without a claim type, categories are filtered by company and by the
                        // policy from resolvePolicyId, sorted by _id.
                        val selectionArgs = arrayOf(activity.companyId, activity.resolvePolicyId())
                        val cursorLoader: CursorLoader = CursorLoader(
                            activity, uri, null,
                            "companyID=? AND policy_id=?", selectionArgs,
                            "_id ASC"
                        )
                        bundle.putString(
                            "searchQueryColumns",
                            "companyID=? AND policy_id=? AND category_name_with_accountcode LIKE ?"
                        )
                        val cursorAdapter = CursorSelectorAdapter(
                            activity, cursorLoader,
                            requestCode, bundle, activity
                        )
                        activity.cursorAdapter = cursorAdapter
                        activity.mBinding.tagField.listView.setAdapter(activity.cursorAdapter)
                    }
                } else {
                    activity.isCursorSearch = false
                    val listArrayAdapter: AddLineItems.ListArrayAdapter =
                        activity.ListArrayAdapter(activity, activity.expenseCategories as ArrayList<Any>)
                    activity.listAdapter = listArrayAdapter
                    activity.mBinding.tagField.listView.setAdapter(activity.listAdapter)
                }
                // The item click listener is attached only for cursor-backed lists, not for the
                // in-memory adapter.
                if (activity.isCursorSearch) {
                    activity.mBinding.tagField.listView.setOnItemClickListener(activity.itemClickListener)
                }
                activity.expandBottomSheet()
            }
            6 -> {
                val activity = target as PurchaseRequestDetailsActivity
                // The sheet is collapsed before the undo on-hold confirmation appears; the dialog
                // is kept in errorDialog and shown at once.
                activity.collapseBottomSheet()
                activity.errorDialog = DialogHelper.showDialog(
                    activity,
                    false,
                    activity.requireResources().getString(R.string.ze_undo_mark_as_on_hold),
                    activity.getString(R.string.ze_undo_mark_as_on_hold_message),
                    activity.getString(R.string.confirm),
                    activity.getString(R.string.cancel),
                    ScreenClickListener(
                        5,
                        activity
                    ), null, false, null, 896
                ).also { it.show() }
            }
            7 -> {
                // Both this branch and the next forward to one screen method: the crop screen
                // applies its black-and-white option, and the trip screen records a train-chip
                // event and selects that chip.
                val proxy = target as CropImageActivity
                proxy.onConvertOptionClicked(proxy.binding.filterBlackWhite)
            }
            8 -> {
                val proxy = target as TripCreateActivity
                ZennonixTracker.trackEvent("chip_train", "TRIP")
                proxy.selectChip(proxy.getTripState().trainChip)
            }
            else -> {
                // Any kind other than 0 to 8 lands here, so target must then be a
                // DashboardFragment; it records a quick-create event and opens mileage recording
                // with a source label.
                val fragment = target as DashboardFragment
                ZennonixTracker.trackEvent("qc_mileage", "QUICK_CREATE_DASHBOARD")
                val i = Intent(fragment.requireActivity(), RecordMileage::class.java)
                i.putExtra("src", fragment.getString(R.string.ga_label_from_home))
                fragment.startActivity(i)
            }
        }
    }
}
