/*
 * Routes one View click to one of several screen actions: kind picks the branch, and target is
 * cast to the screen class that branch expects. Each branch reads state from that screen or its
 * presenter and then does one thing: toggles a settings section, opens a record screen, returns a
 * split result, shows a dialog, clears a claim type or opens submission. If kind and target's
 * class don't match, the cast throws ClassCastException, so callers must pair them correctly. Any
 * kind outside 0 to 6 falls to the TripDetailsActivity branch.
 */
package app.listeners2

import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.expense.record.RecordExpense
import activities.expense.record.RecordMileage
import activities.expense.record.RecordPerdyme
import activities.expense.splitexpense.AddSplitExpenseActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import activities.receipt.PreviewReceiptPhotoActivity
import activities.report.CreateReport
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import app.common.DialogHelper
import app.common.ExpenseUtil
import app.listeners.ActionClickListener2

import com.zoho.expense.R

import settings.Settings

// Shared click listener: kind selects the handler, target is the screen it acts on.
class ActionClickListener3(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val settings1 = (target as Settings)
                
                val binding = settings1.mBinding

                // A visible section is collapsed (false). Any other visibility, GONE or INVISIBLE,
                // expands it (true).
                if (binding.mySettingsView.getVisibility() == View.VISIBLE) {
                    settings1.toggleSection(binding.mySettingsView, binding.mySettingsViewCollapsableButton, false)
                } else {
                    settings1.toggleSection(binding.mySettingsView, binding.mySettingsViewCollapsableButton, true)
                }
            }

            1 -> {
                val activity = target as ExpenseDetailsActivity
                val kt = activity
                val presenter = kt.mPstr
                val expenseDetails = presenter.expenseDetails

                val z: Boolean

                // z decides whether editing may start now. Per-diem entries always need a
                // connection. A null mileageType compares as not equal, so it moves on to the
                // policy check.
                if (expenseDetails?.mileageType.equals("per_diem", false)) {
                    z = ExpenseUtil.isNetworkConnected(kt)
                } else if (!TextUtils.isEmpty(expenseDetails?.policyId)) {
                    // Editing under a policy other than the user's default needs a connection.
                    if (expenseDetails?.policyId != presenter.prefs.getString("user_default_policy_id", "") as String) {
                        z = ExpenseUtil.isNetworkConnected(kt)
                    } else {
                        z = true
                    }
                } else {
                    // An expense with no policy id can be edited offline.
                    z = true
                }
                if (z) {

                    // Screen choice: "per_diem" opens RecordPerdyme. Any type other than
                    // "non_mileage" that has a non-empty distance opens RecordMileage. Everything
                    // else opens RecordExpense. For example, a null mileageType with distance "12"
                    // gives !false and a non-empty distance, so it goes to RecordMileage.
                    val intent: Intent?


                    intent = if (expenseDetails?.mileageType.equals("per_diem", false)) {
                        Intent(kt, RecordPerdyme::class.java)
                    } else if (!expenseDetails?.mileageType.equals("non_mileage", false) && !TextUtils.isEmpty(
                            expenseDetails?.distance
                        )
                    ) {
                        Intent(kt, RecordMileage::class.java)
                    } else {
                        Intent(kt, RecordExpense::class.java)
                    }

                    // Synced expenses are found by expenseId. Unsynced ones fall back to
                    // offlineRefId, and the isOffline extra below records which of the two was
                    // sent.
                    val str = if (!TextUtils.isEmpty(expenseDetails?.expenseId)) {
                        expenseDetails?.expenseId
                    } else {
                        expenseDetails?.offlineRefId
                    }

                    intent.putExtra("entity_id", str)
                    intent.putExtra("isOffline", TextUtils.isEmpty(expenseDetails?.expenseId))
                    intent.putExtra("src", presenter.fromPage)
                    // Request code 1 lets the activity pick out this edit's result in its result
                    // handler.
                    kt.startActivityForResult(intent, 1)
                } else {

                    // This is reached only when a connection is required and none is available.
                    Toast.makeText(kt, kt.requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }

            }

            2 -> {
                val activity = target as AddSplitExpenseActivity
                val kt = activity
                val presenter = kt.mPstr

                // The customer and project fields are never replaced here. Only other non-empty
                // custom field ids are.
                if (!TextUtils.isEmpty(kt.customFieldId) && kt.customFieldId != kt.requireResources().getString(R.string.customer) && kt.customFieldId != kt.requireResources().getString(R.string.ze_project_label)) {
                    var custIndex = 0

                    // The !! throws if the expense or its custom field list is null.
                    val coma = presenter.expense?.customFields?.size!!

                    // The whole list is scanned, so every entry whose id matches is overwritten
                    // with the first element the callback returns, not just the first match.
                    while (custIndex < coma) {
                        val value = presenter.expense?.customFields?.get(custIndex)?.customfield_id

                        if (value == kt.customFieldId) {
                            val arr = presenter.callback?.getCustomFields()
                            if (arr != null) {
                                val ele = arr[0]
                                if (ele != null) {
                                    presenter.expense?.customFields?.set(custIndex, ele)
                                }
                            }
                        }

                        custIndex++
                    }
                }

                val intent = Intent()
                intent.putExtra("expense_details", presenter.expense)
                // The index from the launching intent is passed back unchanged, defaulting to 0,
                // so the caller knows which split entry to replace.
                intent.putExtra("index", presenter.intent.getIntExtra("index", 0))
                // -1 is Activity.RESULT_OK.
                kt.setResult(-1, intent)
                kt.finish()

            }

            3 -> {
                val activity = target as PurchaseRequestDetailsActivity
                val kt = activity

                // The bottom sheet is collapsed before the confirmation dialog appears.
                kt.collapseBottomSheet()

                val approverInfo = kt.getNextApproverInfo()

                val str4 = kt.getString(R.string.final_approval)

                // The approver's two values are wrapped in bold tags. For example, first "A" and
                // second "B" give " <b>A (B)</b>" inside the confirmation text.
                val str5 = kt.requireResources().getString(R.string.ze_common_final_approve_confirmation, kt.requireResources().getString(R.string.ze_purchase_request_small_label),
                    " <b>" + approverInfo.first + " (" + approverInfo.second + ")</b>"
                )

                val string = kt.requireResources().getString(R.string.confirm)
                val str6 = kt.getString(R.string.zohoinvoice_android_login_password_reset_notnow)
                // The dialog buttons are handled by ActionClickListener2 with kind 5 and this
                // activity. The dialog is kept in errorDialog so the activity can refer to it
                // later.
                kt.errorDialog = DialogHelper.showDialog(kt, false, str4,
                    str5, string, str6,
                    ActionClickListener2(5, kt)
                )
                kt.errorDialog!!.show()
            }

            4 -> {
                val activity = target as PreviewReceiptPhotoActivity
                val kt = activity

                // Type 3 with more than one attachment takes the multipage path. With exactly one
                // it falls through to the general branch below. With zero attachments neither
                // branch runs and the click does nothing.
                if (kt.type == 3) {
                    val attachments = kt.attachments
                    if ((attachments?.size ?: 0) > 1) {

                        val intent = Intent(kt, RecordExpense::class.java)
                        intent.putExtra("src", kt.src)
                        intent.putExtra("is_multipage", true)

                        // If adding an extra fails, the message is shown as a toast, but the
                        // record screen is still started with whatever extras were added.
                        try {
                            intent.putExtra("document_list", kt.attachments)
                            intent.putExtra("description", kt.description)
                            if (kt.reportId.isNotEmpty()) {
                                intent.putExtra("report_id", kt.reportId)
                            }

                        } catch (e: Exception) {
                            Toast.makeText(kt, e.message, Toast.LENGTH_SHORT).show()
                        }

                        kt.startActivity(intent)
                        // The preview closes right after launching the record screen, so going
                        // back doesn't return to it.
                        PreviewReceiptPhotoActivity.finishWithResult(kt, true)
                        // This return stops the general branch below from starting a second
                        // RecordExpense.
                        return
                    }
                }

                // Unlike the multipage path, is_multipage is not set here, so the record screen
                // gets the default for that extra.
                if ((kt.attachments?.size ?: 0) > 0) {
                    val intent2 = Intent(kt, RecordExpense::class.java)
                    intent2.putExtra("src", kt.src)

                    try {
                        intent2.putExtra("document_list", kt.attachments)
                        intent2.putExtra("description", kt.description)
                        if (kt.reportId.isNotEmpty()) {
                            intent2.putExtra("report_id", kt.reportId)
                        }

                    } catch (e: Exception) {
                        Toast.makeText(kt, e.message, Toast.LENGTH_SHORT).show()
                    }

                    kt.startActivity(intent2)
                    PreviewReceiptPhotoActivity.finishWithResult(kt, true)
                }

            }

            5 -> {
                val activity = target as CreateReport
                val kt = activity
                // The only effect of this click is to clear the report's claim type.
                kt.clearClaimType()
            }

            6 -> {
                val activity = target as TripCreateActivity
                val kt = activity
                // Shows a yes/no warning without a title, passing otherPreferredAirport and the
                // activity's dialogListener. The dialog is stored in airportDialog, and the !!
                // below assumes it was created.
                kt.airportDialog = DialogHelper.showWarningWithoutTitle(kt, activity.getString(R.string.ze_set_other_preferred_airport),
                    activity.getString(R.string.zohoinvoice_android_common_yes),
                    activity.getString(R.string.zohoinvoice_android_common_no),
                    kt.otherPreferredAirport, kt.dialogListener
                )
                kt.airportDialog!!.show()

            }

            else -> {
                val activity = target as TripDetailsActivity
                val kt = activity
                // The fallback kind just opens the trip's submission screen.
                kt.openSubmissionScreen()

            }
        }
    }
}
