/*
 * Returns a value picked by a kind code fixed at construction. The state branch builds a new
 * instance on every call.
 */
package composables;

import androidx.compose.runtime.SnapshotStateKt;

public final class ConstantTrueSupplier implements kotlin.jvm.functions.Function0 {
    // 0 yields Unit; any other value yields a new state holding false.
    public final int kind;

    public ConstantTrueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                // Structural equality means writing a value equal to the current one, such as
                // false over false, is not treated as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
