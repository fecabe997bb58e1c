/*
 * Per-index callback over a list that always returns null. It first calls get on the entry at that
 * index, so an out-of-range index throws IndexOutOfBoundsException.
 */
package app.card.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ListItemLookup extends Lambda implements Function1 {
    public final ArrayList $data;

    public ListItemLookup(ArrayList list) {
        super(1);
        this.$data = list;
    }

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();
        this.$data.get(index);
        return null;
    }
}
