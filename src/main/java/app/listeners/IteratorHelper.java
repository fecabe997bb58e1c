package app.listeners;

import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Iterator over a list that may be null: a null list gives an empty iterator.
 */
public final class IteratorHelper {
    private IteratorHelper() {
    }

    public static Iterator iterate(String expression, Iterable items) {
        Iterator iterator = items != null ? items.iterator() : Collections.emptyIterator();
        Intrinsics.checkNotNullExpressionValue(iterator, expression);
        return iterator;
    }
}
