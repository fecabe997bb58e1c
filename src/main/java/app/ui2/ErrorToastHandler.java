/*
 * A one-argument handler whose behaviour is fixed by the id passed at construction. Id 0 stores
 * part of a packed size into a MutableIntState. Id 1 forwards edited text to a
 * CardEnrollmentViewModel as an AddressLine2Changed event. Any other id treats the argument as an
 * ApiFailure: it first updates the MatchExpenseViewModel state atomically, then shows the failure
 * message as a short Toast.
 */
package app.ui2;

import android.widget.Toast;
import api.ApiFailure;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;
import card.ui.state.CardEvent;
import card.CardEnrollmentViewModel;
import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;

public final /* synthetic */ class ErrorToastHandler implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ErrorToastHandler(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        String str;
        switch (this.$r8$classId) {
            case 0:
                long j = app.ui.components.ComposeValues.packedSize(obj);
                MutableIntState mutableIntState = (MutableIntState) this.f$0;
                Intrinsics.checkNotNullParameter(mutableIntState, "$endMenuWidth$delegate");
                // Keeps the upper 32 bits of the packed long, e.g. 0x0000012C00000050 >> 32 gives
                // 0x12C, which is 300.
                mutableIntState.setIntValue((int) (j >> 32));
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                CardEnrollmentViewModel flowUiStateViewModel = (CardEnrollmentViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(flowUiStateViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(str2, "it");
                // The text is rejected with the name "it" if null; otherwise it is wrapped in an
                // event, and the view model does the rest.
                flowUiStateViewModel.onEvent(new CardEvent.AddressLine2Changed(str2));
                return Unit.INSTANCE;
            default:
                ApiFailure apiFailure = (ApiFailure) obj;
                MatchExpenseViewModel matchExpenseViewModel = (MatchExpenseViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(matchExpenseViewModel, "this$0");
                Intrinsics.checkNotNullParameter(apiFailure, "data");
                MutableStateFlow stateFlow;
                Object value;
                // Compare-and-set loop: it re-reads the state and retries until no other writer
                // changed it in between, so concurrent updates are not lost. Mask 7935 (0x1EFF)
                // keeps every copy parameter except the ninth at its current value, and that one
                // is set to true.
                do {
                    stateFlow = matchExpenseViewModel.uiState;
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, MatchExpenseUiState.copy$default((MatchExpenseUiState) value, null, null, false, null, null, null, null, false, true, null, null, null, null, 7935)));
                str = apiFailure.getMessage();
                // Duration 0 is Toast.LENGTH_SHORT; the Toast appears only after the state update
                // has succeeded.
                Toast.makeText(matchExpenseViewModel.context, str, 0).show();
                return Unit.INSTANCE;
        }
    }
}
