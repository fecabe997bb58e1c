package app.snapshot;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The runtime's snapshot state factory (mutableStateOf) under the decompiled screens' name; on
 * Android the state it makes is the parcelable snapshot state, which the callers store as such.
 */
public final class StateFactory {
    private StateFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> ParcelableSnapshotMutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<? super T> policy) {
        return (ParcelableSnapshotMutableState<T>) SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<T>) policy);
    }
}
