/*
 * Routes one click to one of several screens: the integer action code picks a branch, and that
 * branch casts the target to the screen type it expects and calls into it. The branches open an
 * expense selection list, clone an expense, open an organization selection list, approve a report,
 * reload a trip through a service, slide up a purchase request's approval sheet, record "maybe
 * later" on the notification permission sheet, and, for any other code, open the dashboard's
 * unreported expenses list. The handler keeps no state of its own and reads and writes only the
 * target's fields. If a code is paired with a target of the wrong type, the cast throws
 * ClassCastException when the view is clicked.
 */
package advancepayment.details

import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.organization.CreateOrganization
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import zennonix.analytics.EventTracker
import app.common.CommentsAnimationListener
import app.common.ExpenseUtil
import app.gps.DashboardFragment
import app.purchaserequest.listeners.PurchaseRequestMoreDetailsFragment
import app.ui3.PreferencesKt
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import androidx.core.app.NotificationManagerCompat

/**
 * The action value fixes which cast runs, so each caller must pass the matching target instance.
 */
class ClickHandler (val action: Int, val target : Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            1 ->{
                (target as BaseRecordExpense).showSelectionList(1023)
            }
            2->{
                (target as ExpenseDetailsActivity).cloneExpense()
            }
            3->{
                (target as CreateOrganization).apply {
                    selectedListType = 6
                    showSelectionList()
                }
            }
            5->{
                (target as ReportDetails).apply {
                    collapseBottomSheet()
                    // The approve dialog opens only when the warning call returns true; a null
                    // attachmentsManager makes the expression null, so no dialog is shown.
                    if(attachmentsManager?.showApplePrivateEmailWarning(getString(R.string.ze_approve_report),getString(R.string.ze_submitter),onHistoryClick) == true){
                        showApproveDialog()
                    }
                }
            }
            6->{
                (target as TripDetailsActivity).apply {
                    // Any error dialog is dismissed before the reload starts, and the progress
                    // indicator is shown until the service reports back.
                    errorDialog?.dismiss()
                    serviceIntent.putExtra("entity", 120)
                    // If tripDetails is null, a null trip id is put into the intent.
                    serviceIntent.putExtra("entity_id", tripDetails?.tripId)
                    startService(serviceIntent)
                    setProgressVisible(true)
                }
            }
            // The target is the fragment, but the work is done on its host, so that host must be a
            // PurchaseRequestDetailsActivity.
            4->{
                (target as PurchaseRequestMoreDetailsFragment).apply {
                    (context as PurchaseRequestDetailsActivity).apply {
                        // This returns from onClick itself, so nothing slides up until a purchase
                        // request has been loaded.
                        if(mPstr.purchaseRequest == null)
                            return
                        val approvalSheet = mBinding.approvalView.approvalContainer
                        val slideUpAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
                        approvalSheet.apply {
                            slideUpAnimation.duration = 200
                            this.startAnimation(slideUpAnimation)
                            // The sheet becomes visible together with the 200 ms slide-up started
                            // just above.
                            visibility = View.VISIBLE
                            slideUpAnimation.setAnimationListener(CommentsAnimationListener(this))
                        }
                        // The approval flow is added only once to the back stack
                        if (supportFragmentManager.findFragmentByTag("approvalFlowFragment") == null) {
                            val t = supportFragmentManager.beginTransaction()
                            val approvalFlowFragment = ApprovalFlowFragment()
                            val bundle = Bundle()
                            // The fragment gets the request's approval path as its "approvalPaths"
                            // argument.
                            bundle.putSerializable("approvalPaths", mPstr.purchaseRequest?.approval_path)
                            approvalFlowFragment.arguments = bundle
                            t.add(R.id.approval_flow_container, approvalFlowFragment, "approvalFlowFragment")
                            // Because it is on the back stack, a back press removes the approval
                            // flow again.
                            t.addToBackStack("approvalFlowFragment")
                            t.commit()
                        }
                    }
                }
            }
            0 -> {
                // "Maybe later" on the notification permission sheet
                (target as NotificationPermissionSheet).apply {
                    // showIfNeeded reads this flag, and once it is true the rationale sheet is
                    // never shown again.
                    PreferencesKt.putPreference(userPrefs, "push_notification_permission_maybe_later", true)
                    bottomSheet?.dismiss()
                    // currentActivity is set only in the permission grant callback, so this status
                    // update happens only after a grant, and only if notifications are still off.
                    val activity = currentActivity
                    if (activity != null && !NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                        activity.viewModel?.valueLiveData?.setValue("notification_bottom_sheet_permission_dismissed")
                    }
                }
            }
            else -> {
                (target as DashboardFragment).apply {
                    // Analytics failures are caught so that the navigation below still runs.
                    try {
                        val delegate = BaseAppDelegate.getInstance()
                        if (delegate != null && delegate.isAnalyticsEnabled) {
                            EventTracker.trackEvent("view_unreported_expenses_from_tile-DASHBOARD_EVENT", null)
                        }
                    } catch (ignored: Exception) {
                        ignored.message
                        BaseAppDelegate.getInstance()
                    }
                    if(ExpenseUtil.isNetworkConnected(mActivity)){
                        val bundle = Bundle()
                        bundle.putInt("entity", 1)
                        bundle.putBoolean("fromdashboard",true)
                        // The list query is entity 1, limited to the current organization's id,
                        // newest first by created_time, with type "unrpt".
                        bundle.putString("selection", "companyID=?")
                        bundle.putString("title", resources.getString(R.string.zohoinvoice_android_common_expenses))
                        bundle.putString("orderby", "created_time DESC")
                        bundle.putStringArray("selectionArgs", arrayOf((mActivity.applicationContext as BaseAppDelegate).orgId))
                        bundle.putBoolean("canShowNavDrawer", false)
                        bundle.putString("type", "unrpt")
                        getHomeFragment().showListFragment(bundle)
                    }else{
                        // When offline, only a short toast is shown and no list opens.
                        Toast.makeText(
                            mActivity,
                            mContext.getString(R.string.need_internet_perform_action),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
