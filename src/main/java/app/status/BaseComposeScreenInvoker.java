/*
 * Restart callback for a composable. When Compose calls it with a Composer and an int, it
 * re-invokes StatusComposables.BaseComposeScreen with the state, callbacks, duration, modifier and
 * colors captured at construction.
 */
package app.status;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class BaseComposeScreenInvoker implements Function2 {
    public final BaseUiState screenState;
    public final Function0 onBack;
    public final Function0 onAction;
    public final long durationMillis;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambda colors;
    public final int changed;
    public final int flags;

    public BaseComposeScreenInvoker(BaseUiState screenState, Function0 onBack, Function0 onAction, long durationMillis, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda colors, int changed, int flags) {
        this.screenState = screenState;
        this.onBack = onBack;
        this.onAction = onAction;
        this.durationMillis = durationMillis;
        this.modifier = modifier;
        this.colors = colors;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The int argument is unboxed but not used; the captured changed flags are passed instead.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // OR-ing 1 into changed sets the lowest flag bit before updateChangedFlags adjusts the
        // flags for the re-run call; flags is passed through unchanged.
        StatusComposables.BaseComposeScreen(screenState, onBack, onAction, durationMillis, modifier, colors, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), flags);
        return Unit.INSTANCE;
    }
}
