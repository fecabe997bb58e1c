package app.ui.components;

import kotlin.jvm.functions.Function1;

/** The distance a row of ActionComposables.bottomSheet must be swiped before its action runs: half its width. */
public final class MileageViewBinding implements Function1<Float, Float> {

    @Override
    public Float invoke(Float totalDistance) {
        return totalDistance * 0.5F;
    }
}
