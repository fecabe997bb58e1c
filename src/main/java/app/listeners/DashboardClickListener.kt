/*
 * Handles clicks from dashboard, advance payment, expense, organization, trip and purchase request
 * screens through one listener. It branches on an integer action code and casts the untyped target
 * to the type that code expects. Code 0 checks whether an advance payment may be edited before
 * opening the edit screen, and code 6 sends an immediate delete request. Any code other than 0 to
 * 9 expects a DashboardFragment and opens the list of reports waiting for approval. No state is
 * kept beyond the action and target given to the constructor.
 */
package app.listeners

import activities.advancepayment.AdvancePaymentsDetailsActivity
import activities.advancepayment.RecordAdvancePayment
import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.bulkperdiem.BulkDrataniaSummary
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.organization.CreateOrganization
import activities.purchaserequest.CreatePurchaseRequestActivity
import activities.report.ReportDetails
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import advancepayment.details.AdvancePaymentDetailsFragment
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import app.common.DialogHelper
import app.common.ExpenseUtil.isNetworkConnected
import app.gps.DashboardFragment
import zennonix.analytics.EventTracker
import app.home.HomeFragment
import app.network2.RequestSender.RequestDefaults
import requests.RequestOptions
import app.ui3.ZennonixTracker.trackEvent

class DashboardClickListener(val action: Int,
                             val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {
            3 -> (target as BaseRecordExpense).showSelectionList(1029)




            4 -> (target as BulkDrataniaSummary).toggleErrorDetails()
            5 -> (target as ExpenseDetailsActivity).showDeleteDialog()
            6 -> {
                (target as CreateOrganization).setLogoProgress(true)
                // Once the cast above succeeds, Kotlin smart-casts target to CreateOrganization,
                // so presenter can be read without casting again.
                val presenter = target.presenter
                val requestContext = presenter.requestContext
                // The logo progress indicator is shown first. Then a foreground delete request
                // with IMMEDIATE priority is sent through the presenter's request context, using
                // codes 253 and 484 and an empty string argument.
                RequestDefaults.submitDeleteWithDefaults(requestContext, 253,
                        "", null, "FOREGROUND_REQUEST",
                        RequestOptions.RequestPriority.IMMEDIATE, null, null, null, 484)
            }

            0 -> {
                val activity = target as AdvancePaymentsDetailsActivity
                activity.collapseBottomSheet()
                // When offline, nothing is checked and only the toast appears, although the bottom
                // sheet has already been collapsed.
                if (isNetworkConnected(activity)) {
                    var isAllowed = true
                    // Only entity type 116 is checked. Any other type, or a null type, is always
                    // allowed. For 116, the "approved_advance_edit" preference alone allows the
                    // edit. Without it, the payment needs can_edit and either approval turned off
                    // or the status "rejected". For example, can_edit true, approval on and status
                    // "submitted" is blocked. If preferences is null, the first check fails but
                    // approval counts as off, so can_edit alone decides.
                    if (activity.entityType != null && activity.entityType == 116) {
                        isAllowed = activity.preferences?.getBoolean(
                                "approved_advance_edit", false) == true

                        // Without the edit permission, only an editable payment that is not under approval or was rejected may be edited
                        if (!isAllowed) {
                            isAllowed = (activity.payment?.can_edit == true) &&
                                    (activity.preferences?.getBoolean(
                                            "is_advance_approval_enabled", false) != true
                                            || activity.payment?.status == "rejected")
                        }
                    }
                    if (isAllowed) {
                        val payIntent = Intent(activity, RecordAdvancePayment::class.java)
                        payIntent.putExtra("entity_id", activity.entityId)
                        payIntent.putExtra("entity", activity.entityType)
                        // Entity type 144 marks the source as the advance approvals details page,
                        // and any other type marks it as the advance payment details page.
                        payIntent.putExtra("src",
                                if (activity.entityType != null && 144 == activity.entityType)
                                    "from_page_advance_approvals_details"
                                else "from_page_advance_payment_details")
                        // The boolean extra keyed "Type.All,Status.All" is passed on unchanged,
                        // defaulting to false when absent.
                        payIntent.putExtra("Type.All,Status.All",
                                activity.intent.getBooleanExtra("Type.All,Status.All", false))
                        // Request code 2 sends the edit screen's result back to this activity's
                        // onActivityResult.
                        activity.startActivityForResult(payIntent, 2)
                    } else {
                        // The blocked-edit warning inserts the payment's status_formatted into its
                        // description.
                        DialogHelper.showCustomWarningDialog(activity,
                                activity.getString(R.string.ze_advance_edit),
                                activity.getString(R.string.ze_advance_edit_block_desc,
                                        activity.payment?.status_formatted),
                                "", true, null, 32).show()
                    }
                } else {
                    Toast.makeText(activity, activity.requireResources()
                            .getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
            7 -> (target as CreatePurchaseRequestActivity).onActionClicked(null)
            8 -> (target as TripCreateActivity).setProgressVisible(true)
            9 -> {
                val activity = (target as TripDetailsActivity)
                // The approval is submitted with two empty strings, and then any open error dialog
                // is dismissed.
                activity.submitApproval("", "")
                if (activity.errorDialog != null) {
                    activity.errorDialog?.dismiss()
                }
            }
            1 -> {
                (target as HomeFragment).alertDialog?.dismiss()
                // After the cast, target is smart-cast to HomeFragment. The update prompt is
                // dismissed and a skipped-update event is tracked with the action and label
                // strings.
                val stringAction = target.requireContext().getString(R.string.ga_aciton_prompt_update)
                val stringLabel = target.requireContext().getString(R.string.ga_label_skipped)
                trackEvent(stringAction, stringLabel)
            }
            2 -> {
                val intent = Intent((target as AdvancePaymentDetailsFragment).context, ReportDetails::class.java)
                intent.putExtra("entity", 4)
                // The clicked view must not be null and must carry the report id as its tag, which
                // is passed as entity_id with entity code 4.
                intent.putExtra("entity_id", v!!.tag.toString())
                intent.putExtra("src", "from_page_advance_payment_details")
                // The fragment starts the activity itself with its own requestCode, so the result
                // comes back to the fragment's onActivityResult.
                target.startActivityForResult(intent, target.requestCode)
            }
            else -> {
                val dashboardFragment = target as DashboardFragment

                // Diagnostics tracking is optional here, and any exception from it is caught, so
                // the report list still opens.
                try {
                    val delegate = BaseAppDelegate.getInstanceOrNull()
                    if (delegate != null && delegate.isDiagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("view_all_approval_pending_reports-DASHBOARD_EVENT", null)
                    }
                } catch (e: Exception) {
                    e.message
                    BaseAppDelegate.getInstanceOrNull()
                }

                // These are the same list arguments as the trip approvals branch in
                // ApprovalClickListener, except that they use entity code 47 and the reports
                // approval title.
                val arguments = Bundle()
                arguments.putInt("entity", 47)
                arguments.putString("title", dashboardFragment.resources.getString(R.string.reports_approval))
                arguments.putBoolean("fromdashboard", true)
                arguments.putString("selection", "companyID=?")
                arguments.putStringArray("selectionArgs",
                        arrayOf((dashboardFragment.requireActivity().applicationContext as BaseAppDelegate).orgId))
                arguments.putString("orderby", "created_time DESC")
                arguments.putBoolean("canShowNavDrawer", false)
                arguments.putString("type", "submt")
                dashboardFragment.getHomeFragment().showListFragment(arguments)
            }
        }
    }
}
