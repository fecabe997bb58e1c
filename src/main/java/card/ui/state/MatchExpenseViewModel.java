package card.ui.state;

import android.text.TextUtils;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.common.ExpenseUtil;
import app.status.BaseUiState;
import common.Hilt_AppDelegate;
import com.zoho.expense.expenseV2.common.model.ErrorState;
import core.result.Result;
import data.remote.SyncApi;
import app.dispatch.e_2;
import app.collections.f0_2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashMap;

/**
 * Holds the match-expense screen state; uiState and mutableUiState are the same flow instance.
 */
public final class MatchExpenseViewModel extends ViewModel {
    public final SyncApi cardRepo;
    public final Hilt_AppDelegate context;
    public final MutableStateFlow<MatchExpenseUiState> uiState;
    public final MutableStateFlow<MatchExpenseUiState> mutableUiState;

    public MatchExpenseViewModel(SyncApi cardRepo, Hilt_AppDelegate context, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(cardRepo, "cardRepo");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.cardRepo = cardRepo;
        this.context = context;
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new MatchExpenseUiState(0));
        this.uiState = mutableStateFlow;
        this.mutableUiState = mutableStateFlow;
        // Each saved argument is applied by its own compare-and-set loop; a missing key leaves the
        // default in place.
        String transactionAmount = (String) savedStateHandle.get("transaction_amount");
        if (transactionAmount != null) {
            while (true) {
                Object value = mutableStateFlow.getValue();
                Object obj = value;
                // Mask 8127 clears only bit 64, so only transactionAmount is replaced.
                if (mutableStateFlow.compareAndSet(value, MatchExpenseUiState.copy$default((MatchExpenseUiState) obj, null, null, false, null, null, null, transactionAmount, false, false, null, null, null, null, 8127))) {
                    break;
                }
            }
        }
        String isPersonal = (String) savedStateHandle.get("is_personal");
        if (isPersonal != null) {
            while (true) {
                Object value2 = mutableStateFlow.getValue();
                Object obj2 = value2;
                // Only the exact string "true" sets the personal flag; any other value, including
                // "TRUE", gives false. Mask 8063 replaces only isPersonalCard.
                if (mutableStateFlow.compareAndSet(value2, MatchExpenseUiState.copy$default((MatchExpenseUiState) obj2, null, null, false, null, null, null, null, isPersonal.equals("true"), false, null, null, null, null, 8063))) {
                    break;
                }
            }
        }
        String cardTransactionId = (String) savedStateHandle.get("card_transaction_id");
        if (cardTransactionId != null) {
            while (true) {
                Object value3 = mutableStateFlow.getValue();
                Object obj3 = value3;
                // Mask 8159 replaces only transactionId.
                if (mutableStateFlow.compareAndSet(value3, MatchExpenseUiState.copy$default((MatchExpenseUiState) obj3, null, null, false, null, null, cardTransactionId, null, false, false, null, null, null, null, 8159))) {
                    break;
                }
            }
            // Matching expenses are fetched only when a card transaction id was given and the
            // device is online at construction; offline there is no later retry from here.
            if (ExpenseUtil.isNetworkConnected(context)) {
                e_2.d(ViewModelKt.getViewModelScope(this), null, null, new FetchMatchingExpensesCoroutine(this, true, null), 3);
            }
        }
    }

    /**
     * Maps a repository result onto apiState. Empty keeps the caller's loading flag and marks it
     * empty; Success runs onSuccess first and then clears loading; Failure clears loading and
     * records the error code and message. Mask 8190 replaces only apiState.
     */
    public static void reduceApiState(MatchExpenseViewModel viewModel, Result result, boolean isLoading, Function1 onSuccess) {
        MutableStateFlow stateFlow = viewModel.uiState;
        while (true) {
            Object value = stateFlow.getValue();
            MatchExpenseUiState matchExpenseUiState = (MatchExpenseUiState) value;
            if (result instanceof Result.Empty) {
                matchExpenseUiState = MatchExpenseUiState.copy$default(matchExpenseUiState, BaseUiState.copy(matchExpenseUiState.apiState, isLoading, null, null, true, 14), null, false, null, null, null, null, false, false, null, null, null, null, 8190);
            } else if (result instanceof Result.Success) {
                // onSuccess runs inside the retry loop, so a lost compareAndSet runs it again for
                // the same value.
                onSuccess.invoke(((Result.Success) result).value);
                matchExpenseUiState = MatchExpenseUiState.copy$default(matchExpenseUiState, BaseUiState.copy(matchExpenseUiState.apiState, false, null, null, false, 14), null, false, null, null, null, null, false, false, null, null, null, null, 8190);
            } else {
                if (!(result instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                Result.Failure failure = (Result.Failure) result;
                // BaseUiState mask 10 keeps its second and fourth fields, so an earlier empty mark
                // survives a failure.
                matchExpenseUiState = MatchExpenseUiState.copy$default(matchExpenseUiState, BaseUiState.copy(matchExpenseUiState.apiState, false, new ErrorState(failure.errorCode, failure.errorMessage), null, false, 10), null, false, null, null, null, null, false, false, null, null, null, null, 8190);
            }
            if (stateFlow.compareAndSet(value, matchExpenseUiState)) {
                return;
            }
        }
    }

    /**
     * Stores the raw start and end dates as a pair alongside the display text; mask 6655 replaces
     * only those two fields. Start and end may be null.
     */
    public final void setSelectedDateRange(String startDate, String endDate, String dateFormatted) {
        Intrinsics.checkNotNullParameter(dateFormatted, "dateFormatted");
        while (true) {
            MutableStateFlow stateFlow = this.uiState;
            Object value = stateFlow.getValue();
            Object obj = value;
            if (stateFlow.compareAndSet(obj, MatchExpenseUiState.copy$default((MatchExpenseUiState) obj, null, null, false, null, null, null, null, false, false, dateFormatted, new Pair<>(startDate, endDate), null, null, 6655))) {
                return;
            }
        }
    }

    /**
     * Applies one screen event to the state; an unknown event type throws
     * NoWhenBranchMatchedException.
     */
    public final void handleAction(CardUiEvent cardUiEvent) {
        while (true) {
            MutableStateFlow stateFlow = this.uiState;
            Object value = stateFlow.getValue();
            MatchExpenseUiState matchExpenseUiState = (MatchExpenseUiState) value;
            if (cardUiEvent instanceof CardUiEvent.ToExpandFilters) {
                matchExpenseUiState = MatchExpenseUiState.copy$default(matchExpenseUiState, null, null, ((CardUiEvent.ToExpandFilters) cardUiEvent).toExpandFilters, null, null, null, null, false, false, null, null, null, null, 8187);
            } else if (cardUiEvent instanceof CardUiEvent.UpdateMinAmount) {
                // Editing an amount bound also resets one entry of the field error; min and max
                // reset different entries (masks 2 and 1).
                matchExpenseUiState = MatchExpenseUiState.copy$default(matchExpenseUiState, null, MatchExpenseFieldError.copy$default(matchExpenseUiState.fieldError, null, null, a_2.q(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()), 2), false, ((CardUiEvent.UpdateMinAmount) cardUiEvent).minAmount, null, null, null, false, false, null, null, null, null, 8181);
            } else if (cardUiEvent instanceof CardUiEvent.UpdateMaxAmount) {
                matchExpenseUiState = MatchExpenseUiState.copy$default(matchExpenseUiState, null, MatchExpenseFieldError.copy$default(matchExpenseUiState.fieldError, null, null, a_2.q(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()), 1), false, null, ((CardUiEvent.UpdateMaxAmount) cardUiEvent).maxAmount, null, null, false, false, null, null, null, null, 8173);
            } else if (cardUiEvent instanceof CardUiEvent.UpdateMatchedExpenseList) {
                CardUiEvent.UpdateMatchedExpenseList updateMatchedExpenseList = (CardUiEvent.UpdateMatchedExpenseList) cardUiEvent;
                // Works on a mutable copy so the map held by the current state is not changed in
                // place.
                LinkedHashMap matchedExpenses = f0_2.B(matchExpenseUiState.matchedExpenseList);
                String transactionId = updateMatchedExpenseList.transactionId;
                // An empty id clears every selection; otherwise the id is toggled
                if (TextUtils.isEmpty(transactionId)) {
                    matchedExpenses.clear();
                } else if (matchedExpenses.containsKey(transactionId)) {
                    matchedExpenses.remove(transactionId);
                } else {
                    matchedExpenses.put(transactionId, updateMatchedExpenseList.amount);
                }
                // Mask 4095 replaces only matchedExpenseList.
                matchExpenseUiState = MatchExpenseUiState.copy$default(matchExpenseUiState, null, null, false, null, null, null, null, false, false, null, null, null, matchedExpenses, 4095);
            } else {
                if (!(cardUiEvent instanceof CardUiEvent.ToCloseCurrentScreen)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Mask 7935 replaces only toCloseCurrentScreen.
                matchExpenseUiState = MatchExpenseUiState.copy$default(matchExpenseUiState, null, null, false, null, null, null, null, false, ((CardUiEvent.ToCloseCurrentScreen) cardUiEvent).toCloseCurrentScreen, null, null, null, null, 7935);
            }
            if (stateFlow.compareAndSet(value, matchExpenseUiState)) {
                return;
            }
        }
    }
}
