/*
 * Bound function reference on a MatchExpenseViewModel that writes back its UI state with apiState
 * replaced by a copy whose first flag is false. Every other field keeps what copy$default gives
 * it.
 */
package app.card.ui;

import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;

import app.status.BaseUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateStateAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        MutableStateFlow uiState = ((MatchExpenseViewModel) receiver).uiState;
        Object current;
        MatchExpenseUiState state;
        // Retries until compareAndSet succeeds, so an update made by another writer between the
        // read and the write is not lost. Each retry copies the freshly read state rather than a
        // stale one.
        do {
            Object value;
            current = value = uiState.getValue();
            state = (MatchExpenseUiState) value;
        } while (!uiState.compareAndSet(current,
                MatchExpenseUiState.copy$default(state, BaseUiState.copy$default(state.apiState, false, null, null, false, 27), null, false, null, null, null, null,
                false, false, null, null, null, null, 8190)));
        return Unit.INSTANCE;
    }

    public UpdateStateAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
