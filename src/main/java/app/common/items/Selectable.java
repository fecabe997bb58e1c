/*
 * Contract for a selection state and for deciding whether an item is accepted.
 */
package app.common.items;

import listitem.SelectableItem;

public interface Selectable<T extends SelectableItem> {
    boolean isSelected();
    boolean accept(T item);
}
