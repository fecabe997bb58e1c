package app.card.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Index accessor over a list; it always returns null.
 */
public final class ListItemAccessor extends Lambda implements Function1 {
    public final ArrayList list;

    public ListItemAccessor(ArrayList list) {
        super(1);
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Reads the item at the given index; the lambda itself yields no value.
        list.get(intValue);
        return null;
    }
}
