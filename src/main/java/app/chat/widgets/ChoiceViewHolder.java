/*
 * Plain row holder whose title, subtitle, button layout and selector are assigned after
 * construction; RetryClickListener reports the chosen item through selector.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ResultListener;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout buttonLayout;
    public ResultListener selector;

    public ChoiceViewHolder(View view) {
        super(view);
    }
}
