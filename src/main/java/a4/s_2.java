package a4;

import androidx.compose.runtime.Composer;

import dimens.DimensionResources;

/** Compose's dimensionResource under the shrunk name the Java files call it by in full (a4.s_2.f). */
public final class s_2 {
    private s_2() {
    }

    public static float f(int id, Composer composer) {
        return DimensionResources.dimensionResource(id, composer);
    }
}
