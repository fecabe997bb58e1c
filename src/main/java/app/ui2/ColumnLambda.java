/*
 * Replays a SheetContentsKt.ChipRow call with a captured modifier, scroll state, chip list, width
 * and changed flags once invoke supplies a Composer. The chips are stored as Object and cast back
 * to List at the call. No null check is made on the scroll state before it is passed on.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.runtime.Composer;

public final class ColumnLambda implements Function2 {
    public final Object $chips;
    public final int $$changed;
    public final Modifier $modifier;
    public final ScrollState $scrollState;
    public final float $maxWidth;

    public ColumnLambda(Modifier $modifier, ScrollState $scrollState, List chips, float maxWidth, int $$changed) {
        this.$modifier = $modifier;
        this.$scrollState = $scrollState;
        this.$chips = chips;
        this.$maxWidth = maxWidth;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int given to invoke is ignored. The captured changed flags get their lowest bit set
        // before going through updateChangedFlags.
        SheetContentsKt.ChipRow(
                this.$modifier,
                this.$scrollState,
                (List) this.$chips,
                this.$maxWidth,
                (Composer) obj,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1)
        );
        return Unit.INSTANCE;
    }
}
