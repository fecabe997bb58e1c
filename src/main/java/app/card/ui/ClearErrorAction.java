/*
 * No-argument function reference bound to an IssueRequestVirtualCardViewModel. It rewrites the
 * view model's UI state flow, replacing the enrollment state with a copy whose apiState has been
 * copied with false and null arguments.
 */
package app.card.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import app.status.BaseUiState;
import card.ui.state.CardEnrollmentUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

public final class ClearErrorAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        MutableStateFlow uiStateFlow = ((IssueRequestVirtualCardViewModel) this.receiver).uiStateFlow;
        Object expected;
        CardEnrollmentUiState state;
        // If another writer changes the flow between getValue and compareAndSet, the compare fails
        // and the copy is rebuilt from the newer value, so no concurrent update is lost.
        do {
            Object value;
            expected = value = uiStateFlow.getValue();
            // The cast requires the flow to hold a CardEnrollmentUiState; any other type throws
            // ClassCastException.
            state = (CardEnrollmentUiState) value;
        } while (!uiStateFlow.compareAndSet(expected,
                CardEnrollmentUiState.copy(state, BaseUiState.copy(state.apiState, false, null, null, false, 27), null, null, null, null, null, null,
                        null, false, false, false, false, null, false, null, null, null, 131070)));
        return Unit.INSTANCE;
    }

    public ClearErrorAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
