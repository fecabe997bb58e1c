/*
 * Holds the views of a simple list row, its time label and a ListFragment listener; the
 * constructor only passes itemView to RecyclerView.ViewHolder and assigns none of the public
 * fields.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.ui.fragments.ListFragment;

public final class SimpleMessageViewHolder extends RecyclerView.ViewHolder
        {

    public View rootView;
    public ImageView avatarView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public ListFragment.Listener listener;
    public TextView timeView;

    public SimpleMessageViewHolder(View itemView) {
        super(itemView);
    }

}
