package app.card.ui;

import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;

import app.status.BaseUiState;

/**
 * Clears one flag in the API state of the match-expense UI state and leaves every other field as
 * it is.
 */
public final class UpdateStateAction extends tt.k_2 implements st.a_2 {
    @Override
    public final Object a() {
        gu.x0_2 uiState = ((MatchExpenseViewModel) s).uiState;
        Object current;
        MatchExpenseUiState state;
        // Compare-and-set loop: it retries when another writer changed the state between reading
        // and writing, so no concurrent update is lost.
        do {
            Object value;
            current = value = uiState.getValue();
            state = (MatchExpenseUiState) value;
        } while (!uiState.h(current,
                MatchExpenseUiState.copy$default(state, BaseUiState.copy$default(state.apiState, false, null, null, false, 27), null, false, null, null, null, null,
                false, false, null, null, null, null, 8190)));
        return dt.u_2.a;
    }

    public UpdateStateAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
