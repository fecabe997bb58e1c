package app.ui.components;

import androidx.compose.material3.SnackbarDuration;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes SnackbarLayout.snackbarItem with the arguments it was drawn with. */
public final class SnackbarItemRecomposer implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final Function2 action;
    private final Function2 dismissAction;
    private final Shape shape;
    private final long containerColor;
    private final long contentColor;
    private final long actionContentColor;
    private final SnackbarDuration duration;
    private final Color trackColor;
    private final ComposableLambda text;
    private final int changed;

    public SnackbarItemRecomposer(Modifier modifier, Function2 action, Function2 dismissAction, Shape shape,
            long containerColor, long contentColor, long actionContentColor, SnackbarDuration duration, Color trackColor,
            ComposableLambda text, int changed) {
        this.modifier = modifier;
        this.action = action;
        this.dismissAction = dismissAction;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actionContentColor = actionContentColor;
        this.duration = duration;
        this.trackColor = trackColor;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        SnackbarLayout.snackbarItem(modifier, action, dismissAction, shape, containerColor, contentColor,
                actionContentColor, duration, trackColor, text, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
