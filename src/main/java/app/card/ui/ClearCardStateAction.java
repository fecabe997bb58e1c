/*
 * Bound function reference whose invoke swaps the receiver view model's state for a copy built by
 * copy$default from the current value; the copy's apiState is also rebuilt with
 * BaseUiState.copy$default. The receiver must be an IssueRequestVirtualCardViewModel, or the cast
 * in invoke throws.
 */
package app.card.ui;

import app.status.BaseUiState;
import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound action on a IssueRequestVirtualCardViewModel receiver; it resets part of the issue-request UI state.
 */
public final class ClearCardStateAction extends FunctionReferenceImpl implements Function0 {
    public ClearCardStateAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Arity, receiver, owner, name, signature and flags go straight to FunctionReferenceImpl;
        // invoke uses only the receiver.
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override // Function0
    public final Unit invoke() {
        MutableStateFlow stateFlow = ((IssueRequestVirtualCardViewModel) this.receiver).state;
        Object current;
        IssueRequestVirtualCardUiState state;
        // Retry until the state update is applied without a concurrent change
        do {
            Object value;
            current = value = stateFlow.getValue();
            state = (IssueRequestVirtualCardUiState) value;
        } while (!stateFlow.compareAndSet(current, IssueRequestVirtualCardUiState.copy$default(state, null, false, null, null, false, false, false, null, null, null, null, null, null, null, null, false, null, BaseUiState.copy$default(state.apiState, false, null, null, false, 27), null, null, null, false, null, false, false, false, false, null, 268304383)));
        return Unit.INSTANCE;
    }
}
