/*
 * Dialog click handler that makes the comments adapter rebind the row of one comment, found by its
 * id.
 */
package app.autocomplete;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifyItemChangedListener implements DialogInterface.OnClickListener {
    public final String commentID;
    public final CommentsFragment fragment;

    public NotifyItemChangedListener(CommentsFragment commentsFragment, String str) {
        this.fragment = commentsFragment;
        this.commentID = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommentsFragment commentsFragment = this.fragment;
        String str = this.commentID;
        RecyclerView.Adapter adapter = commentsFragment.adapter;
        if (adapter != null) {
            // Only that row is rebound and redrawn, not the whole list; with no adapter the click
            // does nothing.
            adapter.notifyItemChanged(commentsFragment.indexOfComment(str));
        }
    }
}
