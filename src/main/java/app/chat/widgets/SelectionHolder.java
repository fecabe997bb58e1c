package app.chat.widgets;

import java.util.ArrayList;

/**
 * Told when the picks in a dropdown card's dialog change (the dialog redraws its chips).
 * outer is the option list it listens to (set when the list is made).
 */
public abstract class SelectionHolder {
    public SelectionOptionsAdapter.OptionViewHolder outer;

    public abstract void onSelectionChanged(ArrayList selectedItems, SelectionHolder holder);
}
