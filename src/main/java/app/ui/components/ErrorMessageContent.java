/*
 * Function2 that calls TrackingComposablesKt.showMileageWarning again for the captured
 * EnableTrackingAction, passing the stored flags with bit 0 set and then converted by
 * updateChangedFlags. The caller's int is only unboxed.
 */
package app.ui.components;

import mileage.ui.EnableTrackingAction;

public final class ErrorMessageContent implements kotlin.jvm.functions.Function2 {
    public final EnableTrackingAction state;
    public final int flags;

    public ErrorMessageContent(EnableTrackingAction state, int flags) {
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composerParam = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        TrackingComposablesKt.showMileageWarning(state, composerParam, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
