/*
 * Base for `RecyclerView` adapters that read rows from a database `Cursor` held in `cursor`. The
 * count is the cursor's row count, or 0 while it is null, and item ids are positions.
 */
package app.lookup;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import app.autocomplete3.AutocompleteCursorListener;
import app.comments2.LoadingViewHolder;

public abstract class CursorRecyclerAdapter extends RecyclerView.Adapter<LoadingViewHolder>
{
    public Cursor cursor;

    public final int getItemCount()
    {
        int count = 0;
        Cursor cursor = this.cursor;
        if (cursor != null)
        {
            count = cursor.getCount();
        }
        return count;
    }

    public final long getItemId(int position)
    {
        return (long) position;
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    public final int getItemViewType(int position)
    {
        return position;
    }

    public void bindHolder(AutocompleteCursorListener listener)
    {
        throw null;
    }

    /**
     * Callback reporting a boolean state for the item at a position.
     */
    public interface OnItemStateListener
    {
        void onItemState(int position, boolean state);
    }
}
