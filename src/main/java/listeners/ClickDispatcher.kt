/*
 * Runs one of eight click actions, picked by caseId, on a target cast to the screen class for that
 * case. Cases 0 to 6 are fixed, and any other value treats the target as a
 * TravelOptionSummaryViewActivity. A mismatched caseId and target throw at the cast. Cases 0 and 2
 * check connectivity first and show a toast instead when offline.
 */
package listeners

import activities.WrapperFactory
import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.purchaserequest.AddPRLineItemActivity
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import activities.trip.tripoption.TravelOptionSummaryViewActivity
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import app.ui3.AppUtils
import zennonix.analytics.EventTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import requests.RequestOptions
import traveldetails.view.EditTravelDetailsFragment

class ClickDispatcher(@JvmField val caseId: Int, @JvmField val target: Any): View.OnClickListener {

    override fun onClick(v: View?) {
        when(caseId){
            0 -> with(target as BaseRecordExpense){
                // The list opens at once when the expense has no project, when the
                // category_dependent_field preference is false or absent, or when categories are
                // already loaded. Categories are fetched only when none of these holds.
                if(TextUtils.isEmpty(state.expense?.projectId) ||
                        !state.prefs.getBoolean("category_dependent_field", false)){
                    showSelectionList(1003)
                } else {
                    if(state.categories != null){
                        showSelectionList(1003)
                    } else {
                        // When online, the category hint and progress bar show that a fetch is
                        // running, and fetchPolicyDetails starts it. When offline, only a toast
                        // appears and no list opens.
                        if(ExpenseUtil.isNetworkConnected(this)){
                            if(state.categories == null){
                                categoryBinding?.nameText?.hint = requireResources().getString(R.string.ze_fetching_category)
                                categoryBinding?.progressBar?.visibility = View.VISIBLE
                                state.fetchPolicyDetails()
                            }
                        } else {
                            Toast.makeText(this, R.string.need_internet_perform_action, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            1 -> with(target as CalculateDistanceMapFragment){
                openRouteDetail()
            }
            2 -> with(target as ExpenseDetailsActivity) {
                if (ExpenseUtil.isNetworkConnected(this)) {
                    mPstr.apply {
                        val expenseId = expenseDetails?.expenseId
                        if (expenseId != null) {
                            // Example: for expense E with report R, params become what
                            // appendUrlEncodedJson builds for "&expense_ids=" and E, followed by
                            // the part for "&expense_report_id=" and R. Without a report, only the
                            // first part is sent.
                            val paramMap = WrapperFactory.createParamMap("expense_id", expenseId)
                            var params = AppUtils.appendUrlEncodedJson("&expense_ids=", expenseId)
                            if (!TextUtils.isEmpty(expenseDetails?.reportId)) {
                                params += AppUtils.appendUrlEncodedJson("&expense_report_id=", expenseDetails?.reportId)
                            }
                            // Code 210 is sent at HIGH priority, with the expense id also placed
                            // in paramMap.
                            requestManager.submitCreate(210, "", params, "FOREGROUND_REQUEST",
                                    RequestOptions.RequestPriority.HIGH, "", paramMap, "", 0)
                        }
                    }
                    // finish runs whenever the network check passes, even when no expense id was
                    // found. It does not wait for the request's reply.
                    finish()
                } else {
                    Toast.makeText(this, this.requireResources().getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
                }
            }
            3 -> with(target as EditTravelDetailsFragment) {
                countryBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                hideCountryPicker()
            }
            4 -> with(target as AddPRLineItemActivity){
                populateSelectionList(currencyRequestCode)
            }
            5 -> with(target as ReportDetails){
                if(mBinding.topDivider.visibility == View.VISIBLE){
                    setupViews()
                } else {
                    setupToolbar()
                }
            }
            6 -> with(target as TripDetailsActivity){
                EventTracker.trackEvent("fab_train_detail", "TRIP")
                // The event is tracked first. selectedTab is assigned before
                // openItineraryCreation, so it already holds "train" when that call runs.
                selectedTab = "train"
                openItineraryCreation()
            }
            else -> with(target as TravelOptionSummaryViewActivity) {
                mBinding.toggleGroup.selectedOption.isChecked = true
                mBinding.toggleGroup.unselectedOption.isChecked = false
            }

        }
    }
}
