/*
 * Contract for a provider of selectable items: it creates and binds item view holders and reports
 * its column, row and item counts.
 */
package app.common.items;

import listitem.ItemViewHolder;
import listitem.SelectableItem;

public interface ItemProvider<T extends SelectableItem> extends Selectable<T> {
    ItemViewHolder createView(SelectableItem selectableItem, boolean flag);

    ItemViewHolder bindView(SelectableItem selectableItem, boolean flag);

    ItemViewHolder createViewHolder(SelectableItem selectableItem);

    int getColumnCount();

    int getRowCount();

    int getItemCount();

}
