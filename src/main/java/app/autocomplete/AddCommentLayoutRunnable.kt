package app.autocomplete

import com.zoho.accounts.zohoaccounts.ActionClickListener2
import com.zoho.expense.R

/**
 * Posted on the comments list once it is laid out, when comments may be added (kind 1): the
 * input takes the mention watcher and the send button sends what is typed.
 */
class AddCommentLayoutRunnable(private val kind: Int, private val fragment: CommentsFragment) : Runnable {
    override fun run() {
        if (kind != 1 || !fragment.isAdded) return
        val input = fragment.binding?.rootLayout?.findViewById<com.zoho.finance.views.ZFAutocompleteTextview>(R.id.comment_text)
        fragment.commentInput = input
        input?.addTextChangedListener(fragment.mentionWatcher)
        fragment.getAddCommentBinding()?.sendComment?.setOnClickListener(ActionClickListener2(5, fragment))
    }
}
