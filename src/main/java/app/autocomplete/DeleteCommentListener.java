/*
 * Confirms a comment deletion from a dialog button: it marks the comment as being deleted,
 * refreshes the whole list and then passes the id to the fragment's listener through
 * onCommentRetry.
 */
package app.autocomplete;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.finance.model.comments.CommentDetails;

public final class DeleteCommentListener implements DialogInterface.OnClickListener {
    public final String commentID;
    public final CommentsFragment fragment;

    public DeleteCommentListener(CommentsFragment commentsFragment, String str) {
        this.fragment = commentsFragment;
        this.commentID = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommentsFragment commentsFragment = this.fragment;
        String str = this.commentID;
        CommentDetails findCommentDetails = commentsFragment.findCommentDetails(str);
        // Setting the flag first makes CommentSwipeCallback.getMovementFlags return 0 for this
        // row, so it cannot be swiped again while deletion is pending.
        findCommentDetails.setLoadingWhileDeleteingComments(true);
        commentsFragment.getComments().set(commentsFragment.indexOfComment(str), findCommentDetails);
        RecyclerView.Adapter adapter = commentsFragment.adapter;
        if (adapter != null) {
            // A null adapter only skips the refresh; the listener below is still called.
            adapter.notifyDataSetChanged();
        }
        CommentsFragment.CommentsListener commentsListener = commentsFragment.commentsFragment;
        commentsListener.onCommentRetry(str);
    }
}
