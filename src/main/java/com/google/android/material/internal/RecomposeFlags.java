package com.google.android.material.internal;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** A restart lambda's changed flags for the recomposed call (Compose's updateChangedFlags). */
public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
