/*
 * Replays a SheetComposablesKt.ShowSheetContent call with a captured MutableState, two flags, a
 * composable lambda and changed flags, using the Composer passed to invoke.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ToggleLambda implements Function2 {
    public final ComposableLambda $colorScheme;
    public final int $$changed;
    /**
     * The same MutableState object is handed on, so ShowSheetContent works with the shared state
     * rather than a snapshot taken at capture.
     */
    public final MutableState $config;
    public final boolean $enabled;
    public final boolean $showDue;

    public ToggleLambda(MutableState $config, boolean $enabled, boolean $showDue, ComposableLambda $colorScheme, int $$changed) {
        this.$config = $config;
        this.$enabled = $enabled;
        this.$showDue = $showDue;
        this.$colorScheme = $colorScheme;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The int argument to invoke is ignored. The captured flags, with their lowest bit set,
        // are used instead.
        SheetComposablesKt.ShowSheetContent(
                this.$config,
                this.$enabled,
                this.$showDue,
                this.$colorScheme,
                (Composer) obj,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1)
        );
        return Unit.INSTANCE;
    }
}
