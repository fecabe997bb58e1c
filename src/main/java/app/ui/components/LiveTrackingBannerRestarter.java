package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes TrackingComposablesKt.showLiveTrackingBanner with the description it was drawn with. */
public final class LiveTrackingBannerRestarter implements Function2<Composer, Integer, Unit> {
    private final String description;
    private final int changed;

    public LiveTrackingBannerRestarter(String description, int changed) {
        this.description = description;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        TrackingComposablesKt.showLiveTrackingBanner(description, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
