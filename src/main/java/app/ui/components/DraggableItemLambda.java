package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item body inside a DraggableItem scope that runs the captured content.
 */
public final class DraggableItemLambda implements Function3 {
    public final g3.a_2 content;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        h2.i_2 lazyItemScope = (h2.i_2) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$DraggableItem");
        // Masking with 81 and testing for 16 means no change in the scope or the composer slot, so
        // the body is skipped.
        if ((iIntValue & 81) == 16 && composer.r()) {
            composer.v();
        } else {
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }

    public DraggableItemLambda(g3.a_2 composableLambda) {
        content = composableLambda;
    }
}
