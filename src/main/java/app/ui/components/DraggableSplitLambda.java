package app.ui.components;

import androidx.compose.runtime.Composer;

import drag.ItemState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drag item body with dragging enabled; it differs from DraggableDisabledLambda only in the true
 * passed to DraggableContent.
 */
public final class DraggableSplitLambda implements Function3 {
    public final Function2<Composer, Integer, Unit> topContent;
    public final Function2<Composer, Integer, Unit> bottomContent;
    public final float topPadding;
    public final float bottomPadding;
    public final ItemState<DragAnchor> shape;
    public final long background;
    public final long border;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        h2.i_2 lazyItemScope = (h2.i_2) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$DraggableItem");
        // The scope's changed bit is filled in only when the caller left it unknown.
        if ((iIntValue & 14) == 0) {
            iIntValue |= composer.I(lazyItemScope) ? 4 : 2;
        }
        // 91 with 18 means the scope and composer slot are both unchanged, so the item is skipped.
        if ((iIntValue & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            // The scope bits are kept and 1572864 marks the constant enabled flag as static.
            int i = (iIntValue & 14) | 1572864;
            Function2<Composer, Integer, Unit> function2 = topContent;
            Function2<Composer, Integer, Unit> function22 = bottomContent;
            ItemState<DragAnchor> shapeState = shape;
            SwipeSheets.DraggableContent(lazyItemScope, function2, function22, topPadding, bottomPadding, shapeState, true, background, border, composer, i);
        }
        return Unit.INSTANCE;
    }

    public DraggableSplitLambda(Function2<? super Composer, ? super Integer, Unit> topContent, Function2<? super Composer, ? super Integer, Unit> body, float topPadding, float bottomPadding, ItemState<DragAnchor> state, long background, long j) {
        this.topContent = (Function2<Composer, Integer, Unit>) topContent;
        this.bottomContent = (Function2<Composer, Integer, Unit>) body;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.shape = state;
        this.background = background;
        this.border = j;
    }
}
