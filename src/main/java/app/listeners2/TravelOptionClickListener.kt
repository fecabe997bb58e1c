/*
 * Picks one of nine click actions by the case value fixed at construction and casts context to
 * that action's screen. One branch restarts the app with or without offline data, based on a
 * dialog checkbox. Others build and show a status filter sheet, or show a dialog asking for a
 * reason to cancel a reimbursement. Another slides up a bottom sheet filled with the tapped trip
 * option's summary rows. The clicked view's tag ties that last branch to one trip option, and the
 * else branch runs the privacy dialog's secondary action.
 */
package app.listeners2

import activities.expense.bulkperdiem.RecordBulkDratania
import activities.base.RootActivity
import activities.report.ReportDetails
import activities.trip.tripoption.TravelOptionSummaryViewActivity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import validation.EmptyTextChecker
import app.autocomplete3.AutocompleteFragment
import app.collections.buildFilterList
import app.common.CommentsAnimationListener
import app.expense.list.ExpenseListFragment
import app.picker.FilterSelectionSheet
import app.report.listeners.ReasonBoxShowListener
import app.report.listeners.ReportDetailsDialogClickListener
import app.travel.settings.TravelDocumentFormFragment
import app.ui.AddOutOfOfficeApproverFragment
import app.ui3.ZennonixTracker as AnalyticsTracker
import com.zoho.expense.R
import com.zoho.finance.onboarding.privacy.CNPrivacyTermsDialog
import settings.Settings

class TravelOptionClickListener(val case: Int, val context: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0 -> {
                (context as Settings).apply {
                    val checkbox = dialog?.findViewById<AppCompatCheckBox>(R.id.action_checkbox)
                    // A missing checkbox counts as unchecked, so the app restarts without offline
                    // data; the event tracked always matches the argument passed to restartApp.
                    if (checkbox != null && checkbox.isChecked()) {
                        AnalyticsTracker.trackEvent(resources.getString(R.string.ga_action_refresh_app_with_offline),resources.getString(R.string.ga_category_settings))
                        restartApp(true)
                    } else {
                        AnalyticsTracker.trackEvent(resources.getString(R.string.ga_action_refresh_app_without_offline),resources.getString(R.string.ga_category_settings))
                        restartApp(false)
                    }
                    // dismiss runs only after restartApp returns, and it goes through the safe
                    // call in case dialog is null.
                    dialog?.dismiss()
                }
            }
            1 -> {
                (context as AddOutOfOfficeApproverFragment).apply {
                    if (!TextUtils.isEmpty(userAutoComp.text.toString())) {
                        // Clears any current user selection through the helper's cancel action
                        // before rebuilding the autocomplete, as ExpenseClickListener case 1 does
                        // with a different cancel view.
                        onCancelSelectionClick(mBinding.helper.cancelAction)
                    }
                    setupAutoComplete()
                }
            }
            2 -> {
                (context as RecordBulkDratania).apply {
                    mBinding.rates.apply {
                        // Uses the single-date variant with true and dateView, unlike the pickers
                        // with start and end views in the other listeners' case 2.
                        showDatePickerField(true, dateView)
                    }
                }
            }
            3 -> {
                (context as TravelDocumentFormFragment).apply {
                    updateAttachmentViews(false, false)
                    setProgressVisible(false)
                }
            }
            4 -> {
                (context as ExpenseListFragment).apply {
                    var mBundle = Bundle()
                    // The sheet gets the list type, a status title, and a filter list built from
                    // listType, the host activity as RootActivity, filterModel and
                    // allApprovalsSelected.
                    mBundle.putInt("entity", listType)
                    mBundle.putString("filter_Title", requireContext().getString(R.string.ze_status_text))
                    mBundle.putSerializable(
                        "filter_List", buildFilterList(listType, requireActivity() as RootActivity, filterModel, allApprovalsSelected)
                    )
                    val filterSheet = FilterSelectionSheet()
                    filterSheet.arguments = mBundle
                    // The fragment itself is the listener, so selections come back to it; showing
                    // on childFragmentManager ties the sheet to this fragment's lifecycle.
                    filterSheet.listener = this
                    filterSheet.showSheet(childFragmentManager, "filter")
                }
            }
            5 -> {
                (context as ReportDetails).apply {
                    collapseBottomSheet()
                    // The view is inflated with a null parent because it becomes the dialog's
                    // content through setView.
                    val v2 = LayoutInflater.from(this).inflate(R.layout.rejection_reason, null)
                    val et = v2.findViewById<View>(R.id.reason) as EditText
                    (v2.findViewById<View>(R.id.reason_sub_title) as TextView).text = requireResources().getString(R.string.cancel_reimbursement_reason)
                    val builder = AlertDialog.Builder(this)
                    // The positive button gets no listener here; ReasonBoxShowListener, attached
                    // below, receives the reason field and this screen once the dialog is shown.
                    builder.setPositiveButton(requireResources().getString(R.string.confirm), null)
                    val dialog = builder.create()
                    dialog.setView(v2)
                    dialog.setTitle(getString(R.string.undo_reimbursement))
                    // The dialog is not cancelable, so back presses and outside touches do not
                    // dismiss it.
                    dialog.setCancelable(false)
                    dialog.setOnShowListener(ReasonBoxShowListener(et, this))
                    dialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        getString(R.string.zohoinvoice_android_common_cancel),
                        ReportDetailsDialogClickListener()
                    )
                    dialog.show()
                }
            }
            6 -> {
                (context as AutocompleteFragment).apply {
                    if (!EmptyTextChecker.isEmpty(mBinding.searchText)) {
                        // The field is cleared only when it holds text, so an empty field is left
                        // as it is.
                        mBinding.searchText.setText("")
                    }
                }
            }
            7 -> {
                val activity = context as TravelOptionSummaryViewActivity
                activity.apply {
                    /** show bottom sheet  */
                    mBinding.bottomSheet.sheetContent.apply {

                        val slideUp = AnimationUtils.loadAnimation(
                            activity,
                            R.anim.slide_up
                        )
                        // The 200 ms duration overrides whatever duration R.anim.slide_up defines.
                        slideUp.duration = 200
                        startAnimation(slideUp)
                        // The content is made visible right after the animation starts, so it
                        // shows while it slides in; CommentsAnimationListener gets the sheet
                        // content view.
                        visibility = View.VISIBLE
                        slideUp.setAnimationListener(CommentsAnimationListener(this))
                    }

                    var tag: String = v.tag.toString()
                    // The tapped row's tag is the key used to find the trip option, and it is also
                    // passed to each summary view built below.
                    val option = findTripOption(tag)

                    /** populate details in bottom sheet  */
                    mBinding.bottomSheet.optionsContainer.removeAllViews()
                    // removeAllViews above keeps repeated taps from stacking rows; one view is
                    // added per summary item, and option_summary must be non-null.
                    for (summaryItem in option.option_summary!!) {
                        mBinding.bottomSheet.optionsContainer.addView(buildOptionSummaryView(summaryItem, tag))
                    }
                }
            }
            else -> {
                (context as CNPrivacyTermsDialog).apply {
                    val onPrivacyActionBtnClickListener = completionListener
                    onPrivacyActionBtnClickListener?.onSecondaryAction()
                    // The secondary action runs before dismissal.
                    dismiss()
                }
            }
        }
    }

}
