/*
 * Replays a RetryButtonKt.RetryButton call with the modifier, label, three colours and click
 * handler captured at construction, passing in the composer it is given. Unlike
 * CustomButtonContent it carries no default mask, shape or loading state.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CustomButtonWrapper implements Function2 {
    public final Modifier modifier;
    public final String buttonName;
    public final long containerColor;
    public final long contentColor;
    public final long disabledColor;
    public final Function0 onClick;
    /**
     * Change flags of the original call; the int passed to invoke is ignored in favour of these.
     */
    public final int changedFlags;

    public CustomButtonWrapper(Modifier modifier, String buttonName, long containerColor, long contentColor, long disabledColor, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.buttonName = buttonName;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String buttonName = this.buttonName;
        // A null buttonName or onClick throws here, before RetryButton is reached.
        Intrinsics.checkNotNullParameter(buttonName, "$buttonName");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        Modifier modifier = this.modifier;
        long containerColor = this.containerColor;
        long contentColor = this.contentColor;
        long disabledColor = this.disabledColor;
        // Bit 0 is forced on so the replayed call is not skipped; stored 0 becomes 1.
        RetryButtonKt.RetryButton(modifier, buttonName, containerColor, contentColor, disabledColor, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
