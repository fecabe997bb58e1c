/*
 * Turns network results for comment requests into CommentsView calls. Request type 1 (add) and
 * type 2 (delete) each read an "id" from the response's dataHash. On success a comment's status is
 * updated; on failure it is replaced or removed. Every call goes to the currently attached view
 * and is skipped when none is attached.
 */
package app.comments

import app.click.BasePresenter
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.fragment.comments.model.CommentsObject
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.response.ResponseHolder
import app.network2.NetworkCallback
import finance.network.FinanceVolleyController

class CommentsPresenter(
) : BasePresenter<CommentsView>(), NetworkCallback {
    /**
     * Filled by the fragment from its arguments before the view is attached.
     */
    var comments: ArrayList<CommentDetails>? = null
    var entityId: String? = null
    var canAddComment: Boolean = false
    var canAddInPortal: Boolean = false
    var canShowDeleteOption: Boolean = false
    var source: String? = null
    var prefixString: String? = null
    /**
     * Must be assigned before any request is sent, or accessing it throws.
     */
    lateinit var volleyController: FinanceVolleyController

    override fun onResult(requestType: Int?, responseParams: Any?, requestTag: String) {
        val responseHolder = responseParams as ResponseHolder
        val requestTypeValue = requestType
        when (requestTypeValue) {
                1 -> { // ADD
                    val view = this.view as CommentsView?
                    if (view != null) {
                        // If dataHash is null or has no "id", toString on null yields the text
                        // "null".
                        val id = responseHolder.dataHash?.get("id").toString()    //No I18N
                        view.showMessage(id)
                    }
                }
                2 -> { // DELETE
                val view = this.view as CommentsView?
                if (view != null) {
                    val id = responseHolder.dataHash?.get("id").toString()    //No I18N
                    view.showEmptyState(id)
                }
            }

        }
        // Runs after both known types and any other request type, passing the error code and
        // message on to the host.
        val view = this.view as CommentsView?
        if (view != null) {
            view.setCommentCount(responseHolder.errorCode, responseHolder.message)
        }
    }

    override fun onError(requestType: Int?, responseParams: Any?) {
        val responseHolder = responseParams as ResponseHolder
        val requestTypeValue = requestType
        when (requestTypeValue) {
            1 -> { // ADD
                val hashMap: HashMap<String, String> = HashMap()
                hashMap["module"] = prefixString ?: ""    //No I18N
                // The error body is parsed as a CommentsObject, whose comment replaces the
                // temporary entry in the list.
                val commentsObject = BaseAppDelegate.logger.fromJson(
                    CommentsObject::class.java,
                    responseHolder.jsonString
                ) as CommentsObject
                val view = this.view as CommentsView?
                if (view != null) {
                    val id = responseHolder.dataHash?.get("id").toString()
                    view.showComment(commentsObject.comment,id)
                }
            }
            2 -> { // DELETE
                val hashMap: HashMap<String, String> = HashMap()
                hashMap["module"] = prefixString ?: ""    //No I18N
                val view = this.view as CommentsView?
                if (view != null) {
                    val id = responseHolder.dataHash?.get("id").toString()
                    // A failed delete removes the comment with this ID from the list fragment.
                    view.showError(id)
                }
            }
        }
    }
}
