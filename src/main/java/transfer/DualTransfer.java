/*
 * Extends Transfer with a merge of two selected source items.
 */
package transfer;

import selection.SelectableItem;

public interface DualTransfer<S extends SelectableItem, D extends SelectableItem> extends Transfer<S, D> {
    void merge(S firstSelected, S secondSelected);
}
