/*
 * Acts as a callback chosen by kind: kind 0 handles a failed request on the approver fragment; any
 * other kind tests a comment against a response's id.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.zoho.finance.model.comments.CommentDetails
import response.ResponseHolder
import settings.traveldocuments.view.BaseSettingsActivity

class CommentIdFilter(private val kind: Int, private val target: Any) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? {
		return when (kind) {
			0 -> {
				value as ResponseHolder
				val fragment = target as AddOutOfOfficeApproverFragment

				fragment.mBinding.container.visibility = View.GONE
				if(!TextUtils.isEmpty(value.message)) {
					(fragment.activity as BaseSettingsActivity).handleError(value.code, value.message, "FOREGROUND_REQUEST")
				}
				Unit
			}
			else -> {
				value as CommentDetails
				// Returns true only when comment_id equals the id string held in the response's
				// dataHash.
				value.comment_id == (target as ResponseHolder).dataHash?.get("id") as String
			}
		}
	}
}
