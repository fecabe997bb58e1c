/*
 * Holds the views of one comment row and routes clicks on its action icons to the CommentsFragment
 * that hosts the clicked view. Each branch finds that fragment with FragmentManager.findFragment,
 * reads the comment id from the clicked view's tag, and copies the comment with
 * cloneForTransaction. Retry puts a copy with the retry option hidden into the fragment's list,
 * refreshes the adapter, then passes the text and id to onCommentAdded. The two details actions
 * pass the comment's entity data to the fragment's listener. The view fields are public and are
 * filled outside this class.
 */
package app.comments2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.expense.R;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.finance.views.ZFTimelineView;

import java.util.Objects;

import app.lookup.CommentListAdapter;
import app.autocomplete.CommentsFragment;

public final class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView commentText;

    public TextView amountText;

    public TextView titleText;

    public ShimmerFrameLayout shimmerLayout;

    public ProgressBar progressBar;

    public ImageView retryIcon;

    public ImageView deleteIcon;

    public ImageView detailsIcon;

    public FrameLayout container;

    public LinearLayout actionsLayout;

    public FlexboxLayout tagsLayout;

    public ZFTimelineView timelineView;

    public TextView subtitleText;

    public CommentListAdapter presenter;

    public boolean expanded = false;

    public CommentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        CommentListAdapter presenter = this.presenter;
        // findFragment throws IllegalStateException when the view is not inside a fragment. The
        // cast fails when the host is not a CommentsFragment. In this branch and the next two, a
        // null tag makes toString throw.
        if (id == R.id.delete_comment) {
            Object commentsListener = FragmentManager.findFragment(view);
            String commentId = view.getTag().toString();
            CommentsFragment.deleteComment((CommentsFragment) commentsListener, commentId);
        } else if (id == R.id.retry_adding) {
            Object commentsListener = FragmentManager.findFragment(view);
            String commentId = view.getTag().toString();
            CommentsFragment commentsFragment = (CommentsFragment) commentsListener;
            CommentDetails comment = commentsFragment.cloneForTransaction(commentId);
            comment.setShowRetryOption(false);
            // The copy replaces the entry at the index of the same id, so the list holds the
            // comment with its retry option hidden before it is sent again.
            commentsFragment.getComments().set(commentsFragment.indexOfComment(commentId), comment);
            RecyclerView.Adapter<?> adapter = commentsFragment.adapter;
            // notifyDataSetChanged redraws every row. When the fragment has no adapter, the redraw
            // is skipped, but the listener call below still runs.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            CommentsFragment.CommentsListener listener = commentsFragment.commentsFragment;
            // String.valueOf turns a null comment text or id into the text "null" instead of
            // failing.
            listener.onCommentAdded(String.valueOf(comment.getComments()), String.valueOf(comment.getComment_id()));
        } else if (id == R.id.view_details) {
            Object commentsListener = FragmentManager.findFragment(view);
            String commentId = view.getTag().toString();
            CommentsFragment commentsFragment = (CommentsFragment) commentsListener;
            CommentDetails clone = commentsFragment.cloneForTransaction(commentId);
            CommentsFragment.CommentsListener listener = commentsFragment.commentsFragment;
            String entity_id = clone.getEntity_id();
            // A missing entity id or transaction type fails here with NullPointerException, before
            // the listener is called.
            Objects.requireNonNull(entity_id);
            String transaction_type = clone.getTransaction_type();
            Objects.requireNonNull(transaction_type);
            listener.onCommentUpdated(entity_id, transaction_type);
        } else if (id == R.id.show_details_icon) {
            Object commentsListener = FragmentManager.findFragment(view);
            Object tag = view.getTag();
            // Unlike the other branches, a null tag does not throw: the lookup uses the empty
            // string as its id.
            String tagText = tag != null ? tag.toString() : null;
            String commentId = tagText != null ? tagText : "";
            CommentsFragment commentsFragment = (CommentsFragment) commentsListener;
            CommentDetails clone = commentsFragment.cloneForTransaction(commentId);
            CommentsFragment.CommentsListener listener = commentsFragment.commentsFragment;
            String entity_id = clone.getEntity_id();
            // A null entity id reaches the listener as an empty string.
            listener.onCommentDeleted(entity_id == null ? "" : entity_id);
        }
    }
}
