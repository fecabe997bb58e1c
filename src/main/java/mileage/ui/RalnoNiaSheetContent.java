/*
 * Supplies the content of a snackbar host: it calls SnackbarHost with the captured snackbar state
 * and uses a keyed RalnoNiaScaffoldContent lambda, built from that same snackbar state and the
 * screen's view state, as the snackbar's content. The body is skipped when the composer reports
 * nothing to recompose.
 */
package mileage.ui;

import kotlin.Unit;
import lambdas.ComposableLambdas;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SnackbarHostState;
import material.SnackbarViews;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class RalnoNiaSheetContent implements Function2 {
    public final SnackbarHostState snackbarState;
    public final MutableState viewState;

    public RalnoNiaSheetContent(SnackbarHostState snackbarState, MutableState viewState) {
        this.snackbarState = snackbarState;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer sheetComposer = (Composer) composerObj;
        // When the flags ANDed with 11 equal 2 and the composer is skipping, the host is not
        // emitted again.
        if ((((Number) changedObj).intValue() & 11) == 2 && sheetComposer.getSkipping()) {
            sheetComposer.skipToGroupEnd();
        } else {
            MutableState mutableState = this.viewState;
            SnackbarHostState snackbarState = this.snackbarState;
            // The same snackbar state drives both the host and its inner content, so the content
            // can read the snackbar the host is showing.
            SnackbarViews.SnackbarHost(snackbarState, null, ComposableLambdas.composableLambda(-289322989, new RalnoNiaScaffoldContent(snackbarState, mutableState), sheetComposer), sheetComposer, 390);
        }
        return Unit.INSTANCE;
    }
}
