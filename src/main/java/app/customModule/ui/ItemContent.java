/*
 * Renders a progress spinner as a lazy-list item body from one shared instance, and skips the
 * redraw when Compose reports no change.
 */
package app.customModule.ui;

import kotlin.jvm.internal.Intrinsics;

import app.status.StatusComposables;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

public final class ItemContent implements Function3 {

    public static final ItemContent INSTANCE = new ItemContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The receiver must be non-null even though it is not used afterwards.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skip when the changed flags show nothing to recompose
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StatusComposables.ProgressSpinner(0, 3, 0L, null, composer);
        }
        return Unit.INSTANCE;
    }
}
