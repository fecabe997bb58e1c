package actions

import activities.purchaserequest.PurchaseRequestDetailsActivity
import android.view.View

/**
 * An action of the purchase request details sheet; type picks it: 5 forwards the request, the
 * sheet closes and the user picker opens (its choice opens the forward dialog).
 */
class ActionClickListener2(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            5 -> {
                val activity = target as PurchaseRequestDetailsActivity
                activity.collapseBottomSheet()
                activity.showUserPicker()
            }
        }
    }
}
