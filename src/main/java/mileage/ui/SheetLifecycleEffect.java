/*
 * Sets the host's refreshing flag to the opposite of isMultiSelectEnabled when q runs, and returns
 * a SheetDisposeHandle holding the same host, whose a() sets it back to false.
 */
package mileage.ui;

import app.mileage.ui2.UiCallbacks;
import app.ralnonia.RalnoNiaUiState;

/**
 * DisposableEffect body that enables the host's refreshing only outside multi-select.
 */
public final class SheetLifecycleEffect implements st.l_2 {
    public final UiCallbacks sheetController;
    public final y2.l1_2 uiState$delegate;

    public SheetLifecycleEffect(UiCallbacks sheetController, y2.l1_2 uiState$delegate) {
        this.sheetController = sheetController;
        this.uiState$delegate = uiState$delegate;
    }

    @Override
    public final Object q(Object disposableHandle) {
        y2.k0_2 $this$DisposableEffect = (y2.k0_2) disposableHandle;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
        UiCallbacks controller = this.sheetController;
        if (controller != null) {
            controller.setRefreshing(!((RalnoNiaUiState) this.uiState$delegate.getValue()).isMultiSelectEnabled);
        }

        // A handle is returned even when the host is null; its a() then does nothing.
        return new SheetDisposeHandle(controller);
    }
}
