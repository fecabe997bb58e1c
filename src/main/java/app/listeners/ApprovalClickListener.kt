/*
 * Sends button clicks from advance payment, expense, organization, trip and purchase request
 * screens to a method on that screen, based on an integer action code. The target is cast to the
 * type its code expects, so a mismatched pair throws ClassCastException. Code 1 shows an advance
 * payment's approval flow with a slide-up animation and a fragment swap. Any code other than 0 to
 * 7 expects a DashboardFragment and opens the list of trips waiting for approval.
 */
package app.listeners

import activities.advancepayment.AdvancePaymentsDetailsActivity
import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.organization.CreateOrganization
import activities.purchaserequest.CreatePurchaseRequestActivity
import activities.trip.create.TripCreateActivity
import activities.trip.tripoption.TravelOptionSummaryViewActivity
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import advancepayment.details.AdvancePaymentDetailsFragment
import advancepayment.details.ApprovalFlowFragment
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import app.common.CommentsAnimationListener
import app.gps.DashboardFragment
import zennonix.analytics.EventTracker

class ApprovalClickListener(val action: Int,
                            val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {
            2 -> (target as BaseRecordExpense).resetRecordFields()
            4 -> (target as CreateOrganization).showLogoPickerDialog()




            3 -> (target as ExpenseDetailsActivity).loadReports()
            6 -> (target as TripCreateActivity).setProgressVisible(true)
            // The bottom sheet is collapsed first, so the delete confirmation is not shown on top
            // of an expanded sheet.
            0 -> {
                val activity = (target as AdvancePaymentsDetailsActivity)
                activity.collapseBottomSheet()
                activity.advanceDeleteConfirmDialog()
            }
            7 -> {
                val activity = (target as TravelOptionSummaryViewActivity)
                // The search text is cleared only when it holds text, which avoids calling
                // setText, and firing its TextWatcher callbacks, when the field is already empty.
                if (!activity.mBinding.searchLayout.searchText.text.isNullOrEmpty()) {
                    activity.mBinding.searchLayout.searchText.setText("")
                }
            }
            5 -> {
                val activity = (target as CreatePurchaseRequestActivity)
                activity.showListSelector(activity.pageLayoutType)
            }
            1 -> {
                val paymentDetailsFragment = target as AdvancePaymentDetailsFragment
                val activity = paymentDetailsFragment.detailsActivity
                // If the fragment has no details activity, or the activity has no payment loaded,
                // the click does nothing.
                if (activity?.payment != null) {
                    val approvalSection = activity.mBinding.approvalFlowView.approvalFlowDetails

                    val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
                    animation.duration = 200
                    approvalSection.startAnimation(animation)
                    approvalSection.visibility = View.VISIBLE
                    animation.setAnimationListener(CommentsAnimationListener(approvalSection))

                    approvalSection.let {
                        val supportFragmentManager = activity.supportFragmentManager
                        // The fragment is rebuilt only when it is missing or the status has
                        // changed. Here replace swaps out any fragment already in the container,
                        // and the transaction is not added to the back stack, so Back does not
                        // undo it.
                        if (supportFragmentManager.findFragmentByTag("approvalFlowFragment") == null || activity.statusUpdated) {
                            activity.statusUpdated = false
                            val ft = supportFragmentManager.beginTransaction()
                            val approvalFlowFragment = ApprovalFlowFragment()
                            val approvalPaths = activity.payment?.approval_path
                            val bundle = Bundle()
                            bundle.putSerializable("approvalPaths", approvalPaths)
                            approvalFlowFragment.arguments = bundle
                            ft.replace(R.id.approval_flow_container, approvalFlowFragment, "approvalFlowFragment")
                            ft.commit()
                        }
                    }
                }
            }
            else -> {
                val dashboardFragment = target as DashboardFragment
                // The dashboard event is sent only when the app delegate exists and diagnostics
                // are on. Exceptions are caught, so the list below still opens if tracking fails.
                try {
                    val delegate = BaseAppDelegate.getInstanceOrNull()
                    if (delegate != null && delegate.isDiagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("view_all_approval_pending_trips-DASHBOARD_EVENT", null)
                    }
                } catch (e: Exception) {
                    e.message
                    BaseAppDelegate.getInstanceOrNull()
                }
                // The list arguments request entity code 125, filter rows by the current
                // organization through "companyID=?", sort newest first, and set the type "submt".
                val arguments = Bundle()
                arguments.putInt("entity", 125)
                arguments.putString("title", dashboardFragment.resources.getString(R.string.ze_trip_approvals))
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
