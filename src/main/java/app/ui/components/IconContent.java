/*
 * Function2 that re-invokes showTrackingContent with its captured OpenSettingsAction whenever
 * Compose calls it with a Composer, returning Unit.
 */
package app.ui.components;

import app.permissions.OpenSettingsAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IconContent implements Function2 {
    public final OpenSettingsAction message;
    public final int changedBits;

    public IconContent(OpenSettingsAction message, int changedBits) {
        this.message = message;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Integer) changed).getClass();
        // The captured changedBits go through updateChangedFlags with bit 0 forced on, so a
        // captured 0 is passed on as 1.
        TrackingComposablesKt.showTrackingContent(message, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
