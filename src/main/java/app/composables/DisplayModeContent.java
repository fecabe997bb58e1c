/*
 * Calls DateRangeFilterKt.ModeToggle again with the captured modifier, display mode, callback and
 * flags for the given composer. The incoming int is only cast to Integer, so a null or non-Integer
 * argument throws first.
 */
package app.composables;

public final class DisplayModeContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int displayMode;
    public final kotlin.jvm.functions.Function1 onDisplayModeChange;
    public final int flags;

    public DisplayModeContent(androidx.compose.ui.Modifier modifier, int displayMode, kotlin.jvm.functions.Function1 onDisplayModeChange, int flags) {
        this.modifier = modifier;
        this.displayMode = displayMode;
        this.onDisplayModeChange = onDisplayModeChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        kotlin.jvm.functions.Function1 onDisplayModeChange = this.onDisplayModeChange;
        // onDisplayModeChange must be non-null; otherwise the check throws before any UI call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDisplayModeChange, "$onDisplayModeChange");
        // Bit 1 is or-ed into the stored flags, and the result passes through updateChangedFlags
        // before ModeToggle receives it.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DateRangeFilterKt.ModeToggle(modifier, displayMode, onDisplayModeChange, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
