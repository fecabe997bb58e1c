/*
 * Function2 that holds the arguments of a primary button and replays them into
 * ClickHandler.primaryButton whenever Compose invokes it with a Composer. The captured text, click
 * and leading-icon lambdas are checked for null first, and the call's result is dropped in favour
 * of Unit.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class PrimaryButtonContent implements Function2 {
    public final Function2 text;
    public final Function0 onClick;
    public final Function2 leadingIcon;
    public final int changedBits;

    public PrimaryButtonContent(Function2 text, Function0 onClick, Function2 leadingIcon, int changedBits) {
        this.text = text;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Integer) changed).intValue();
        Function2 $text = this.text;
        Intrinsics.checkNotNullParameter($text, "$text");
        Function0 $onClick = this.onClick;
        Intrinsics.checkNotNullParameter($onClick, "$onClick");
        Function2 $leadingIcon = this.leadingIcon;
        Intrinsics.checkNotNullParameter($leadingIcon, "$leadingIcon");
        // changedBits | 1 sets the lowest bit before updateChangedFlags, so a captured 6 becomes
        // 7. A null in any captured lambda throws before this call is reached.
        ClickHandler.primaryButton($text, $onClick, $leadingIcon, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
