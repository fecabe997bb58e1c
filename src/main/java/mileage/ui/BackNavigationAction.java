/*
 * Picks exactly one back step per invoke from the current RalnoNiaUiState and the optional host
 * callbacks: multi-select comes first, then a non-null sheetController, then the activity found
 * from the context. Because the branches exclude each other, a press that leaves selection mode
 * neither shows host content nor finishes the activity.
 */
package mileage.ui;

import android.app.Activity;
import android.content.Context;

import app.mileage.ui2.UiCallbacks;
import mileage.tracking.TrackingUtilKt;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

/**
 * Back handling: leaves selection mode, defers to the host, or finishes the activity.
 */
public final class BackNavigationAction implements kotlin.jvm.functions.Function0 {
    public final RalnoNiaVM ralnoNiaVM;
    public final UiCallbacks sheetController;
    public final Context context;
    public final androidx.compose.runtime.State uiState$delegate;

    public BackNavigationAction(RalnoNiaVM ralnoNiaVM, UiCallbacks sheetController, Context context, androidx.compose.runtime.State uiState$delegate) {
        this.ralnoNiaVM = ralnoNiaVM;
        this.sheetController = sheetController;
        this.context = context;
        this.uiState$delegate = uiState$delegate;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        // The state is read when invoke runs, not when the action is built, so the latest value
        // decides the branch.
        androidx.compose.runtime.State uiState = this.uiState$delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState$delegate");
        if (((RalnoNiaUiState) uiState.getValue()).isMultiSelectEnabled) {
            this.ralnoNiaVM.setSelectionMode(false);
        } else if (this.sheetController != null) {
            this.sheetController.showContent();
        } else {
            // findActivity may return null, and then the call ends without finishing anything.
            Activity it = TrackingUtilKt.findActivity(context);
            if (it != null) {
                it.finish();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
