/*
 * A Transfer whose source and destination types are the same, plus consume.
 */
package transfer;

import selection.SelectableItem;

public interface SingleTransfer<T extends SelectableItem> extends Transfer<T, T> {
    void consume(T item);
}
