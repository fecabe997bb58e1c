package app.ui.components;

import androidx.compose.material3.SheetState;

public final class SheetDismissAction implements functions.Function0 {
    public final support.ContextScope scope;
    public final functions.Function0 onHide;
    public final functions.Function0 onDismiss;
    public final SheetState sheetState;

    public SheetDismissAction(support.ContextScope scope, functions.Function0 onHide, functions.Function0 onDismiss, SheetState sheetState) {
        this.scope = scope;
        this.onHide = onHide;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    /**
     * Starts hiding the sheet asynchronously, then calls onHide and onDismiss at once without
     * waiting for the animation to finish.
     */
    @Override
    public final Object invoke() {
        support.ContextScope scopeValue = this.scope;
        SheetState sheetStateValue = sheetState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetStateValue, "$sheetState");
        app.dispatch.CoroutineLauncher.launch(scopeValue, null, null, new HideSheetCoroutine(sheetStateValue, null), 3);
        onHide.invoke();
        onDismiss.invoke();
        return lang.Unit.INSTANCE;
    }
}
