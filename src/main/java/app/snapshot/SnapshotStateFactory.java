package app.snapshot;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** The decompiled screens' name for the runtime's snapshot state factory (mutableStateOf). */
public final class SnapshotStateFactory {
    private SnapshotStateFactory() {
    }

    /** A policy for a wider type serves (structural equality is written for Object). */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<? super T> policy) {
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<T>) policy);
    }
}
