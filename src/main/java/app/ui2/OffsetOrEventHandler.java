/*
 * A one-argument handler with two behaviours picked by the construction id. Id 0 is an offset
 * function: given a Density, it turns the Float held in a State into a purely horizontal
 * IntOffset. Any other id forwards edited text to a FlowUiStateViewModel as a TextChanged event.
 */
package app.ui2;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import card.ui.state.CardEvent;
import card.ui.state.FlowUiStateViewModel;

public final /* synthetic */ class OffsetOrEventHandler implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ OffsetOrEventHandler(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // The type of f$0 must match the id, or the cast in the selected branch throws
        // ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                Density density = (Density) obj;
                State state = (State) this.f$0;
                Intrinsics.checkNotNullParameter(state, "$offset");
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                // The State is read on every call, so the offset tracks its latest value.
                // roundToInt rounds to the nearest integer, e.g. 12.6 gives x = 13, and y is
                // always 0.
                return new IntOffset(IntOffsetKt.IntOffset(MathKt.roundToInt(((Number) state.getValue()).floatValue()), 0));
            default:
                String str = (String) obj;
                FlowUiStateViewModel flowUiStateViewModel = (FlowUiStateViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(flowUiStateViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(str, "it");
                // Null text is rejected with the name "it" before the event is built.
                flowUiStateViewModel.onEvent(new CardEvent.TextChanged(str));
                return Unit.INSTANCE;
        }
    }
}
