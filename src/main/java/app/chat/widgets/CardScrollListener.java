/*
 * Remembers how far an image card's list was scrolled: each time scrolling stops, the first
 * visible position is stored in the card holder's messageIndex.
 */
package app.chat.widgets;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CardScrollListener extends RecyclerView.OnScrollListener {
    public final CardViewHolder.ImagesAdapter parent;

    public CardScrollListener(CardViewHolder.ImagesAdapter a) {
        parent = a;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            CardViewHolder cardViewHolder = parent.cardViewHolder;
            // Needs a LinearLayoutManager; with no visible item the stored value is
            // RecyclerView.NO_POSITION.
            cardViewHolder.messageIndex = ((LinearLayoutManager) cardViewHolder.imagesRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
    }

}
