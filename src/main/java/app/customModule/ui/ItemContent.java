package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import app.status.StatusComposables;

import kotlin.Unit;

import i2.b_2;

import st.q_2;

import y2.j_2;

public final class ItemContent implements q_2 {

    public static final ItemContent INSTANCE = new ItemContent();

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        // Skips the spinner when the changed bits report no new input; otherwise it always draws
        // with fixed arguments.
        b_2 lazyItemScope = (b_2) obj;
        j_2 composer = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skip when the changed flags show nothing to recompose
        if ((intValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            StatusComposables.ProgressSpinner(0, 3, 0L, null, composer);
        }
        return Unit.INSTANCE;
    }
}
