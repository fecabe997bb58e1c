/*
 * Replays a SheetComposablesKt.SheetDivider call with captured padding values and changed flags,
 * using the Composer given to invoke. The int argument is ignored.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

public final class IconLambda implements Function2 {
    /**
     * Holds the PaddingValues handed to SheetDivider.
     */
    public final PaddingValues $divider;
    public final int $$changed;

    public IconLambda(PaddingValues $divider, int $$changed) {
        this.$divider = $divider;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        SheetComposablesKt.SheetDivider(
                $divider,
                (Composer) obj,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1)
        );
        return Unit.INSTANCE;
    }
}
