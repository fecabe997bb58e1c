package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;

import kotlin.jvm.internal.Intrinsics;

/**
 * The decompiled screens' name for the runtime's structural equality policy (the policy
 * mutableStateOf uses by default): a write of an equal value is no change.
 */
public final class TagBinding implements SnapshotMutationPolicy<Object> {
    public static final TagBinding INSTANCE = new TagBinding();

    private TagBinding() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return null;
    }
}
