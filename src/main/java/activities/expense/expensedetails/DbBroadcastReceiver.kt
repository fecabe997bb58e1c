/*
 * Handles a database broadcast for the expense details screen: it turns off the presenter's
 * offline mode, stores the broadcast entity id, and reloads content only when the broadcast
 * matches the shown expense. Matching uses the offline reference id when both the intent and the
 * loaded expense have one, otherwise the expense id.
 */
package activities.expense.expensedetails

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.expense.listeners.ExpenseDetailsPresenter

internal class DbBroadcastReceiver(private val mActivity: ExpenseDetailsActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!TextUtils.isEmpty(intent.getStringExtra("entity_id").toString() + "")) {
            val mPresenter: ExpenseDetailsPresenter = mActivity.mPstr
            mPresenter.isOfflineMode = false
            mPresenter.entityId = intent.getStringExtra("entity_id")
                .toString() + ""
            if (!TextUtils.isEmpty(intent.getStringExtra(
                    "unique_offline_ref_id"
                )) && !TextUtils.isEmpty(mPresenter.expenseDetails?.offlineRefId)
            ) {
                if (mPresenter.expenseDetails?.offlineRefId == "" + intent.getStringExtra("unique_offline_ref_id")) {
                    mActivity.setupContent()
                }
            } else if (!TextUtils.isEmpty(mPresenter.expenseDetails?.expenseId)) {
                if (mPresenter.expenseDetails?.expenseId == "" + intent.getStringExtra("entity_id")) {
                    mActivity.setupContent()
                }
            }
        }
    }
}
