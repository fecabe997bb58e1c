package app.chat.widgets;

import android.view.View;

/**
 * Reports a tap on a carousel product image to the enclosing card's chatFragment. It passes the
 * carousel message and the holder's adapter position read at click time, not at bind time.
 */
public final class ProductActionClickListener implements View.OnClickListener {
    public final CarouselCard.ProductsAdapter productsAdapter;
    public final CarouselCard.ProductsAdapter.ProductViewHolder holder;

    public ProductActionClickListener(final CarouselCard.ProductsAdapter adapter, final CarouselCard.ProductsAdapter.ProductViewHolder holder) {
        this.productsAdapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        productsAdapter.carousel.chatFragment.onProductSelected(productsAdapter.message, holder.getAdapterPosition());
    }
}
