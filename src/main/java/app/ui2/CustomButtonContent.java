/*
 * Replays one RetryButtonKt.RetryButtonStyled call: the constructor captures every argument plus
 * the two flag words, and invoke passes them back with the composer it receives. Fields are final
 * and set once, so each run redraws with the values captured at creation.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Shape;

public final class CustomButtonContent implements Function2 {
    public final Modifier modifier;
    public final String buttonName;
    public final long containerColor;
    public final long contentColor;
    public final Shape shape;
    public final boolean enabled;
    public final boolean loading;
    public final float elevation;
    public final Function0 onClick;
    /**
     * Compose change flags from the original call; invoke sets bit 0 before passing them on.
     */
    public final int changedFlags;
    /**
     * Default-argument mask passed through unchanged, so the same parameters keep using defaults.
     */
    public final int defaultFlags;

    public CustomButtonContent(Modifier modifier, String buttonName, long containerColor, long contentColor, Shape shape, boolean enabled, boolean loading, float elevation, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.buttonName = buttonName;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.enabled = enabled;
        this.loading = loading;
        this.elevation = elevation;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String buttonName = this.buttonName;
        // Throws if buttonName is null, before any drawing; the same holds for onClick below.
        Intrinsics.checkNotNullParameter(buttonName, "$buttonName");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        Modifier modifier = this.modifier;
        long containerColor = this.containerColor;
        long contentColor = this.contentColor;
        Shape shape = this.shape;
        boolean enabled = this.enabled;
        boolean loading = this.loading;
        float elevation = this.elevation;
        // OR-ing 1 sets bit 0, which tells the callee to run rather than skip; for example, stored
        // flags 6 become 7 before updateChangedFlags.
        RetryButtonKt.RetryButtonStyled(modifier, buttonName, containerColor, contentColor, shape, enabled, loading, elevation, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
