package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes TrackingComposablesKt.showTrackingPaused with the modifier and callback it was drawn with. */
public final class TrackingPausedRestarter implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final Function0<Unit> onFixClick;
    private final int changed;

    public TrackingPausedRestarter(Modifier modifier, Function0<Unit> onFixClick, int changed) {
        this.modifier = modifier;
        this.onFixClick = onFixClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        TrackingComposablesKt.showTrackingPaused(modifier, onFixClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
