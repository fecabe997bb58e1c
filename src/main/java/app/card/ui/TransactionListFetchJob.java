/*
 * Coroutine block that checks two conditions once. If both hold, it asks the view model to load
 * transactions for the card and then clears the refresh flag with a SetRefresh(false) event. It
 * never suspends, so a single invokeSuspend call runs it to the end. invoke first makes a fresh
 * copy through create and then runs that copy.
 */
package app.card.ui;

import android.content.Context;
import card.ui.state.CardUiState;
import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import app.common.ExpenseUtil;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * Reloads the card's transactions when the device is online and the UI state asks for a refresh.
 */
@DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.screens.CardTransactionListScreenKt$TransactionListLayout$1", f = "CardTransactionListScreen.kt", l = {}, m = "invokeSuspend")
public final class TransactionListFetchJob extends SuspendLambda implements Function2 {
    public final Context context;
    public final CardViewModel viewModel;
    public final String cardId;
    public final MutableState uiState;

    public TransactionListFetchJob(Context context, CardViewModel viewModel, String cardId, MutableState uiState, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.context = context;
        this.viewModel = viewModel;
        this.cardId = cardId;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((TransactionListFetchJob) create(scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState uiState = this.uiState;
        CardViewModel viewModel = this.viewModel;
        return new TransactionListFetchJob(context, viewModel, cardId, uiState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered as the resume result before doing any work.
        ResultKt.throwOnFailure(result);
        // When offline, or when shouldRefresh is false, nothing is loaded and the flag stays as it
        // is.
        if (ExpenseUtil.isNetworkAvailable(context) && ((CardUiState) uiState.getValue()).shouldRefresh) {
            String cardId = this.cardId;
            // A null card id is loaded as the empty string.
            String id = cardId == null ? "" : cardId;
            CardViewModel viewModel = this.viewModel;
            viewModel.loadTransactions(id);
            // Cleared only after loadTransactions has been called, so later runs skip loading
            // until something sets the flag again.
            viewModel.onEvent(new CardUpdateEffect.SetRefresh(false));
        }
        return Unit.INSTANCE;
    }
}
