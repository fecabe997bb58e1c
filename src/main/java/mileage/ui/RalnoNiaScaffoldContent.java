package mileage.ui;

import dt.Unit;
import g3.ComposableLambda;
import g3.ComposableLambdaKt;
import st.Function3;
import app.kotlin.Intrinsics;
import u2.SnackbarData;
import u2.SnackbarHostKt;
import u2.SnackbarHostState;
import y2.Composer;
import y2.MutableState;

/**
 * Snackbar host slot that draws each snackbar through the styled title content.
 */
public final class RalnoNiaScaffoldContent implements Function3 {
    public final SnackbarHostState scaffoldState;

    public final MutableState uiState;

    public RalnoNiaScaffoldContent(SnackbarHostState snackbarHostState, MutableState mutableState) {
        this.scaffoldState = snackbarHostState;
        this.uiState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SnackbarData snackbarData = (SnackbarData) obj;
        Composer composable2 = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(snackbarData, "it");
        // Bit 16 means the argument is unchanged; skip only in that case and when the composer
        // allows it.
        if ((i & 81) != 16 || !composable2.getSkipping()) {
            ComposableLambda snackbar = ComposableLambdaKt.composableLambda(
                    1248758182,
                    new RalnoNiaTitleContent(this.uiState),
                    composable2
            );
            SnackbarHostKt.SnackbarHost(
                    this.scaffoldState,
                    null,
                    snackbar,
                    composable2,
                    390
            );
        } else {
            composable2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
