package app.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The front of a list up to where a backwards scan stopped (Kotlin's dropLastWhile as the
 * decompiled date parsers write it): the items before the iterator's position plus offset.
 */
public final class ListSublistHelper {
    private ListSublistHelper() {
    }

    public static List takeUpTo(ListIterator iterator, int offset, Iterable items) {
        int count = iterator.nextIndex() + offset;
        List result = new ArrayList();
        for (Object item : items) {
            if (result.size() >= count) {
                break;
            }
            result.add(item);
        }
        return result;
    }

    public static List take(ListIterator iterator, int offset, Iterable items) {
        return takeUpTo(iterator, offset, items);
    }
}
