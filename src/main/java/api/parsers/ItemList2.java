/*
 * Serializable wrapper around an untyped ArrayList of items, settable through setItems.
 */
package api.parsers;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemList2 implements Serializable {
    public ArrayList items;

    public final void setItems(ArrayList items) {
        this.items = items;
    }
}
