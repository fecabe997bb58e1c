/*
 * Function1 whose behaviour is chosen by the type code, returning Unit in every case. Type 0
 * applies a new argument bundle to the record details fragment and redraws it. Type 1 forwards the
 * typed text to the match-expense view model as a text-changed event. Any other type reports
 * success to a result callback and ignores the location settings result it is given.
 */
package app.customfields;

import android.os.Bundle;

import app.callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.location.LocationSettingsResultHolder;
import card.ui.state.CardUiEvent;
import card.ui.state.MatchExpenseViewModel;

public final class ArgumentsCallback implements Function1<Object, Object> {
    public final int type;
    public final Object target;

    public ArgumentsCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.type) {
            case 0: {
                Bundle bundle = (Bundle) p0;
                CmRecordDetailsFragment fragment = (CmRecordDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reload the record from the new arguments
                if (bundle != null) {
                    fragment.setArguments(bundle);
                    CustomRecordPresenter presenter = fragment.presenter;
                    // The presenter must be set before new arguments arrive; otherwise an
                    // uninitialized-property exception is thrown.
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                        throw null;
                    }
                    // Order matters: the presenter parses the bundle first, so populateDetails and
                    // populateActions render from the new record data.
                    presenter.parseArguments(bundle, null);
                    fragment.populateDetails();
                    fragment.populateActions();
                }
                // A null bundle leaves the fragment as it was but still returns Unit.
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) p0;
                MatchExpenseViewModel viewModel = (MatchExpenseViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(text, "it");
                viewModel.onEvent(new CardUiEvent.TextChanged(text));
                return Unit.INSTANCE;
            }
            default: {
                // The result object is not inspected; the callback always receives true.
                LocationSettingsResultHolder result = (LocationSettingsResultHolder) p0;
                ((ResultCallback) this.target).onResult(true);
                return Unit.INSTANCE;
            }
        }
    }
}
