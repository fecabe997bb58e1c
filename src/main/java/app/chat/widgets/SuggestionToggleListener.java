/*
 * Toggles a label's text in a shared selection list, like MultiSelectClickListener but without
 * calling back a holder.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.TextView;

import app.chat.ChatUtils;

import java.util.ArrayList;

public final class SuggestionToggleListener
        implements View.OnClickListener {

    public final SelectionHolder adapterHolder;
    public final ArrayList selectedItems;
    public final TextView labelView;

    public SuggestionToggleListener(SelectionHolder adapterHolder, ArrayList selectedItems, TextView labelView) {
        this.adapterHolder = adapterHolder;
        this.selectedItems = selectedItems;
        this.labelView = labelView;
    }

    @Override
    public final void onClick(View view) {
        // The adapter reached through adapterHolder.outer.owner is notified before the toggle, in
        // the same click.
        this.adapterHolder.outer.owner.adapter.notifyDataSetChanged();
        String value = ChatUtils.asString(this.labelView.getText());

        // For example, with ["x"], tapping "x" empties the list and tapping "y" gives ["x", "y"];
        // items match by text equality.
        if (!this.selectedItems.contains(value)) {
            this.selectedItems.add(ChatUtils.asString(this.labelView.getText()));
        } else {
            this.selectedItems.remove(ChatUtils.asString(this.labelView.getText()));
        }

    }
}
