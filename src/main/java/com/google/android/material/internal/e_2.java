package com.google.android.material.internal;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's updateChangedFlags under the shrunk name the restart lambdas call it by in full (e_2.c). */
public final class e_2 {
    private e_2() {
    }

    public static int c(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
