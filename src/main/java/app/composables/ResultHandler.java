/*
 * A one-argument callback whose target depends on kind. Kind 0 passes field a of an f7_2 argument
 * to a() on the c7_2 target. Any other kind wraps the string argument in CardEvent.EmailChanged
 * and sends it to onEvent of an IssueRequestVirtualCardViewModel.
 */
package app.composables;

import card.ui.state.CardEvent;
import card.ui.state.IssueRequestVirtualCardViewModel;

import u2.c7_2;
import u2.f7_2;

public final class ResultHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0 -> {
                f7_2 it = (f7_2) o;
                ((c7_2) this.target).a(it.a);
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                // The view model and the string are both null-checked before onEvent, so a null
                // input throws instead of emitting an event.
                String it = (String) o;
                IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                viewModel.onEvent(new CardEvent.EmailChanged(it));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
