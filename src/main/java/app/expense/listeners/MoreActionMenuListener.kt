package app.expense.listeners

import activities.expense.expensedetails.DuplicateExpenseListActivity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import app.binding.RejectionReasonBinding
import app.common.DialogHelper
import com.zoho.expense.R
import listeners.ExpenseRecord
import org.json.JSONObject
import requests.RequestOptions

/**
 * The more-actions menu of a row on the possible duplicates screen: mark the expense as not a
 * duplicate (request 160), delete it once confirmed (8) or, for an approver, reject it with a
 * reason (51). Each request carries the row's entity_id, which the screen's reply handling reads
 * back to tell the opened expense from the others. Written from its caller and that handling.
 */
class MoreActionMenuListener(
    private val activity: DuplicateExpenseListActivity,
    private val expense: ExpenseRecord,
    private val params: HashMap<String, String>,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.not_a_duplicate -> send(160, HashMap<String, Any>(params))
            R.id.delete_expense -> {
                val dialog = DialogHelper.showDeleteDialog(
                    activity,
                    activity.requireResources().getString(R.string.zohoinvoice_android_common_delete),
                    activity.requireResources().getString(R.string.zohoinvoice_android_common_delete_message),
                ) {
                    activity.errorDialog?.dismiss()
                    send(8, HashMap<String, Any>(params))
                }
                activity.errorDialog = dialog
                dialog.show()
            }
            R.id.expense_reject -> askRejectionReason()
            else -> return false
        }
        return true
    }

    private fun askRejectionReason() {
        val reasonBinding = RejectionReasonBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setView(reasonBinding.rootView)
        dialog.setTitle(activity.getString(R.string.reject))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.requireResources().getString(R.string.confirm)) { _, _ ->
            val reason = reasonBinding.reason.text.toString().trim()
            if (!TextUtils.isEmpty(reason)) {
                val data = HashMap<String, Any>(params)
                // The reason goes in the request's JSON body.
                data["json"] = JSONObject().put("reason", reason).toString()
                send(51, data)
            }
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.zohoinvoice_android_common_cancel)) { _, _ -> }
        dialog.show()
    }

    private fun send(requestId: Int, data: HashMap<String, Any>) {
        activity.setProgressVisible(true)
        val expenseId = expense.expenseId ?: ""
        if (requestId == 8) {
            activity.mAPIController.sendDeleteRequest(requestId, expenseId, "", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE, "", data, "", 0)
        } else {
            // A rejection goes to the expense's reject path, as the details screen sends it.
            val suffix = if (requestId == 51) "/reject" else ""
            activity.mAPIController.sendPostRequest(requestId, expenseId, "&formatneeded=true", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE, suffix, data, "", 0)
        }
    }
}
