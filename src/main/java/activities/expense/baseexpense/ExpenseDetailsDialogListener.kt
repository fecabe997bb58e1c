/*
 * Runs the confirmed action for a dialog on the expense details screen, chosen by the event type
 * given at construction. The button index `which` is never read, so whatever button this listener
 * is attached to performs the action. Type 0 deletes the expense: it sends a server request when a
 * server id exists, or otherwise wipes the locally stored records and closes the screen. Type 1
 * releases any pending tax entry and then posts the expense ids against its report. Type 2 posts
 * the record and account ids and hides the attachment view at once. All three read state through
 * the activity's presenter.
 */
package activities.expense.baseexpense

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.Toast
import com.zoho.expense.R
import app.expense.details.MileageOperations
import core.network.client.NetworkRequest
import app.ui3.AppUtils

internal class ExpenseDetailsDialogListener(
        private val eventType: Int,
        private val activity: ExpenseDetailsActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (eventType) {
            0 -> {
                // The server id takes priority over the local reference id. If both are empty,
                // nothing happens apart from the dialog closing.
                if (!TextUtils.isEmpty(activity.mPstr.details?.expenseId)) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        val presenter = activity.mPstr
                        // The !! holds because the expense id was just checked as non-empty, which
                        // requires details to be non-null.
                        val params = hashMapOf(Pair("entity_id", presenter.details!!.expenseId.toString()))
                        presenter.request
                                .sendDeleteRequest(
                                        8,
                                        presenter.details?.expenseId.toString(),
                                        requestTag = "BACKGROUND_REQUEST",
                                        priority = NetworkRequest.Priority.HIGH,
                                        params = params)

                        // The loading state is shown and the screen stays open; unlike the offline
                        // branch, this branch does not finish the activity.
                        activity.toggleLoading(true)
                    } else {
                        Toast.makeText(activity, activity.appResources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
                    }
                } else if (!TextUtils.isEmpty(activity.mPstr.details?.referenceId)) {
                    // Expense exists only offline: drop its stored data
                    val presenter = activity.mPstr
                    // The same reference id is removed from three record stores and one error
                    // store, and then the screen closes immediately.
                    presenter.dataStore.deleteRecord(
                            1,
                            presenter.details?.referenceId.toString(),
                            false, true)
                    presenter.dataStore.deleteRecord(
                            151,
                            presenter.details?.referenceId.toString(),
                            false, true)
                    presenter.dataStore.deleteRecord(
                            149,
                            presenter.details?.referenceId.toString(),
                            false, true)
                    presenter.dataStore.deleteErrorRecord(
                            186,
                            presenter.details?.referenceId.toString()
                    )
                    activity.finish()
                }
            }
            1 -> {
                val presenter = ExpenseDetailsActivity.getPresenter(activity)
                val taxEntry = presenter.taxEntry
                // The release runs only when a tax entry is present; the request below is sent
                // either way.
                if (taxEntry != null)
                    MileageOperations.MileageHelper.release(taxEntry, null, 1, 1, null)
                presenter.request
                        .sendPOSTRequest(185,
                                presenter.details?.reportId.toString(),
                                "&expense_ids=" + presenter.details?.expenseId,
                                "FOREGROUND_REQUEST")
            }
            2 -> {
                val presenter = ExpenseDetailsActivity.getPresenter(activity)
                presenter.request.sendPOSTRequest(108,
                        presenter.details?.recordId.toString(), "&account_id=" + presenter.details?.accountId)
                // The attachment view is hidden straight away, without waiting for the request's
                // response.
                ExpenseDetailsActivity.toggleAttachmentViewOf(activity, false, 1)
            }
            else -> throw NullPointerException()
        }
    }

}
