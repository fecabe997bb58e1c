package clicklisteners

import activities.purchaserequest.PurchaseRequestDetailsActivity
import android.view.View
import android.widget.Toast
import app.common.ExpenseUtil
import com.zoho.expense.R

/**
 * A custom button of a details sheet; type picks the screen: 4 is the purchase request, whose
 * button (its id in the view's tag) is run on the server, as its custom links are.
 */
class CustomButtonClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            4 -> {
                val activity = target as PurchaseRequestDetailsActivity
                activity.collapseBottomSheet()
                if (ExpenseUtil.isNetworkConnected(activity)) {
                    activity.errorDialog?.dismiss()
                    activity.setProgressVisible(true)
                    activity.mPstr.submitRequestAction(view.tag.toString(), false)
                } else {
                    Toast.makeText(activity, activity.requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
