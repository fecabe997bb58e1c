package listeners

import android.view.View
import api.ApiController
import app.network2.RequestSender
import com.zoho.expense.activities.CustomModuleActivity
import requests.RequestOptions

/**
 * The confirm button of a record's approve dialog; type picks the screen: 2 is a custom module
 * record, which is approved by request 272 on its module and shows progress until the answer.
 */
class ApproveListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            2 -> sendRecordAction(target as CustomModuleActivity, 272)
        }
    }

    companion object {
        /** Sends action [requestCode] on the activity's record, as the reject reason is sent (request 274). */
        @JvmStatic
        fun sendRecordAction(activity: CustomModuleActivity, requestCode: Int) {
            activity.errorDialog?.dismiss()
            val controller: ApiController = activity.mAPIController
            RequestSender.RequestDefaults.submitUpdateWithDefaults(
                controller, requestCode, activity.recordId ?: "", "", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE, null, HashMap(), activity.moduleName ?: "", 288
            )
            activity.setProgressVisible(true)
        }
    }
}
