package clicklisteners

import activities.purchaserequest.PurchaseRequestDetailsActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.purchaserequest.listeners.ReasonBoxDialogShowListenerC
import com.zoho.expense.R

/**
 * Marks a purchase request as on hold; type picks the screen: 5 is the request's details, which
 * ask for the reason first (the dialog's confirm button sends it, see ReasonBoxDialogShowListenerC).
 */
class OnHoldClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            5 -> {
                val activity = target as PurchaseRequestDetailsActivity
                activity.collapseBottomSheet()
                val reasonBoxView = LayoutInflater.from(activity).inflate(R.layout.rejection_reason, null)
                val reason = reasonBoxView.findViewById<EditText>(R.id.reason)
                val alertDialog = AlertDialog.Builder(activity)
                    .setPositiveButton(activity.requireResources().getString(R.string.confirm), null)
                    .setNegativeButton(activity.getString(R.string.zohoinvoice_android_common_cancel), null)
                    .create()
                alertDialog.setView(reasonBoxView)
                alertDialog.setTitle(activity.getString(R.string.ze_mark_as_on_hold))
                alertDialog.setCancelable(false)
                alertDialog.setOnShowListener(ReasonBoxDialogShowListenerC(reason, activity))
                alertDialog.show()
            }
        }
    }
}
