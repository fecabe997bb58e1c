/*
 * Routes clicks from several screens through one listener: actionType picks the branch and caller
 * is cast to the screen or dialog that branch works on. The branches start an attachment download
 * for the clicked row, toggle a settings section, dismiss a dialog, open a picker, clear a search
 * field, redraw purchase request actions, open a trip selection sheet, slide in an approval flow,
 * or open the submitted reports list. Each branch only forwards to methods of its caller, and the
 * listener keeps no state of its own between clicks.
 */
package app.expense.attachments

import activities.expense.bulkperdiem.RecordBulkDratania
import activities.expense.splitexpense.AddSplitExpenseActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.report.CreateReport
import activities.report.ReportDetails
import zennonix.analytics.EventTracker
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import advancepayment.details.ApprovalFlowFragment
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import app.common.CommentsAnimationListener
import app.common.ExpenseUtil
import app.gps.DashboardFragment
import app.picker.SelectionBottomSheet
import app.report.listeners.ReportDetailsFragment
import settings.Settings

/**
 * The caller must match the type the chosen branch casts to, or the click throws
 * ClassCastException; actionType is fixed per instance, so one listener always runs the same
 * branch.
 */
class ActionClickListener(val actionType: Int, val caller: Any?) : OnClickListener {

    override fun onClick(view: View) {
        // Any value other than 0 to 7, negatives included, falls through to the dashboard branch.
        when (actionType) {
            // The id belongs to the row that holds the clicked view
            0 -> (caller as AttachmentFieldController).startDownload((view.parent.parent as View).id)
            1 -> {
                val settings = caller as Settings
                // Collapse the section when it is shown, expand it otherwise
                if (settings.mBinding.appSettingsView.visibility == View.VISIBLE) {
                    settings.toggleSection(settings.mBinding.appSettingsView, settings.mBinding.appSettingsViewCollapsableButton, false)
                } else {
                    settings.toggleSection(settings.mBinding.appSettingsView, settings.mBinding.appSettingsViewCollapsableButton, true)
                }
            }
            2 -> (caller as DialogInterface).dismiss()
            // The value 1005 is passed through unchanged to the picker together with the screen
            // that starts it.
            3 -> RecordBulkDratania.startPicker(caller as RecordBulkDratania, 1005)
            4 -> {
                val activity = caller as AddSplitExpenseActivity
                // The sheet's search text is cleared only when text is present, so an empty
                // field is left unchanged.
                if (!TextUtils.isEmpty(activity.mBinding.selectionBottomSheetView.searchText.text)) {
                    activity.mBinding.selectionBottomSheetView.searchText.setText("")
                }
            }
            5 -> {
                val activity = caller as PurchaseRequestDetailsActivity
                activity.resetMoreOptions()
                activity.renderActionButtons()
            }
            6 -> {
                val report = caller as CreateReport
                val bundle = Bundle()
                bundle.putBoolean("is_auto_complete", true)
                bundle.putInt("bottomSheetConstant", 1025)
                // When reportDetails is null the tripId is null, and the sheet is given no current
                // selection.
                bundle.putString("currentSelectionId", report.reportDetails?.tripId)
                // For example, with the preference set the final parameter becomes
                // "&status=approved,closed,cancelled&include_trips_shared_as_other_traveler=true";
                // when the preference is absent it defaults to false and only the status part is
                // sent.
                val statusParam = "&status=" + "approved,closed,cancelled"
                bundle.putString(
                    "additional_param",
                    if (report.mPref.getBoolean("can_other_travelers_associate_report", false))
                        statusParam + ("&include_trips_shared_as_other_traveler=" + "true")
                    else statusParam
                )
                bundle.putString("title", report.getActivityContext().getString(R.string.select_a_trip))
                val sheet = SelectionBottomSheet()
                sheet.arguments = bundle
                // The report screen is the listener, so it receives whatever trip is chosen in the
                // sheet.
                sheet.listener = report
                sheet.show(report.supportFragmentManager, sheet.tag)
            }
            7 -> {
                val fragment = caller as ReportDetailsFragment
                // The fragment's context is cast to ReportDetails, so it must be attached to that
                // activity when clicked.
                val details = fragment.context as ReportDetails
                // Nothing happens, not even the animation, until the report details have been
                // loaded.
                if (details.reportDetails != null) {
                    val approvalFlowView = details.mBinding.approvalFlowBinding.containerLayout
                    val animation = AnimationUtils.loadAnimation(details, R.anim.slide_up)
                    // The 200 ms duration replaces whatever duration the slide_up resource
                    // defines.
                    animation.duration = 200L
                    approvalFlowView.startAnimation(animation)
                    approvalFlowView.visibility = View.VISIBLE
                    animation.setAnimationListener(CommentsAnimationListener(approvalFlowView))
                    // Add the approval flow only when it is missing or has to be rebuilt
                    if (details.supportFragmentManager.findFragmentByTag("approvalFlowFragment") == null || details.isStatusUpdated) {
                        // Clearing the flag means later clicks reuse the existing fragment until
                        // the status is marked updated again.
                        details.isStatusUpdated = false
                        // Popping inclusively removes an earlier approval flow entry, so a rebuild
                        // does not stack a second copy on top of it.
                        details.supportFragmentManager.popBackStackImmediate("approvalFlowFragment",
                                FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        val transaction = details.supportFragmentManager.beginTransaction()
                        // The approval path may be null, and in that case null is stored under
                        // "approvalPaths".
                        val approvalPaths = details.reportDetails?.approval_path
                        val approvalFlowFragment = ApprovalFlowFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("approvalPaths", approvalPaths)
                        approvalFlowFragment.arguments = bundle
                        transaction.add(R.id.approval_flow_container, approvalFlowFragment, "approvalFlowFragment")
                        // The back stack name matches the one popped above, which is how the next
                        // rebuild finds and removes this entry.
                        transaction.addToBackStack("approvalFlowFragment")
                        transaction.commit()
                    }
                }
            }
            else -> {
                val dashboard = caller as DashboardFragment
                // Any exception from the tracking call is caught, so the reports list is still
                // opened or the toast is still shown.
                try {
                    val delegate = BaseAppDelegate.Holder.getInstance()
                    if (delegate != null && delegate.isTrackingEnabled) {
                        EventTracker.trackEvent("view_submitted_reports_from_tile-DASHBOARD_EVENT", null)
                    }
                } catch (e: Exception) {
                    e.message
                    BaseAppDelegate.Holder.getInstance()
                }
                // Without a network connection only a short toast is shown and no list is opened.
                if (ExpenseUtil.isNetworkAvailable(dashboard.requireActivity())) {
                    val bundle = Bundle()
                    bundle.putInt("entity", 4)
                    // The single ? placeholder is bound by the one-element selectionArgs array
                    // holding the current company id.
                    bundle.putString("selection", "companyID=?")
                    bundle.putString("title", dashboard.resources.getString(R.string.reports_title))
                    bundle.putString("orderby", "created_time DESC")
                    bundle.putBoolean("fromdashboard", true)
                    // The application context must be a BaseAppDelegate for the company id to be
                    // read.
                    val selectionArgs = arrayOf((dashboard.requireActivity().applicationContext as BaseAppDelegate).companyId)
                    bundle.putStringArray("selectionArgs", selectionArgs)
                    bundle.putBoolean("canShowNavDrawer", false)
                    bundle.putString("type", "submt")
                    dashboard.getHomeFragment().showListFragment(bundle)
                } else {
                    Toast.makeText(dashboard.requireActivity(), dashboard.requireContext().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
