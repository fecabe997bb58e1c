package dimens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

/** A dimension resource read inside a composable, as a Dp value. */
public final class DimensionResources {

    private DimensionResources() {
    }

    public static float dimensionResource(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }

    public static float dimension(int id, Composer composer) {
        return dimensionResource(id, composer);
    }

    public static float f(int id, Composer composer) {
        return dimensionResource(id, composer);
    }
}
