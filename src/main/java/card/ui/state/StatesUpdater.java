/*
 * Stores a fetched MetaStatesJson in CardEnrollmentViewModel's mutableState. It puts the list from
 * data.getStates() in place together with EnrollmentState.StateList.INSTANCE, replacing the state
 * atomically through a compareAndSet loop.
 */
package card.ui.state;

import card.CardEnrollmentViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

import model.meta.MetaStatesJson;

public final class StatesUpdater implements kotlin.jvm.functions.Function1 {
    public final CardEnrollmentViewModel viewModel;

    public StatesUpdater(CardEnrollmentViewModel issueRequestVirtualCardViewModel) {
        this.viewModel = issueRequestVirtualCardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return viewModel$lambda$1(this.viewModel, (MetaStatesJson) obj);
    }

    public static final Object viewModel$lambda$1(CardEnrollmentViewModel this$0, MetaStatesJson data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        MutableStateFlow stateFlow = this$0.mutableState;
        // Retry until the state is replaced without a concurrent change in between
        while (true) {
            Object value = stateFlow.getValue();
            CardEnrollmentUiState currentState = (CardEnrollmentUiState) value;
            // Mask 98299 is 131071 minus 32772, that is minus 4 and 32768. Those are the bits at
            // the third and sixteenth arguments, where StateList and data.getStates() are passed.
            if (stateFlow.compareAndSet(value, CardEnrollmentUiState.copy$default(currentState, null, null, EnrollmentState.StateList.INSTANCE, null, null, null, null, null, false, false, false, false, null, false, null, data.getStates(), null, 98299))) {
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
