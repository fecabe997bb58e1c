package app.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's set operators under the name the advance sheet's selection toggle calls: a new set without or with one element. */
public final class CollectionUtils3 {
    private CollectionUtils3() {
    }

    public static <T> Set<T> minus(Set<? extends T> set, T element) {
        return SetsKt.minus(set, element);
    }

    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
