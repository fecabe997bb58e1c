/*
 * Binds comment history entries to rows that each have a timeline marker. The view type records
 * each row's place in the list and sets the marker's line type once, when the holder is created.
 * Binding then fills the row either as a user comment with coloured @ mentions or as a system
 * entry with its description and comment. The context used for colours is captured in
 * onCreateViewHolder, which RecyclerView calls before binding a new holder.
 */
package commenthistory

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.expense.R
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.views.ZFTimelineView

import java.util.regex.Pattern

import androidx.core.content.ContextCompat

import app.ui3.MarkerIcons

class CommentHistoryAdapter(private val comments: ArrayList<CommentDetails>?) :
    RecyclerView.Adapter<CommentViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder. If it is missing, the null checks in
     * onBindViewHolder skip the colouring.
     */
    private var context: Context? = null

    override fun getItemCount(): Int {
        return comments?.size ?: 0
    }

    // Line type of the timeline marker, chosen by the item's place in the list
    override fun getItemViewType(position: Int): Int {
        // Example with three comments: positions 0, 1 and 2 get types 1, 0 and 2, while a single
        // comment gets 3. Holders are reused only within one view type, so each row keeps the line
        // type set at creation.
        val count = itemCount
        return if (count == 1) {
            3
        } else {
            if (position == 0)
                1
            else if (position == count - 1)
                2
            else
                0
        }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // The marker is rebuilt on every bind, always with the same red colour.
        val marker = MarkerIcons.createActiveMarker(context, R.color.red_label)
        holder.timeMarker?.setMarker(marker)

        val commentUser = holder.userComment
        // Both text views start hidden on every bind, because recycled holders may carry the
        // previous row's visibility.
        commentUser?.visibility = View.GONE
        val commentDescription = holder.commentDescription
        commentDescription?.visibility = View.GONE
        if (!TextUtils.isEmpty(comments?.get(position)?.type) &&
            comments?.get(position)?.type == "user_comments"
        ) {
            if (!TextUtils.isEmpty(comments?.get(position)?.comments)) {
                commentUser?.visibility = View.VISIBLE
                // Mentions are stored in the text as <@name>.
                val pattern = Pattern.compile("<@(.*?)>")
                val matcher = pattern.matcher("${comments?.get(position)?.comments}")
                if (matcher.find()) {
                    // The display text turns <@ into @ and drops every >, including any that do
                    // not close a mention. Example: Hi <@team> and <@lead> becomes Hi @team and
                    // @lead; team is found at 3 and coloured from 3 to 8, and lead at 13 and
                    // coloured from 13 to 18.
                    var userComment = "${comments?.get(position)?.comments}".replace(
                        "<@", "@"
                    )
                    userComment = userComment.replace(">", "")
                    val highlightedComment = SpannableString(userComment)
                    var searchFrom = 0
                    // The matcher keeps scanning the stored text, while the indexes are looked up
                    // in the display text, so each group name is matched in its @ form.
                    do {
                        val user = matcher.group(1)
                        // Each search starts after the previous mention, so a name mentioned twice
                        // is coloured in both places.
                        val userIndex = userComment.indexOf("@${user}", searchFrom)
                        searchFrom = userIndex + user.length + 1
                        context?.let {
                            // The span covers the @ sign and the mentioned name
                            highlightedComment.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.payroll_blue_background
                                    )
                                ),
                                userIndex,
                                userIndex + user.length + 1,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    } while (matcher.find())
                    commentUser?.text = highlightedComment
                } else {
                    commentUser?.text = comments?.get(position)?.comments
                }
            }
        } else {
            // A non-user entry may show a description, a comment, both or neither, each only when
            // non-empty.
            if (!TextUtils.isEmpty(comments?.get(position)?.description)) {
                commentDescription?.text = comments?.get(position)?.description
                commentDescription?.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(comments?.get(position)?.comments)) {
                commentUser?.text = comments?.get(position)?.comments
                commentUser?.visibility = View.VISIBLE
            }

            /* Descriptions of rejections are shown in red, all others in the default color */
            if (!TextUtils.isEmpty(comments?.get(position)?.description) && comments?.get(position)?.description?.contains(
                    "rejected"
                ) == true
            ) {
                context?.let {
                    commentDescription?.setTextColor(it.resources.getColor(R.color.red_label))
                }
            } else {
                context?.let {
                    commentDescription?.setTextColor(it.resources.getColor(R.color.black_semi_transparent))
                }
            }
        }
        // Author and date are set for every type of entry.
        holder.commentedBy.text = comments?.get(position)?.commented_by
        holder.commentedTime.text = comments?.get(position)?.date_formatted
    }

    /**
     * Inflates a row without attaching it and looks up its views once, keeping them in the holder
     * for later binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        context = parent.context
        val inflaterView = LayoutInflater.from(context).inflate(R.layout.history_list_item, parent, false)
        val commentViewHolder = CommentViewHolder(inflaterView)
        commentViewHolder.commentDescription = inflaterView.findViewById(R.id.comment_description)
        commentViewHolder.userComment = inflaterView.findViewById(R.id.user_comment)
        commentViewHolder.commentedBy = inflaterView.findViewById(R.id.commented_by)
        commentViewHolder.commentedTime = inflaterView.findViewById(R.id.commented_time)
        commentViewHolder.timeMarker = inflaterView.findViewById<View>(R.id.time_marker) as ZFTimelineView
        commentViewHolder.timeMarker?.setLineType(viewType);
        return commentViewHolder
    }

}
