/*
 * Turns a view click into one of several screen actions: `kind` picks the branch, and `target` is
 * cast to the screen type that branch expects, so a wrong pairing throws ClassCastException only
 * when clicked. The branches work straight on the screens' bindings, presenters and public fields,
 * so their state is shared with those screens. The receipt branch is the largest: it resolves an
 * organization id, saves receipts offline for the current organization, queues uploads when
 * online, and then finishes the preview. The other branches toggle a settings section, load or
 * fetch categories, confirm an approval, open a customer picker, remove a traveller row, or open
 * the unsubmitted reports list.
 */
package app.listeners2

import activities.expense.splitexpense.AddSplitExpenseActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.receipt.PreviewReceiptPhotoActivity
import activities.report.CreateReport
import activities.trip.create.CreateTripsActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.listeners.ViewClickListener2
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.gps.DashboardFragment
import zennonix.analytics.EventTracker
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import common.AppDelegate
import settings.Settings

// Shared click listener; kind selects the action performed on target.
class ActionClickListener4(val kind: Int, val target: Any) : View.OnClickListener {

    /**
     * The clicked `view` is read only by the traveller branch, which finds its row from it; the
     * other branches act on `target` alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> { // Settings: expand or collapse the section
                val settingsActivity = target as Settings
                // The flag passed to toggleSection is the inverse of the section's current
                // visibility: false while visible, true otherwise. The `!!` throws if the binding
                // has no orgSettingsView.
                if (settingsActivity.mBinding.orgSettingsView!!.visibility
                            == View.VISIBLE) {
                    settingsActivity.toggleSection(settingsActivity.mBinding.orgSettingsView, settingsActivity.mBinding.orgSettingsViewCollapsableButton, false)
                } else {
                    settingsActivity.toggleSection(settingsActivity.mBinding.orgSettingsView, settingsActivity.mBinding.orgSettingsViewCollapsableButton, true)
                }
            }
            1 -> { // Split expense: show categories, fetching dependent ones first if needed
                val activity = target as AddSplitExpenseActivity
                // Categories load at once when the expense has no project id (null or empty) or
                // the category_dependent_field preference is off, with off as the default when it
                // is unset. For example, projectId "" loads straight away without any network
                // check.
                if ((TextUtils.isEmpty(activity.mPstr.expense?.projectId) ||
                        !activity.mPstr.preferences.getBoolean("category_dependent_field", false))) {
                    activity.loadCategories()
                } else if (activity.categories != null) {
                    activity.loadCategories()
                } else if (ExpenseUtil.isNetworkConnected(activity)) {
                    if (activity.categories == null) {
                        activity.mBinding.categoryViewLayout.categoryName.setHint(activity.requireResources().getString(R.string.ze_fetching_category))
                        activity.mBinding.categoryViewLayout.categoryFetchingProgressbar.visibility = View.VISIBLE
                        activity.mPstr.fetchDependentValues()
                    }
                } else {
                    Toast.makeText(activity, R.string.need_internet_perform_action, Toast.LENGTH_SHORT).show()
                }
            }
            2 -> { // Purchase request: ask for approval confirmation
                val activity = target as PurchaseRequestDetailsActivity
                // The bottom sheet is collapsed before the confirmation dialog opens.
                activity.collapseBottomSheet()
                // The dialog is kept in the activity's errorDialog field and gets
                // ViewClickListener2 with kind 5 as its listener. The `!!` on the next line relies
                // on showDialog returning a dialog.
                activity.errorDialog = DialogHelper.showDialog(activity, false, activity.requireResources().getString(R.string.ze_approve_purchase_request), activity.getString(R.string.ze_approve_purchase_request_message), activity.getString(R.string.approve), activity.getString(R.string.cancel), ViewClickListener2(activity, 5))
                activity.errorDialog!!.show()
            }
            3 -> { // Receipt preview: save receipts and upload them
                val bigImageActivity = target as PreviewReceiptPhotoActivity
                // organizationID stays null when no organization or id is set, when the id equals
                // the app's current orgId, or when it is empty. For example, with current org "A",
                // choosing "B" gives "B" and choosing "A" gives null. Null means the current org:
                // receipts are saved offline and the preview finishes. Non-null means they are
                // only uploaded, and the preview stays open.
                var organizationID: String? = null
                if (bigImageActivity.organization != null && bigImageActivity.organization!!.organization_id != null) {
                    organizationID = bigImageActivity.organization!!.organization_id
                    if (organizationID == AppDelegate.getInstance().orgId) {
                        organizationID = null
                    } else if (TextUtils.isEmpty(organizationID)) {
                        organizationID = null
                    }
                }
                // Elvis binds tighter than `>`, so null attachments count as 0. Type 3 with two or
                // more attachments saves them all in one call and queues them as one upload,
                // passing true for the grouping flag.
                if (bigImageActivity.type == 3 && bigImageActivity.attachments?.size ?: 0 > 1) {
                    if (organizationID == null) {
                        // The offline flag is true when there is no network, so the save records
                        // whether an upload is still pending.
                        bigImageActivity.mPstr.saveReceiptOffline(bigImageActivity.attachments!!, bigImageActivity.description, !ExpenseUtil.isNetworkConnected(bigImageActivity), true, bigImageActivity.reportId)
                    }
                    if (ExpenseUtil.isNetworkConnected(bigImageActivity)) {
                        val files = ArrayList<String>()
                        for (attachmentDetails in bigImageActivity.attachments!!) {
                            files.add(attachmentDetails.fileLocalPath)
                        }
                        bigImageActivity.mPstr.queueUpload(files, bigImageActivity.description,  true,bigImageActivity.reportId, organizationID)
                    } else if (organizationID != null) {
                        Toast.makeText(bigImageActivity, bigImageActivity.resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                    }
                    if (organizationID == null) {
                        PreviewReceiptPhotoActivity.finishWithResult(bigImageActivity, true, true)
                    }
                } else if (bigImageActivity.type == 4 || Intent.ACTION_SEND_MULTIPLE == bigImageActivity.intent.action) {
                    if (bigImageActivity.attachments?.size ?: 0 > 1) {
                        // Each attachment is saved and queued on its own, with an empty
                        // description and the flag false. Three attachments give three saves and
                        // three uploads; offline with another org, one toast is shown per
                        // attachment.
                        for (attachmentDetails2 in bigImageActivity.attachments!!) {
                            if (organizationID == null) {
                                val receipts = ArrayList<AttachmentDetails>()
                                receipts.add(attachmentDetails2)
                                bigImageActivity.mPstr.saveReceiptOffline(receipts, "", !ExpenseUtil.isNetworkConnected(bigImageActivity), false, bigImageActivity.reportId)
                            }
                            if (ExpenseUtil.isNetworkConnected(bigImageActivity)) {
                                val files2 = ArrayList<String>()
                                files2.add(attachmentDetails2.fileLocalPath.toString())
                                bigImageActivity.mPstr.queueUpload(files2, "", false, bigImageActivity.reportId, organizationID)
                            } else if (organizationID != null) {
                                Toast.makeText(bigImageActivity, bigImageActivity.resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                            }
                        }
                        // The preview finishes once, after the loop, and only for the current
                        // organization.
                        if (organizationID == null) {
                            PreviewReceiptPhotoActivity.finishWithResult(bigImageActivity, true, true)
                        }
                    } else if (bigImageActivity.attachments?.size ?: 0 > 0) {
                        if (organizationID == null) {
                            bigImageActivity.mPstr.saveReceiptOffline(bigImageActivity.attachments!!, bigImageActivity.description, !ExpenseUtil.isNetworkConnected(bigImageActivity), false, bigImageActivity.reportId)
                        }
                        if (ExpenseUtil.isNetworkConnected(bigImageActivity)) {
                            val files3 = java.util.ArrayList<String>()
                            files3.add(bigImageActivity.attachments?.get(0)?.fileLocalPath.toString())
                            bigImageActivity.mPstr.queueUpload(files3, bigImageActivity.description, false, bigImageActivity.reportId, organizationID)
                        } else if (organizationID != null) {
                            Toast.makeText(bigImageActivity, bigImageActivity.resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                        }
                        if (organizationID == null) {
                            PreviewReceiptPhotoActivity.finishWithResult(bigImageActivity, true, true)
                        }
                    } else {
                        // With no attachments nothing is saved or uploaded and the screen stays
                        // open. Only a diagnostics event is sent when diagnostics are enabled, and
                        // any exception from tracking is swallowed.
                        try {
                            val instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull()
                            if (instanceOrNull != null && instanceOrNull.diagnosticsEnabled) {
                                EventTracker.trackEventWithGroup("empty_receipt-Capture_Receipt", null)
                            }
                        } catch (e: Exception) {
                            e.message
                            val instanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull()
                        }
                    }
                } else if (bigImageActivity.attachments?.size ?: 0 > 0) {
                    if (organizationID == null) {
                        bigImageActivity.mPstr.saveReceiptOffline(bigImageActivity.attachments!!, bigImageActivity.description, !ExpenseUtil.isNetworkConnected(bigImageActivity), false, bigImageActivity.reportId)
                    }
                    if (ExpenseUtil.isNetworkConnected(bigImageActivity)) {
                        val files4 = java.util.ArrayList<String>()
                        files4.add(bigImageActivity.attachments?.get(0)?.fileLocalPath.toString())
                        bigImageActivity.mPstr.queueUpload(files4, bigImageActivity.description, false, bigImageActivity.reportId, organizationID)
                    } else if (organizationID != null) {
                        Toast.makeText(bigImageActivity, bigImageActivity.resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                    }
                    if (organizationID == null) {
                        PreviewReceiptPhotoActivity.finishWithResult(bigImageActivity, true, true)
                    }
                } else {
                    // Empty input on this path also only logs the diagnostics event and swallows
                    // tracking errors.
                    try {
                        val instanceOrNull3 = BaseAppDelegate.InstanceAccess.getInstanceOrNull()
                        if (instanceOrNull3 != null && instanceOrNull3.diagnosticsEnabled) {
                            EventTracker.trackEventWithGroup("empty_receipt-Capture_Receipt", null)
                        }
                    } catch (e2: Exception) {
                        e2.message
                        val instanceOrNull4 = BaseAppDelegate.InstanceAccess.getInstanceOrNull()
                    }
                }
            }
            4 -> { // Create report: open customer selection
                val createReport = target as CreateReport
                // The same index stored here is later passed to showAutoCompleteFragment.
                createReport.selectedAutoCompleteIndex = 1026
                // A height of -1 is MATCH_PARENT, so the picker list fills its container.
                createReport.mBinding.autoCompleteLayout.listContainer.layoutParams.height = -1
                createReport.mBinding.autoCompleteLayout.titleText.text = createReport.resources.getString(R.string.select_customer)
                // Search is shown, while the add-new button and empty view are hidden for this
                // picker.
                createReport.mBinding.autoCompleteLayout.searchLayout.visibility = View.VISIBLE
                createReport.mBinding.autoCompleteLayout.addNewButton.visibility = View.GONE
                createReport.mBinding.autoCompleteLayout.emptyView.visibility = View.GONE
                val defaultAutoCompleteObj = DefaultAutoCompleteObj()
                // A report with no customer yet passes empty values rather than the text "null".
                defaultAutoCompleteObj.setId(createReport.reportDetails?.customer_id?.toString() ?: "")
                defaultAutoCompleteObj.setText(createReport.reportDetails?.customer_name?.toString() ?: "")
                // The contacts autocomplete opens prefilled with the report's current customer,
                // and only then is the bottom sheet shown.
                createReport.showAutoCompleteFragment("autocomplete/contacts", "", defaultAutoCompleteObj, createReport.selectedAutoCompleteIndex)
                createReport.showBottomSheet()
            }
            5 -> { // Create trip: remove another traveller
                val createTrips = target as CreateTripsActivity
                // The index is the current position of this traveller's row in referenceLayout. The
                // same index is used for the data list and for referenceLayout, so the two must stay
                // in the same order.
                var row: View = view
                // The walk climbs from the clicked view until its parent is referenceLayout, so a
                // click on a nested child still resolves to its row.
                while (row.parent !== createTrips.binding.referenceLayout && row.parent is View) {
                    row = row.parent as View
                }
                val index = createTrips.binding.referenceLayout!!.indexOfChild(row)
                // The data entry is removed only when the traveller list exists, but the row view
                // at the same index is always removed.
                if (createTrips.presenter.tripDetails?.otherTravellers != null) {
                    createTrips.presenter.tripDetails?.otherTravellers!!.removeAt(index)
                }
                createTrips.binding.referenceLayout!!.removeViewAt(index)
                // countryList is rebuilt from the remaining travellers' userIds and handed to the
                // adapter as excludedIds. For example, travellers [u1, u2, u3] with row 1 removed
                // leave ["u1", "u3"].
                createTrips.countryList = ArrayList()
                if ((createTrips.presenter.tripDetails?.otherTravellers?.size ?: 0) > 0) {
                    for (reference in createTrips.presenter.tripDetails?.otherTravellers!!) {
                        createTrips.countryList?.add(reference.userId.toString())
                    }
                }
                if (createTrips.autocompleteAdapter != null) {
                    createTrips.autocompleteAdapter!!.excludedIds = createTrips.countryList
                }
                // attendeeCount is reset to 0 after every removal, whatever its value was.
                createTrips.attendeeCount = 0
            }
            else -> { // Dashboard tile: open unsubmitted reports
                val fragment = target as DashboardFragment
                // The tracking event is best-effort: exceptions are swallowed, so navigation below
                // still runs.
                try {
                    val instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull()
                    if (instanceOrNull != null && instanceOrNull.diagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("view_unsubmitted_reports_from_tile-DASHBOARD_EVENT", null)
                    }
                } catch (e2: Exception) {
                    e2.message
                    val instanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull()
                }
                // The reports list opens only when online; offline, a toast is shown instead.
                if (ExpenseUtil.isNetworkConnected(fragment.requireContext())) {
                    val bundle = Bundle()
                    bundle.putInt("entity", 4)
                    // The selection "companyID=?" is bound to the app's current orgId in
                    // selectionArgs, so only that organization's reports are listed, newest first
                    // by created_time.
                    bundle.putString("selection", "companyID=?")
                    bundle.putString("title", fragment.resources.getString(R.string.reports_title))
                    bundle.putString("orderby", "created_time DESC")
                    bundle.putBoolean("fromdashboard", true)
                    // This cast assumes the application class is a BaseAppDelegate.
                    bundle.putStringArray("selectionArgs", arrayOf<String?>((fragment.requireContext().applicationContext as BaseAppDelegate).orgId))
                    bundle.putBoolean("canShowNavDrawer", false)
                    bundle.putString("type", "unsubmitted")
                    // The bundle is handed to the home fragment, which shows the list with the nav
                    // drawer disabled.
                    fragment.getHomeFragment().showListFragment(bundle)
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.requireActivity().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
