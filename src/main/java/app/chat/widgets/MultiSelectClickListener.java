/*
 * Toggles a tapped label's text in a shared selection list and then reports the list to holder;
 * the owning adapter is asked to redraw first.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.TextView;

import app.chat.ChatUtils;

import java.util.ArrayList;

public final class MultiSelectClickListener
        implements View.OnClickListener {

    public final SelectionHolder parentHolder;
    public final ArrayList selectedItems;
    public final TextView labelView;
    public final SelectionHolder holder;

    public MultiSelectClickListener(SelectionHolder parentHolder, ArrayList selectedItems, TextView labelView, SelectionHolder holder) {
        this.parentHolder = parentHolder;
        this.selectedItems = selectedItems;
        this.labelView = labelView;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.parentHolder.outer.owner.adapter.notifyDataSetChanged();

        String value = ChatUtils.asString(this.labelView.getText());

        // Match is by text equality: with ["A"], tapping "A" gives [] and tapping "B" gives ["A",
        // "B"]; duplicate labels toggle the same entry.
        if (!this.selectedItems.contains(value)) {
            this.selectedItems.add(ChatUtils.asString(this.labelView.getText()));
        } else {
            this.selectedItems.remove(ChatUtils.asString(this.labelView.getText()));
        }

        // holder receives the same list instance, not a copy.
        this.holder.onSelectionChanged(this.selectedItems, this.holder);
    }
}
