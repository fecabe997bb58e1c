package app.runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Snapshot mutation policies under the decompiled screens' names: NEVER_EQUAL counts every write as a change. */
public final class SnapshotPolicy {
    public static final SnapshotMutationPolicy<Object> NEVER_EQUAL = SnapshotStateKt.neverEqualPolicy();

    private SnapshotPolicy() {
    }
}
