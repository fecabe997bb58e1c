/*
 * Plain holder for one card list item. The constructor assigns nothing, so the title, subtitle,
 * image and callback fields stay null until code outside it sets them.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.ui.fragments.CardsFragment;

public final class CardItemHolder extends RecyclerView.ViewHolder {

    public TextView titleView, subtitleView;
    public ImageView imageView;
    public CardsFragment.CardCallback callback;

    public CardItemHolder(@NonNull View itemView) {
        super(itemView);
    }
}
