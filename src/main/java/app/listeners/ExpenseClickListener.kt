/*
 * Dispatches a click to one of eleven actions on different screens or dialogs, chosen by the
 * integer source fixed at construction. Each action casts the stored instance to the type that
 * source needs. The caller must pair the source with the matching instance; otherwise the cast
 * throws ClassCastException when the view is clicked. Source 0 builds a non-cancelable reject
 * dialog, shaped like the undo-payment dialog of AdvanceClickListener, whose confirm handling is
 * delegated to DialogPositiveShowListener.
 */
package app.listeners

import activities.AdvancePaymentsListActivity
import activities.advancepayment.AdvancePaymentsDetailsActivity
import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.organization.CreateOrganization
import activities.purchaserequest.CreatePurchaseRequestActivity
import activities.report.ReportDetails
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.home.HomeFragment
import app.trip.listener.SeatPreferenceItemClickListener
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import zennonix.analytics.EventTracker
import traveldetails.view.EditTravelDetailsFragment

class ExpenseClickListener(source: Int, instance: Any) : View.OnClickListener {
    private val mSource: Int = source
    private val instance: Any = instance

    override fun onClick(view: View) {
        when (mSource) {
            // Reject Button
            0 -> {
                (instance as AdvancePaymentsDetailsActivity).apply {
                    collapseBottomSheet()
                    val builder = AlertDialog.Builder(this)
                    val reason = LayoutInflater.from(this)
                            .inflate(R.layout.rejection_reason, null)
                    val edit_text_reject = reason.findViewById<View>(R.id.reason) as EditText
                    (reason.findViewById<View>(R.id.reason_sub_title) as TextView).text = appResources().getString(R.string.reject_reason)
                    builder.setPositiveButton(appResources().getString(R.string.confirm),null)
                    val alert = builder.create()
                    alert.setView(reason)
                    alert.setTitle(getString(R.string.reject))
                    alert.setCancelable(false)
                    // The show listener gets the reason field and the activity; the positive
                    // button's null listener leaves confirm handling to it.
                    alert.setOnShowListener(DialogPositiveShowListener(edit_text_reject, this))
                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.zohoinvoice_android_common_cancel), DismissClickListener())
                    alert.show()
                }
            }

            // Dismiss install alert
            1 -> {
                (instance as HomeFragment).apply {
                    // The banner is hidden before the try block, so it disappears even if the
                    // analytics call throws.
                    mBinding.banner.root.visibility = View.GONE
                    try {
                        val delegate = BaseAppDelegate.getInstance()
                        // The event is sent only when the delegate exists and analytics is
                        // enabled.
                        if (delegate != null && delegate.isAnalyticsEnabled) {
                            EventTracker.trackEvent("dismiss_install_alert-IN_APP_UPDATE", null)
                        }
                    } catch (e: Exception) {
                        e.message
                        BaseAppDelegate.getInstance()
                    }
                }
            }

            2 -> {
                (instance as BaseRecordExpense).setReferenceText("")
            }

            3 -> {
                (instance as ExpenseDetailsActivity).apply {
                    // The divider's visibility, read at click time, picks which action runs; this
                    // branch does not change it.
                    if(mBinding.topDivider.visibility == View.VISIBLE) {
                        resetActionMenu()
                    }else {
                        showCloseIcon()
                    }
                }

            }

            4 -> {
                (instance as EditTravelDetailsFragment).apply {
                    setupPickerList(1015)
                }
            }

            5 -> {
                (instance as CreateOrganization).apply {
                    // Same pattern as the organization branch of AdvanceClickListener, but with
                    // list type 4 instead of 3.
                    selectedListType = 4
                    showSelectionList()
                }
            }

            6 -> {
                (instance as CreatePurchaseRequestActivity).apply {
                    errorDialog?.dismiss()
                    // Unlike source 5 of AdvanceClickListener, the activity stays open; pending
                    // requests are cancelled instead of finishing it.
                    presenter.cancelRequests()
                }
            }
            // Here the instance is the dialog itself, so the click only closes it.
            7 -> (instance as AlertDialog).dismiss()

            // Open Unapplied Advances
            8 -> {
                (instance as ReportDetails).apply {
                    val intent = Intent(this, AdvancePaymentsListActivity::class.java)
                    // Both values come through safe calls, so the extras are null when there are
                    // no report details; the list screen's result comes back under request code 5.
                    intent.putExtra("advance_array_list", reportDetails?.unAppliedAdvanceList)
                    intent.putExtra("report_id", reportDetails?.report_id)
                    startActivityForResult(intent, 5)
                    dismissProgressDialog()
                }
            }

            //Select Seat Type
            9-> {
                (instance as TripCreateActivity).apply {
                    tripMode = 2
                    // Only the first flight itinerary's formatted seat type is applied, and only
                    // when each link in the chain is non-null; get(0) on an empty list would throw
                    // IndexOutOfBoundsException.
                    getItineraries("flight")?.get(0)?.flight?.seatTypeFormatted?.let {
                        TripCreateActivity.applySeatType(instance,it)
                    }
                    mBinding.sheetFooter.seatList.onItemClickListener = SeatPreferenceItemClickListener(instance)
                }
            }
            else -> {
                (instance as TripDetailsActivity).apply {
                    setSummaryVisible(false)
                }
            }
        }
    }
}
