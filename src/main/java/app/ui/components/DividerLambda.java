package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes DividerKt.Divider with the arguments it was drawn with. */
public final class DividerLambda implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final float thickness;
    private final long color;
    private final int changedFlags;
    private final int defaults;

    public DividerLambda(Modifier modifier, float thickness, long color, int changedFlags, int defaults) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DividerKt.Divider(modifier, thickness, color, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaults);
        return Unit.INSTANCE;
    }
}
