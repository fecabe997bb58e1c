/*
 * Binds a list of comment records to timeline rows in a RecyclerView, with each row showing
 * author, date, avatar or marker, formatted text and action icons. onCreateViewHolder inflates the
 * row, wires every clickable icon to the holder and fixes the timeline line style from the view
 * type. onBindViewHolder then picks a state for the row: loaded, deleting, retry, or shimmer
 * placeholder. It renders mention markup and decides, by package-name prefix, who may delete. The
 * comment list is shared and mutable, so retryAdding and the callers change entries in place and
 * then trigger a rebind.
 */
package app.lookup

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.autocomplete.CommentActionListener
import app.comments2.CommentViewHolder
import app.ui3.AppUtils
import app.ui3.MarkerIcons
import com.zoho.expense.R
import com.zoho.expense.R.id as ResourceIds
import com.zoho.finance.model.comments.CommentDetails
import java.net.URLDecoder
import java.util.regex.Pattern

class CommentListAdapter(
    val comments: ArrayList<CommentDetails>,
    private val allowDelete: Boolean,
    private val canEdit: Boolean,
    private val useMarker: Boolean,
    private val markerColor: Int,
    private val transactionTypes: ArrayList<String>?,
    val listener: CommentActionListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder. RecyclerView always creates a holder before binding it, so
     * onBindViewHolder can rely on this being initialised.
     */
    lateinit var mContext: Context

    override fun getItemCount(): Int = comments.size

    // Timeline line type: 3 for a single item, 1 for the first, 2 for the last, 0 otherwise
    override fun getItemViewType(position: Int): Int {
        val len = comments.size
        var tv = 0
        // The single-item check comes first, so the only item of a one-item list gets 3 rather
        // than 1. With four items, positions 0, 1, 2 and 3 give 1, 0, 0 and 2. Holders are
        // recycled only within the same view type, so the line style fixed at creation stays
        // correct.
        if (len == 1) {
            tv = 3
        } else if (position == 0) {
            tv = 1
        } else if (position == len - 1) {
            tv = 2
        }
        return tv
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = viewHolder as CommentViewHolder
        if (comments.size > 0) {
            // Weight 1 lets the comment text fill the width left over in the row, keeping a 10dp
            // gap on its right. These params are reapplied on every bind.
            val layoutParams1 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            layoutParams1.setMargins(0, 0, AppUtils.dpToPx(10.0f), 0)
            vHolder.subtitleText.layoutParams = layoutParams1

            val createdBy = !TextUtils.isEmpty(comments[position].commented_by)
            val color = markerColor
            val enableMarkers = useMarker

            // A row counts as loaded when it has an author or a formatted date, or while it is
            // being deleted. Anything else is treated as a pending entry that shows a placeholder
            // or a retry state.
            if (createdBy || !TextUtils.isEmpty(comments[position].date_formatted) || comments[position].loadingWhileDeleteingComments) {
                // While a delete is in progress the row is dimmed to 30% with a spinner, and the
                // delete icon is hidden so it cannot be tapped twice.
                if (comments[position].loadingWhileDeleteingComments) {
                    vHolder.container.alpha = 0.3f
                    vHolder.progressBar.visibility = View.VISIBLE
                    vHolder.deleteIcon.visibility = View.GONE
                } else {
                    vHolder.container.alpha = 1f
                    vHolder.progressBar.visibility = View.GONE
                    if (allowDelete) {
                        vHolder.deleteIcon.visibility = View.VISIBLE
                    }
                }
                vHolder.shimmerLayout.stopShimmer()
                vHolder.tagsLayout.visibility = View.VISIBLE
                vHolder.shimmerLayout.visibility = View.GONE
                vHolder.titleText.text = comments[position].commented_by
                vHolder.commentText.text = comments[position].date_formatted

                var imagePath = ""
                if (!TextUtils.isEmpty(comments[position].photo_url)) {
                    imagePath = comments[position].photo_url ?: ""
                }
                // The avatar is used only when markers are off and a photo URL exists. For
                // example, a photo_url whose query holds ID=42 passes "42" to the thumbnail
                // builder.
                if (enableMarkers || TextUtils.isEmpty(imagePath)) {
                    vHolder.timelineView.setMarker(MarkerIcons.createActiveMarker(mContext, color))
                } else {
                    val params: Uri = Uri.parse(imagePath)
                    val userId: String? = params.getQueryParameter("ID")
                    vHolder.timelineView.setImageView(AppUtils.buildContactsThumbUrl(mContext, userId))
                }
            } else {
                vHolder.container.alpha = 1f
                vHolder.progressBar.visibility = View.GONE
                // A failed entry shows its real layout without a shimmer, so the retry action
                // further down is visible. Otherwise the shimmer animates until the data arrives.
                if (comments[position].showRetryOption) {
                    vHolder.shimmerLayout.stopShimmer()
                    vHolder.tagsLayout.visibility = View.VISIBLE
                    vHolder.shimmerLayout.visibility = View.GONE
                } else {
                    vHolder.shimmerLayout.visibility = View.VISIBLE
                    vHolder.tagsLayout.visibility = View.GONE
                    vHolder.shimmerLayout.startShimmer()
                }
                if (enableMarkers) {
                    vHolder.timelineView.setMarker(MarkerIcons.createActiveMarker(mContext, color))
                } else {
                    vHolder.timelineView.setImageView("")
                }
            }

            // The text source is chosen in priority order: plain comments, then the HTML form,
            // then description. If all three are empty, the text stays empty.
            var textComments = "";
            if (!TextUtils.isEmpty(comments[position].comments)) {
                textComments = comments[position].comments ?: ""
            } else if (!TextUtils.isEmpty(comments[position].htmlFormatComment)) {
                textComments = comments[position].htmlFormatComment ?: ""
            } else if (!TextUtils.isEmpty(comments[position].description)) {
                textComments = comments[position].description ?: ""
            }

            // Mentions written as @[user#id#name] are shown as an underlined, link-coloured "@name"
            val regex = "@\\[user#(\\d+)#([^\\]]+)]"
            // The HTML is parsed before mentions are searched, so match positions refer to the
            // rendered text.
            val htmlText = HtmlCompat.fromHtml(textComments, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val spannable = SpannableStringBuilder(htmlText)

            val pattern = Regex(regex)
            var offset = 0
            // Each replacement changes the text length, but the matches were found in the
            // unchanged htmlText, so offset shifts later ranges. For example, in "Hi
            // @[user#12#Ann] ok" the match spans 3..16 (14 chars) and becomes "@Ann" (4 chars).
            // That makes offset -10 for any later match.
            pattern.findAll(htmlText).forEach { matchResult ->
                val userName = URLDecoder.decode(matchResult.groupValues[2].replace('+', ' '), "UTF-8")
                val start = matchResult.range.first + offset
                val end = matchResult.range.last + 1 + offset

                spannable.setSpan(UnderlineSpan(), start, end, 0)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.zf_link_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val replacedString = "@$userName"
                spannable.replace(start, end, replacedString)

                offset += replacedString.length - matchResult.value.length
            }

            vHolder.subtitleText.text = spannable

            // The retry action appears only on entries flagged for retry.
            vHolder.detailsIcon.visibility = if (comments[position].showRetryOption) View.VISIBLE else View.GONE
            // The link to the related transaction appears only when both the type and the entity
            // id are present and the type is in the allowed list. A null list always hides it.
            vHolder.amountText.visibility = if (!TextUtils.isEmpty(comments[position].transaction_type) && !TextUtils.isEmpty(comments[position].entity_id) && transactionTypes != null && transactionTypes.contains(comments[position].transaction_type)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val packageName = mContext.packageName
            // Delete rules are skipped for a row being deleted, so the hidden delete icon set
            // above is not shown again.
            if (!comments[position].loadingWhileDeleteingComments) {
                // Under this package prefix, only the signed-in user's own comments can be deleted
                // or expanded. The user is matched against "user_id" in ServicePrefs.
                if (packageName.startsWith("com.zoho.expense", false)) {
                    val pref = mContext.getSharedPreferences("ServicePrefs", 0)
                    vHolder.deleteIcon.visibility = if (allowDelete && canEdit && comments[position].commented_by_id == pref.getString("user_id", "")) View.VISIBLE else View.GONE
                    vHolder.expanded = comments[position].commented_by_id == pref.getString("user_id", "")

                    // This branch replaces the mention-formatted subtitle set above with its own
                    // rendering of <@name> markup.
                    val commentValueExpense = comments[position].comments ?: ""
                    val matcher = Pattern.compile("<@(.*?)>").matcher(commentValueExpense)
                    if (matcher.find()) {
                        val result = comments[position].comments.toString().replace("<@", "@").replace(">", "")
                        val spanString = SpannableString(result)
                        var searchFrom = 0
                        // Each name is located from searchFrom, so repeated names colour
                        // successive occurrences. For example, "Hi <@Ann> and <@Bo>" becomes "Hi
                        // @Ann and @Bo", with spans 3..7 and then 12..15.
                        do {
                            val str = matcher.group(1)
                            val indexStart = result.indexOf("@$str", searchFrom)
                            searchFrom = indexStart + str.length + 1
                            spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.payroll_blue_background)), indexStart, indexStart + str.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        } while (matcher.find())
                        vHolder.subtitleText.text = spanString
                    } else if (comments[position].comments != null) {
                        vHolder.subtitleText.text = comments[position].comments
                    }
                } else if (packageName.startsWith("com.zoho.invoice", false) ||
                    packageName.startsWith("com.zoho.books", false) ||
                    packageName.startsWith("com.zoho.inventory", false) ||
                    packageName.startsWith("com.zoho.zsm", false)) {
                    // Under these prefixes, deletion needs edit rights and a comment that was
                    // either added as a comment or has a type other than client, system or
                    // securepage. An empty type falls through to hidden unless the operation is
                    // comment_added.
                    if (allowDelete && canEdit && (comments[position].operation_type == "comment_added" ||
                                (!TextUtils.isEmpty(comments[position].comment_type) &&
                                        comments[position].comment_type != "client" &&
                                        comments[position].comment_type != "system" &&
                                        comments[position].comment_type != "securepage"))) {
                        vHolder.deleteIcon.visibility = View.VISIBLE
                        vHolder.expanded = true
                    } else {
                        vHolder.deleteIcon.visibility = View.GONE
                        vHolder.expanded = false
                    }
                } else {
                    // For any other package, edit rights alone decide delete and expand.
                    vHolder.deleteIcon.visibility = if (allowDelete && canEdit) View.VISIBLE else View.GONE
                    vHolder.expanded = canEdit
                }
            }

            val isSystemComment = comments[position].comment_type == "system"
            // A resend icon appears only for system comments whose transaction type is "whatsapp".
            if (isSystemComment && comments[position].transaction_type == "whatsapp") {
                vHolder.retryIcon.visibility = View.VISIBLE
                vHolder.retryIcon.tag = comments[position].comment_id
            } else {
                vHolder.retryIcon.visibility = View.GONE
            }

            // The comment id is stored on each clickable view so the holder's shared click handler
            // can tell which comment was tapped.
            vHolder.deleteIcon.tag = comments[position].comment_id
            vHolder.detailsIcon.tag = comments[position].comment_id
            vHolder.amountText.tag = comments[position].comment_id
        }
    }

    /** The comment [commentId] is sent again: its row loads instead of offering the retry. */
    fun retryAdding(commentId: String) {
        // Only the first entry with this id changes, and an unknown id changes nothing. The whole
        // list is still rebound, so the row moves from retry to shimmer.
        comments.firstOrNull { it.comment_id == commentId }?.showRetryOption = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = viewGroup.context
        val inflater = LayoutInflater.from(mContext)
        val row = inflater.inflate(R.layout.zf_comment_info_view, viewGroup, false)
        val holder = CommentViewHolder(row)
        holder.presenter = this
        holder.container = row.findViewById(ResourceIds.zf_comments_item_root_layout)
        holder.progressBar = row.findViewById(ResourceIds.comment_loading)
        holder.actionsLayout = row.findViewById(ResourceIds.view_foreground)
        holder.tagsLayout = row.findViewById(ResourceIds.commented_info)
        holder.shimmerLayout = row.findViewById(ResourceIds.loading_view)
        holder.titleText = row.findViewById(ResourceIds.commented_by)
        holder.subtitleText = row.findViewById(ResourceIds.commented_value)
        holder.commentText = row.findViewById(ResourceIds.commented_date)
        holder.amountText = row.findViewById(ResourceIds.view_details)
        holder.deleteIcon = row.findViewById(ResourceIds.delete_comment)
        holder.detailsIcon = row.findViewById(ResourceIds.retry_adding)
        holder.retryIcon = row.findViewById(ResourceIds.show_details_icon)
        // The holder is the click listener for all four action views, and it reaches this adapter
        // through presenter.
        holder.deleteIcon.setOnClickListener(holder)
        holder.detailsIcon.setOnClickListener(holder)
        holder.amountText.setOnClickListener(holder)
        holder.retryIcon.setOnClickListener(holder)
        holder.timelineView = row.findViewById(ResourceIds.time_marker)
        // The line style is chosen once, from getItemViewType, when the holder is created.
        holder.timelineView.initLine(viewType)
        return holder
    }
}
