package app.collections;

import java.util.Collections;
import java.util.List;

/** The shared empty list the decompiled parsers start from (Kotlin's emptyList()). */
public final class EmptyLists {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyLists() {
    }
}
