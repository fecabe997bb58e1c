package activities

import android.view.View
import com.zoho.expense.activities.CustomModuleActivity
import listeners.ApproveListener

/**
 * The confirm button of a record's recall dialog; type picks the screen: 2 is a custom module
 * record, which is recalled by request 273 on its module.
 */
class ApiLineItem(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            2 -> ApproveListener.sendRecordAction(target as CustomModuleActivity, 273)
        }
    }
}
