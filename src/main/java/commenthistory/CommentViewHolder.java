package commenthistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.finance.views.ZFTimelineView;

/**
 * One comment history row; CommentHistoryAdapter looks its views up when it creates the holder.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public TextView commentDescription;
    public TextView userComment;
    public TextView commentedBy;
    public TextView commentedTime;
    public ZFTimelineView timeMarker;

    public CommentViewHolder(View itemView) {
        super(itemView);
    }
}
