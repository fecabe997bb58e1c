/*
 * Each call returns a new boolean snapshot state that starts at false and uses structural
 * equality.
 */
package composables;

import androidx.compose.runtime.SnapshotStateKt;

public final class NoOpBooleanSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
