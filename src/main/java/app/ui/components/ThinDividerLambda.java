package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes DividerKt.ThinDivider with the arguments it was drawn with. */
public final class ThinDividerLambda implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final float thickness;
    private final long color;
    private final int changedFlags;

    public ThinDividerLambda(Modifier modifier, float thickness, long color, int changedFlags) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DividerKt.ThinDivider(modifier, thickness, color, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
