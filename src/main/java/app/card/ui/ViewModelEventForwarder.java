/*
 * Text-change callback that wraps each new TextFieldValue in CardEvent.SSNChanged and passes it to
 * the enrollment view model's onEvent. The captured view model and the incoming value are both
 * null-checked first, and the callback returns Unit.
 */
package app.card.ui;

import card.ui.state.CardEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ViewModelEventForwarder implements Function1 {
    public final card.CardEnrollmentViewModel viewModel;

    public ViewModelEventForwarder(card.CardEnrollmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object event) {
        TextFieldValue event1 = (TextFieldValue) event;
        card.CardEnrollmentViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(event1, "it");
        viewModel.onEvent(new CardEvent.SSNChanged(event1));
        return Unit.INSTANCE;
    }
}
