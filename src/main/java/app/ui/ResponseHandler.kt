/*
 * Handles a finished response by always hiding the fragment's content container. It then passes
 * the code and message to the activity's handleError, but only when the message is neither null
 * nor empty.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import response.ResponseHolder
import settings.traveldocuments.view.BaseSettingsActivity

class ResponseHandler(val owner: AddDelegateFragment) : (ResponseHolder) -> Unit {
    override fun invoke(result: ResponseHolder) {
        owner.mBinding.contentContainer.visibility = View.GONE
        if (!TextUtils.isEmpty(result.message)) {
            (owner.activity as BaseSettingsActivity).handleError(
                result.code,
                result.message,
                "FOREGROUND_REQUEST"
            )
        }
    }
}
