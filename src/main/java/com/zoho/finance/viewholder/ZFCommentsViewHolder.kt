/*
 * Holds the views of one comment row in a RecyclerView and routes taps on its delete, retry and
 * view-details controls to a shared listener. Each view is looked up once, when the holder is
 * built. The init block then sets up the timeline marker with the row's line index. The click
 * handler picks the listener method by the tapped view's id.
 */
package com.zoho.finance.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.finance.R
import com.zoho.finance.views.ZFTimelineView

/**
 * Item Holder for comments items
 */
class ZFCommentsViewHolder(itemView: View, lineIndex: Int, var mListener: IMyViewHolderClicks) : RecyclerView.ViewHolder(itemView), View.OnClickListener{

    var zfCommentsItemRootLayout: FrameLayout = itemView.findViewById(R.id.zf_comments_item_root_layout)
    var commentLoading: ProgressBar = itemView.findViewById(R.id.comment_loading)
    var view_foreground: LinearLayout = itemView.findViewById(R.id.view_foreground)
    var commented_info: LinearLayout = itemView.findViewById(R.id.commented_info)
    var loading_view: ShimmerFrameLayout = itemView.findViewById(R.id.loading_view)
    var mTimelineView: ZFTimelineView
    var commented_by: TextView = itemView.findViewById(R.id.commented_by)
    var commented_value: TextView = itemView.findViewById(R.id.commented_value)
    var commented_date: TextView = itemView.findViewById(R.id.commented_date)
    var viewDetails: TextView = itemView.findViewById(R.id.view_details)
    var delete_comment:ImageView = itemView.findViewById(R.id.delete_comment)

    var retry_adding: ImageView = itemView.findViewById(R.id.retry_adding)
    var canDelete = false

    /**
     * Registers this holder as the click listener for the three action views; the other views get
     * no click handling here.
     */
    init {
        delete_comment.setOnClickListener(this)
        retry_adding.setOnClickListener(this)
        viewDetails.setOnClickListener(this)
        mTimelineView = itemView.findViewById(R.id.time_marker)
        mTimelineView.initLine(lineIndex)
    }

    /**
     * Delete, retry and view-details each call their own listener method, and a click with any
     * other id does nothing.
     */
    override fun onClick(view: View) {
        if(view.id == R.id.delete_comment) {
            mListener.onDeleteClick(view)
        }else if(view.id == R.id.retry_adding){
            mListener.onRetryClick(view)
        }else if(view.id == R.id.view_details){
            mListener.onViewDetailsClick(view)
        }
    }

    /**
     * Implemented by the code that owns the list; each callback receives the tapped view rather
     * than a position.
     */
    interface IMyViewHolderClicks {
        fun onDeleteClick(view: View?)
        fun onRetryClick(view: View?)
        fun onViewDetailsClick(view: View?)
    }
}
