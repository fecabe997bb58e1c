/*
 * Builds the screen body as a ScreenScaffolds.FloatingActionPanel, passing it
 * SyncRetryComposables.syncFailedText and two composable lambdas. One lambda wraps
 * ErrorSnackbarContent with the nav controller; the other wraps MileageLogsAppBarContent with the
 * log state, context and RalnoNiaVM. The captured objects are passed on unchanged to those child
 * lambdas.
 */
package mileage.ui;

import android.content.Context;

import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.components.ScreenScaffolds;

public final class MileageLogsContent implements Function2 {
    public final androidx.navigation.NavController navController;
    public final MutableState mileageLogsState;
    public final Context context;
    public final RalnoNiaVM ralnoNiaVM;

    public MileageLogsContent(androidx.navigation.NavController navController, MutableState mileageLogsState, Context context, RalnoNiaVM ralnoNiaVM) {
        this.navController = navController;
        this.mileageLogsState = mileageLogsState;
        this.context = context;
        this.ralnoNiaVM = ralnoNiaVM;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Change bits masked with 11 equal to 2, together with a skipping composer, skip the whole
        // panel call.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each composableLambda has its own fixed key, 466719806 and -457581849, so the
            // composer can match each lambda to its group across recompositions.
            ScreenScaffolds.FloatingActionPanel(null, SyncRetryComposables.syncFailedText, ComposableLambdaKt.composableLambda(composer, 466719806, true, new ErrorSnackbarContent(this.navController)), ComposableLambdaKt.composableLambda(composer, -457581849, true, new MileageLogsAppBarContent(this.mileageLogsState, this.context, this.ralnoNiaVM)), composer, 3504, 1);
        }
        return Unit.INSTANCE;
    }
}
