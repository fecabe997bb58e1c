/*
 * A second type-indexed click listener: the integer type picks the class that target is cast to
 * and the action run on click. The actions include showing options or bottom sheets, retrying
 * after a sync failure, leaving a form, opening the privacy page, and resubmitting a report
 * request. Types 0 to 7 map to named screens, and any other value treats target as
 * CreateUserActivity, so a mismatched pair fails the cast on click.
 */
package app.listeners

import activities.GSFragmentActivity
import activities.ListActivity
import activities.errorhandler.AppSyncFailureActivity
import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.record.RecordExpense
import activities.report.ReportDetails
import activities.user.CreateUserActivity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import app.picker.SelectionBottomSheet
import app.travel.settings.TravelDocumentFormFragment
import app.ui3.AppUtils
import com.zoho.expense.R
import com.zoho.finance.activities.PrivacySettingsActivity
import presenter.ZiaAssistantFragment
import settings.traveldocuments.view.BaseSettingsActivity

// Shared click handler; [type] selects which screen [target] is and what the click does.
class DateFieldBinding(@JvmField val type: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as VoidAdvanceFragment).showReceiptOptions()
            1 -> {
                target as AppSyncFailureActivity
                // The network is checked first. When offline, only a short toast is shown.
                if (ExpenseUtil.isNetworkConnected(target)) {
                    // An invited user is sent to GSFragmentActivity and this screen is finished.
                    // Otherwise the list activity opens and this screen stays in the back stack.
                    if (target.isUserInvitedInOtherOrg) {
                        val intent = Intent(target, GSFragmentActivity::class.java)
                        intent.putExtra("isLogin", false)
                        target.startActivity(intent)
                        target.finish()
                    } else {
                        val listActivityIntent = Intent(target, ListActivity::class.java)
                        listActivityIntent.putExtra("entity", 6)
                        target.startActivity(listActivityIntent)
                    }
                } else {
                    Toast.makeText(target, target.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                target as BaseRecordExpense
                target.errorDialog?.dismiss()
                target.finish()
            }
            3 -> (target as SelectionBottomSheet).binding.k.setText("")
            4 -> {
                target as TravelDocumentFormFragment
                // After the dialog closes, the host's back stack is popped to leave the form; the
                // host must be a BaseSettingsActivity.
                target.leaveDialog?.dismiss()
                (target.activity as BaseSettingsActivity).supportFragmentManager.popBackStack()
            }
            5 -> {
                target as PrivacySettingsActivity
                // A missing preference returns the "" default, so the cast to String holds and the
                // fixed fallback address is used.
                val dcBaseDomain = target.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("dc_basedomain", "") as String
                target.onPrivacyPolicyClicked()
                AppUtils.openInBrowser(target, if (TextUtils.isEmpty(dcBaseDomain)) "https://www.vendor.example/privacy.html" else "https://www.$dcBaseDomain/privacy.html")
            }

            6 -> {
                target as ReportDetails
                target.errorDialog?.dismiss()
                // The same serviceIntent is reused, so each click overwrites entity and entity_id
                // before the service is started and progress is shown.
                target.serviceIntent.putExtra("entity", 50)
                target.serviceIntent.putExtra("entity_id", target.reportDetails?.report_id)
                target.startService(target.serviceIntent)
                target.setProgressVisible(true)
            }

            7 -> {
                target as ZiaAssistantFragment
                val recordExpenseIntent = Intent(target.requireActivity(), RecordExpense::class.java)
                recordExpenseIntent.putExtra("mileage_type", "non_mileage")
                recordExpenseIntent.putExtra("src", "from_page_zia_getting_started")
                target.startActivity(recordExpenseIntent)
            }

            else -> {
                target as CreateUserActivity
                // selectionType is set before setupBottomSheet is called.
                target.selectionType = 1
                target.setupBottomSheet()
            }
        }
    }
}
