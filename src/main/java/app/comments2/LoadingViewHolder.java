/*
 * RecyclerView row holder with no fields of its own; it only wraps the given item view.
 */
package app.comments2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder{

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
