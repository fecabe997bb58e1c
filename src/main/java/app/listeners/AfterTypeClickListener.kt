package app.listeners

import activities.ListActivity
import activities.purchaserequest.CreatePurchaseRequestActivity
import activities.purchaserequest.PurchaseRequestDetailsActivity
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import com.zoho.expense.R
import settings.Settings

/**
 * Shared click listener; action picks the branch and target must be the object that branch casts
 * to. Action 1: the settings' currencies row opens the currencies list; action 5: a purchase request's edit.
 */
class AfterTypeClickListener(private val action: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            1 -> (target as Settings).run {
                // Like the other lists opened from settings, the currencies list needs the network.
                if (ExpenseUtil.isNetworkConnected(this)) {
                    val intent = Intent(this, ListActivity::class.java)
                    intent.putExtra("entity", 102)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
            // Action 5: a purchase request's Edit opens its form on the request (which loads and saves it by its id);
            // the details reload when it comes back saved.
            5 -> (target as PurchaseRequestDetailsActivity).run {
                resultLauncher.launch(Intent(this, CreatePurchaseRequestActivity::class.java).putExtra("entity_id", mPstr.entityId))
            }
        }
    }
}
