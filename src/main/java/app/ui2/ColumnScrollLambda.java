/*
 * Replays a SheetContentsKt.ScrollableItemList call with the captured modifier, scroll state, item
 * list, width and changed flags, using the Composer passed to invoke. The item list is held as
 * Object and cast back to List when the call is made.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

public final class ColumnScrollLambda implements Function2 {
    public final Object $items;
    public final Modifier $modifier;
    public final int $$changed;
    public final ScrollState $scrollState;
    public final float $maxWidth;

    public ColumnScrollLambda(Modifier $modifier, ScrollState $scrollState, List items, float maxWidth, int $$changed) {
        this.$modifier = $modifier;
        this.$scrollState = $scrollState;
        this.$items = items;
        this.$maxWidth = maxWidth;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ScrollState $scrollState = this.$scrollState;
        // Throws before the call if the captured scroll state is null, naming $scrollState in the
        // message.
        Intrinsics.checkNotNullParameter((Object)$scrollState, "$scrollState");
        SheetContentsKt.ScrollableItemList(
                this.$modifier,
                $scrollState,
                (List) this.$items,
                this.$maxWidth,
                (Composer) obj,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1)
        );
        return Unit.INSTANCE;
    }
}
