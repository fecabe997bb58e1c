/*
 * Replays a SheetContentsKt.DetailsSection call with a captured modifier, a details list, an
 * approval-chain list and changed flags once a Composer is supplied.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ItemListLambda implements Function2 {
    /**
     * Both lists arrive typed as List but are stored as Object and cast back at the call.
     */
    public final Object $approvalChain;
    public final int $$changed;
    public final Object $details;
    public final Modifier $modifier;

    public ItemListLambda(Modifier $modifier, List details, List approvalChain, int changed) {
        this.$modifier = $modifier;
        this.$details = details;
        this.$approvalChain = approvalChain;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The captured flags have their lowest bit set before going through updateChangedFlags;
        // the int given to invoke is not used.
        SheetContentsKt.DetailsSection(
                this.$modifier,
                (List) this.$details,
                (List) this.$approvalChain,
                (Composer) obj,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1)
        );
        return Unit.INSTANCE;
    }
}
