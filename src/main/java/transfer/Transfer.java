/*
 * Declares a transfer over SelectableItem types: accept, combine, closed and ready checks.
 */
package transfer;

import selection.SelectableItem;

public interface Transfer<S extends SelectableItem, D extends SelectableItem> {
    boolean accepts(S item);
    void combine(D combinedA, D combinedB);
    boolean isClosed();
    boolean isReady();
}
