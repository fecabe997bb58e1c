/*
 * Lets the user swipe an expanded comment row to ask for its deletion. getMovementFlags decides
 * per row whether swiping is allowed, from the row's expanded state and the comment's deleting
 * flag in the fragment's list. onChildDraw slides only the row's actions layout and raises it
 * above the others, clearView undoes both when the gesture ends, and onSwiped hands the comment id
 * to the fragment's delete dialog. The elevation from before the lift is kept in a view tag
 * between onChildDraw and clearView.
 */
package app.autocomplete;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.comments2.CommentViewHolder;

import com.zoho.expense.R;
import com.zoho.finance.model.comments.CommentDetails;

import androidx.core.view.ViewCompat;


public final class CommentSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final CommentsFragment fragment;

    /**
     * No drag directions and a left swipe are passed up, but the flags actually used come from
     * getMovementFlags below.
     */
    public CommentSwipeCallback(CommentsFragment commentsFragment) {
        super(0, 4);
        this.fragment = commentsFragment;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = ((CommentViewHolder) viewHolder).actionsLayout;
        // Restores the elevation that onChildDraw saved in the tag, then clears the tag so the
        // next gesture saves it afresh.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Number) tag).floatValue();
            ViewCompat.setElevation(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int actionState, boolean z) {
        View view = ((CommentViewHolder) viewHolder).actionsLayout;
        // Lift the swiped view above its siblings, remembering its original elevation
        if (z && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            // The elevation is saved only once per gesture, because the tag stays set until
            // clearView; for example, other children at 2 and 4 give this view 5.
            Float valueOf = Float.valueOf(ViewCompat.getElevation(view));
            int childCount = recyclerView.getChildCount();
            float f3 = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != view) {
                    float elevation = ViewCompat.getElevation(childAt);
                    if (elevation > f3) {
                        f3 = elevation;
                    }
                }
            }
            ViewCompat.setElevation(view, f3 + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, valueOf);
        }
        // Applied on every frame, including while the row animates back after release, so the
        // layout tracks the swipe offsets directly.
        view.setTranslationX(f);
        view.setTranslationY(f2);
    }

    @Override
    public final void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int actionState, boolean z) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // Rows are never dragged, so no move is ever accepted.
        return false;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Assumes the holder's adapter position indexes the fragment's comment list.
        CommentDetails commentDetails = this.fragment.getComments().get(viewHolder.getAdapterPosition());
        boolean z = ((CommentViewHolder) viewHolder).expanded;
        boolean loadingWhileDeleteingComments = commentDetails.getLoadingWhileDeleteingComments();
        // Swiping is only allowed on expanded comments that are not already being deleted
        if (!z || loadingWhileDeleteingComments) {
            return 0;
        }
        // 4112 is makeMovementFlags(0, START): no drag, and swipe toward START (16) in the idle
        // state plus the same bit shifted 8 places for the swipe state, so 16 + 4096.
        return 4112;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (viewHolder instanceof CommentViewHolder) {
            CommentsFragment commentsFragment = this.fragment;
            // The id is passed as a string built from getComment_id; nothing is removed from the
            // list here.
            CommentDetails commentDetails = commentsFragment.getComments().get(viewHolder.getAdapterPosition());
            commentsFragment.showDeleteDialog(String.valueOf(commentDetails.getComment_id()));
        }
    }
}
