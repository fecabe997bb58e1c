/*
 * Treats a non-empty message in the ResponseHolder as an error: it hides the list and passes the
 * code and message to the hosting BaseSettingsActivity. A null or empty message does nothing.
 */
package app.travel.settings

import android.text.TextUtils
import response.ResponseHolder
import settings.traveldocuments.view.BaseSettingsActivity

class ResponseHandler(@JvmField val fragment: TravelDocumentsFragment) : (Any?) -> Any? {

    override fun invoke(o1: Any?): Any? {
        val holder = o1 as ResponseHolder
        if (!TextUtils.isEmpty(holder.getMessage())) {
            fragment.setListVisible(false)
            val activity = fragment.activity
            (activity as BaseSettingsActivity).handleResponseError(holder.getCode(), holder.getMessage(), "FOREGROUND_REQUEST")
        }
        return Unit
    }
}
