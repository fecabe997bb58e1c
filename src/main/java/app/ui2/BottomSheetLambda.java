/*
 * Captures every argument of a SheetComposablesKt.ModalSheet call so the call can be replayed
 * later as a two-argument function of a Composer and an int. The constructor only stores the
 * values. invoke checks that the dismiss callback and the sheet state are non-null, then passes
 * all captured values in the same order, plus the supplied Composer. The int handed to invoke is
 * read but not used; the changed flags come from the captured value instead.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.Composer;

public final class BottomSheetLambda implements Function2 {
    public final long $animationDuration;
    public final ComposableLambda $content;
    public final boolean $dragEnabled;
    public final Function0 $dismiss;
    public final boolean $expandable;
    /**
     * Holds the changed flags of the original call. invoke sets their lowest bit before passing
     * them through updateChangedFlags.
     */
    public final int $$changed;
    public final Modifier $modifier;
    /**
     * Holds the Shape that ModalSheet receives as its third argument.
     */
    public final Shape $sheetContent;
    public final String $title;
    public final boolean $showDivider;
    public final SheetState $sheetState;
    /**
     * Forwarded unchanged as the final argument of ModalSheet.
     */
    public final int $$default;

    public BottomSheetLambda(Function0 $dismiss, Modifier $modifier, Shape $sheetContent, SheetState $sheetState, boolean $dragEnabled, boolean $expandable, String $title, boolean $showDivider, long $animationDuration, ComposableLambda $content, int $$changed, int $$default) {
        this.$dismiss = $dismiss;
        this.$modifier = $modifier;
        this.$sheetContent = $sheetContent;
        this.$sheetState = $sheetState;
        this.$dragEnabled = $dragEnabled;
        this.$expandable = $expandable;
        this.$title = $title;
        this.$showDivider = $showDivider;
        this.$animationDuration = $animationDuration;
        this.$content = $content;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Function0 $dismiss = this.$dismiss;
        // Each check throws, naming the parameter, if its captured value is null, so a missing
        // callback or sheet state fails here before ModalSheet is reached.
        Intrinsics.checkNotNullParameter((Object)$dismiss, "$dismiss");
        SheetState sheetState = this.$sheetState;
        Intrinsics.checkNotNullParameter((Object)sheetState, "$sheetState");
        SheetComposablesKt.ModalSheet(
                $dismiss,
                this.$modifier,
                this.$sheetContent,
                sheetState,
                this.$dragEnabled,
                this.$expandable,
                this.$title,
                this.$showDivider,
                this.$animationDuration,
                this.$content,
                (Composer) obj,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default
        );
        return Unit.INSTANCE;
    }
}
