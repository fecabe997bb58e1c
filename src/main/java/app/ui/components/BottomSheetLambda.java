/*
 * Re-invokes MileageComponents.showBottomSheet with the arguments captured at construction, so a
 * composer can repeat the call supplying only itself and an integer. Before the call it checks
 * that the dismiss callback and sheet state are non-null. It derives fresh changed flags from the
 * stored ones and passes the default flags through unchanged.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetLambda implements Function2 {
    public final String title;
    public final Function0 dismiss;
    public final Modifier modifier;
    public final q3.b2_2 stateHolder;
    public final u2.ed_2 sheetState;
    public final boolean skipPartialExpansion;
    public final boolean dismissible;
    public final h2.l2_2 colors;
    public final g3.a_2 content;
    /**
     * Changed flags recorded at construction; they are only used after their lowest bit is set.
     */
    public final int changedFlags;
    /**
     * Passed through untouched as the last argument of showBottomSheet.
     */
    public final int defaultFlags;

    public BottomSheetLambda(String str, Function0 function0, Modifier modifier, q3.b2_2 stateHolder, u2.ed_2 sheetState, boolean z2, boolean z3, h2.l2_2 colors, g3.a_2 composableLambda, int i, int i2) {
        title = str;
        dismiss = function0;
        this.modifier = modifier;
        this.stateHolder = stateHolder;
        this.sheetState = sheetState;
        skipPartialExpansion = z2;
        dismissible = z3;
        this.colors = colors;
        content = composableLambda;
        changedFlags = i;
        defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Function0 function0 = dismiss;
        Intrinsics.checkNotNullParameter(function0, "$dismiss");
        u2.ed_2 sheetState = this.sheetState;
        Intrinsics.checkNotNullParameter(sheetState, "$sheetState");
        g3.a_2 composableLambda = content;
        // Setting the lowest bit turns a stored value of 4 into 5 before updateChangedFlags
        // transforms it.
        int i = changedFlags | 1;
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i);
        h2.l2_2 colors = this.colors;
        int i3 = defaultFlags;
        MileageComponents.showBottomSheet(title, function0, modifier, stateHolder, sheetState, skipPartialExpansion, dismissible, colors, composableLambda, composer, i2, i3);
        return Unit.INSTANCE;
    }
}
