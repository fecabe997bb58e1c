/*
 * Reruns AdvancePaymentScreen when Compose restarts its scope, replaying the editable flag, both
 * callbacks and the changed flags captured when the scope ended.
 */
package app.advancepayment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class AdvancePaymentScreenContent implements Function2 {
    public final int changed;
    public final Function0 navHandler;
    public final Function0 backPress;
    public final boolean editable;

    public AdvancePaymentScreenContent(boolean z, Function0 function0, Function0 function02, int i) {
        this.editable = z;
        this.navHandler = function0;
        this.backPress = function02;
        this.changed = i;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function0 navHandler = this.navHandler;
        Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
        Function0 backPress = this.backPress;
        Intrinsics.checkNotNullParameter(backPress, "$backPress");
        // Setting bit 1 forces the rerun to compose instead of skipping. updateChangedFlags then
        // rewrites the per-parameter bits for a restart, where there is no caller to compare
        // against.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AdvancePaymentScreenKt.AdvancePaymentScreen(this.editable, navHandler, backPress, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
