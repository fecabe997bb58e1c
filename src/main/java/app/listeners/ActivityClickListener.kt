/*
 * Routes click events for several unrelated screens through one View.OnClickListener. The integer
 * action code picks a branch, and the untyped target is cast to the screen type that branch
 * expects, so the code and target type must be passed as a matching pair or the cast throws
 * ClassCastException. Codes 0 to 6 each handle one screen. Any other code expects a
 * TripMoreDetailsFragment hosted in a TripDetailsActivity. Apart from the two constructor values,
 * the listener holds no state between clicks, so each click acts directly on the target's own
 * fields and views.
 */
package app.listeners

import activities.advancepayment.RecordPaymentActivity
import activities.expense.record.RecordExpense
import activities.expense.splitexpense.SplitExpenseActivity
import activities.report.ReportDetails
import activities.trip.detail.TripDetailsActivity
import analytics.AnalyticsManager
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import advancepayment.details.ApprovalFlowFragment
import com.zoho.zennonix.ui.ZennonixWidget
import com.zoho.expense.R
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.common.BaseAppDelegate
import app.common.CommentsAnimationListener
import java.util.Calendar
import settings.ConsentSettingsFragment
import app.trips.TripMoreDetailsFragment
import app.ui.EndDateSetListener
import app.ui3.ZennonixTracker.getTrackingLevel
import app.ui3.ZennonixTracker.getZuid
import utils.putPreference

class ActivityClickListener(val action: Int,
                            val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {

            // The safe call on errorDialog means a null dialog is skipped and the activity still
            // finishes.
            0 -> {
                val activity = (target as RecordPaymentActivity)
                activity.errorDialog?.dismiss()
                activity.finish()
            }
            1 -> {
                (target as ConsentSettingsFragment).dialog?.cancel()
            }
            2 -> {

                (target as ZennonixWidget).t()
            }
            3 -> {
                (target as RecordExpense).filterTaxOptions(true)
            }
            4 -> {
                val splitExpenseActivity = target as SplitExpenseActivity

                val binding = splitExpenseActivity.mBinding
                // The text is trimmed first, so a from date made only of spaces counts as empty
                // and shows the toast instead of the picker.
                if (!TextUtils.isEmpty(binding.fromDateValue.text.toString().trim())) {
                    val listener = EndDateSetListener(1, splitExpenseActivity)
                    // The picker opens on the date held in mPstr: scrollPosition is used as the
                    // year, pageCursor as the month and nextOffset as the day. DatePickerDialog
                    // expects the month zero-based, so the stored value must already be 0 to 11.
                    val yearDate = splitExpenseActivity.mPstr.scrollPosition
                    val selectedMonth = splitExpenseActivity.mPstr.pageCursor
                    val selectedDay = splitExpenseActivity.mPstr.nextOffset
                    val dialog = DatePickerDialog(splitExpenseActivity, listener, yearDate, selectedMonth,
                            selectedDay)
                    val calendar = Calendar.getInstance()
                    // Calendar.set(year, month, day) takes loadedCount, totalCount and pageLimit,
                    // and keeps the current time of day. minDate therefore blocks every day before
                    // that date, while that date itself can still be picked.
                    calendar.set(splitExpenseActivity.mPstr.loadedCount,
                            splitExpenseActivity.mPstr.totalCount,
                            splitExpenseActivity.mPstr.pageLimit)
                    dialog.datePicker.minDate = calendar.time.time
                    // The dialog itself is passed as the listener for both buttons.
                    // DatePickerDialog handles its own positive button by reporting the chosen
                    // date to EndDateSetListener, and it just closes on the negative button.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                            splitExpenseActivity.requireResources().getString(R.string.zohoinvoice_android_common_ok), dialog)
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                            splitExpenseActivity.requireResources()
                                    .getString(R.string.zohoinvoice_android_common_cancel), dialog)
                    dialog.show()
                } else {
                    Toast.makeText(splitExpenseActivity, splitExpenseActivity.requireResources()
                            .getString(R.string.ze_select_valid_from_date_message), Toast.LENGTH_SHORT)
                            .show()
                }
            }
            5 -> {
                val activity = (target as PrivacySettingsActivity)
                // If the binding or the switch is null, the value counts as unchecked.
                val isChecked = activity.binding?.secondarySwitch?.isChecked ?: false
                val prefs = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

                val editor = prefs.edit()

                // Suffixing the key with getZuid gives each user their own flag inside the
                // "UserPrefs" file.
                val key = "user_diagnostic_details_permission${getZuid(activity)}"
                editor.putBoolean(key, isChecked)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so any later read from the same preferences file sees the new value.
                editor.apply()
                val level = getTrackingLevel(activity)
                // The tracking level is read after the flag is stored, and its code is passed to
                // the AnalyticsManager device state.
                AnalyticsManager.deviceState().setStatus(level.code)
                putPreference(activity.prefs, "user_diagnostic_details_permission${activity.zuid}",
                        activity.binding?.secondarySwitch?.isChecked)
                if (activity.binding?.secondarySwitch?.isChecked == true) {
                    activity.hideKeyboard()

                } else if (activity.binding?.secondarySwitch?.isChecked == false) {
                    activity.requireResources()
                } else {
                    activity.requireResources()
                }
                // Preferences are reloaded on the app delegate after both writes.
                BaseAppDelegate.getInstance().loadPreferences()
            }


            6 -> {
                val activity = (target as ReportDetails)
                if (activity.errorDialog != null) {
                    activity.errorDialog?.dismiss()
                }
                // The extras entity_id (the report id) and entity code 37 go on the existing
                // service intent before the service starts. The progress indicator is then shown
                // while the service runs.
                activity.serviceIntent?.putExtra("entity_id", activity.reportId)
                activity.serviceIntent?.putExtra("entity", 37)
                activity.startService(activity.serviceIntent)
                activity.errorDialog?.cancel()
                activity.setProgressVisible(true)
            }


            else -> {
                // The fragment's context must be a TripDetailsActivity, because all of the work
                // below uses that activity's binding and fragment manager.
                val context = (target as TripMoreDetailsFragment).context
                val tripDetailsActivity = context as TripDetailsActivity

                if (tripDetailsActivity.tripDetails != null) {

                    // The summary layout slides up over 200 ms. It is made visible right after the
                    // animation starts, and CommentsAnimationListener is attached to that
                    // animation.
                    val summaryView = tripDetailsActivity.binding.summaryLayout.root

                    val animation = AnimationUtils.loadAnimation(tripDetailsActivity, R.anim.slide_up)
                    animation.duration = 200
                    summaryView.startAnimation(animation)
                    summaryView.visibility = View.VISIBLE
                    animation.setAnimationListener(CommentsAnimationListener(summaryView))

                    summaryView.let {
                        val supportFragmentManager = tripDetailsActivity.supportFragmentManager
                        // A new approval flow fragment is built only if none is tagged yet or the
                        // trip status has changed. Resetting the flag means later clicks reuse the
                        // fragment already there.
                        if (supportFragmentManager.findFragmentByTag("approvalFlowFragment") == null || tripDetailsActivity.isStatusUpdated) {
                            tripDetailsActivity.isStatusUpdated = false
                            // Popping the back-stack entry of that name, inclusive, removes the
                            // earlier instance first, so the container never holds two approval
                            // flow fragments.
                            supportFragmentManager.popBackStackImmediate("approvalFlowFragment",
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            val ft = supportFragmentManager.beginTransaction()
                            val approvalFlowFragment = ApprovalFlowFragment()
                            val approvalPaths = tripDetailsActivity.tripDetails?.approval_path
                            val bundle = Bundle()
                            // The trip's approval_path is passed as a Serializable under
                            // "approvalPaths", and a null path is put into the bundle as null.
                            bundle.putSerializable("approvalPaths", approvalPaths)
                            approvalFlowFragment.arguments = bundle
                            ft.add(R.id.approval_flow_container, approvalFlowFragment, "approvalFlowFragment")
                            // Adding the transaction to the back stack lets Back remove the
                            // approval flow fragment again.
                            ft.addToBackStack("approvalFlowFragment")
                            ft.commit()
                        }
                    }
                }
            }
        }
    }
}
