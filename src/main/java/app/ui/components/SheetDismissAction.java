/*
 * Function0 that launches AutomileagePreferenceCoroutine on the captured scope with sheetState,
 * then calls onHide and onDismiss in that order once launch returns.
 */
package app.ui.components;

import androidx.compose.material3.SheetState;

import app.mileage.ui.AutomileagePreferenceCoroutine;

public final class SheetDismissAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlin.jvm.functions.Function0 onHide;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final SheetState sheetState;

    public SheetDismissAction(kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0 onHide, kotlin.jvm.functions.Function0 onDismiss, SheetState sheetState) {
        this.scope = scope;
        this.onHide = onHide;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.CoroutineScope scopeValue = this.scope;
        SheetState sheetStateValue = sheetState;
        // A null sheetState throws here, before any coroutine starts or either callback runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetStateValue, "$sheetState");
        app.dispatch.CoroutineLauncher.launch(scopeValue, null, null, new AutomileagePreferenceCoroutine(sheetStateValue, null), 3);
        // The two callbacks run right after the launch call, in the fixed order onHide then
        // onDismiss.
        onHide.invoke();
        onDismiss.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
