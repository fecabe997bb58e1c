/*
 * Coroutine run by MatchExpenseScreen's LaunchedEffect. When the state says the screen should
 * close, it flags the previous back stack entry for a refresh and pops this screen. It never
 * suspends, so it finishes in one step.
 */
package app.card.ui;

import card.ui.state.MatchExpenseUiState;

import androidx.compose.runtime.State;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A SuspendLambda with two arguments. invoke builds a fresh instance through create and runs it to
 * completion at once.
 */
@DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.screens.MatchExpenseWithTransactionScreenKt$MatchExpenseWithTransactionScreen$2", f = "MatchExpenseWithTransactionScreen.kt", l = {}, m = "invokeSuspend")
public final class RefreshOnReturn extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final State uiState$delegate;

    public RefreshOnReturn(NavHostController navController, State uiState$delegate, Continuation completion) {
        super(2, completion);
        this.navController = navController;
        this.uiState$delegate = uiState$delegate;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((RefreshOnReturn) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        State delegate = uiState$delegate;
        return new RefreshOnReturn(navController, delegate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume result before the body runs.
        ResultKt.throwOnFailure(result);
        // Once matched, ask the previous screen to refresh and go back
        if (((MatchExpenseUiState) uiState$delegate.getValue()).toCloseCurrentScreen) {
            NavHostController controller = navController;
            // The flag is set before popping, so it lands on the entry that becomes current. If
            // there is no previous entry, the pop still happens without setting it.
            NavBackStackEntry previousEntry = controller.getPreviousBackStackEntry();
            if (previousEntry != null) {
                SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("is_refresh_needed", Boolean.TRUE);
                }
            }
            controller.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
