/*
 * Handles a tap on an image in a card's image list by passing the adapter's message and the tapped
 * holder's current adapter position to the fragment's U0.
 */
package app.chat.widgets;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
    public final CardViewHolder.ImagesAdapter parent;
    public final CardViewHolder.ImagesAdapter.ImageViewHolder holder;

    public ActionClickListener(CardViewHolder.ImagesAdapter a, CardViewHolder.ImagesAdapter.ImageViewHolder h) {
        parent = a;
        holder = h;
    }

    @Override
    public void onClick(View v) {
        parent.cardViewHolder.chatFragment.U0(parent.message, holder.getAdapterPosition());
    }

}
