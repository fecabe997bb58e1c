/*
 * Content for a scaffold's snackbar slot. Given the current SnackbarData, it draws a SnackbarHost
 * bound to the held SnackbarHostState. Each snackbar is rendered by RalnoNiaTitleContent, wrapped
 * as a composable lambda that shares the same uiState.
 */
package mileage.ui;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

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
        // The body runs unless the masked value equals 16 and the composer is skipping; for
        // example, a mask of 0 always draws the host.
        if ((i & 81) != 16 || !composable2.getSkipping()) {
            // The incoming snackbarData is only null-checked and not passed on; the host hands its
            // own current data to RalnoNiaTitleContent.
            ComposableLambda snackbar = lambdas.ComposableLambdas.composableLambda(
                    1248758182,
                    new RalnoNiaTitleContent(this.uiState),
                    composable2
            );
            SnackbarHostKt.SnackbarHost(
                    this.scaffoldState,
                    null,
                    (kotlin.jvm.functions.Function3) snackbar,
                    composable2,
                    390, 2
            );
        } else {
            composable2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
