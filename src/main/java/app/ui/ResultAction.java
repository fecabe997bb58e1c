/*
 * Acts on a string message for one of two targets chosen by t: 0 is a delegate details fragment,
 * and any other value is an issue-virtual-card view model. For the fragment it shows the message
 * as a short toast, reloads the bound view model and clears that model's error message. For the
 * view model it passes the string on as the new description. Both branches return Unit.
 */
package app.ui;

import android.widget.Toast;

import app.binding.AbstractDelegateDetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import card.ui.state.IssueRequestVirtualCardAction;
import card.ui.state.IssueRequestVirtualCardViewModel;

public final class ResultAction implements Function1 {
    public final int t;
    public final Object target;

    public ResultAction(int i2, Object t) {
        this.t = i2;
        this.target = t;
    }

    @Override
    public final Object invoke(Object p0) {
        int i2 = this.t;
        // The argument must be a String or null; anything else throws ClassCastException.
        String msg = (String) p0;
        switch (i2) {
            case 0:
                DelegateDetailsFragment fragment = (DelegateDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null message leaves the fragment untouched and still returns Unit.
                if (msg != null) {
                    fragment.setLoading(true);
                    Toast.makeText(fragment.getContext(), msg, 0).show();
                    AbstractDelegateDetailsBinding binding = fragment.mBinding;
                    if (binding != null) {
                        DelegatesViewModel viewModel = binding.viewModel;
                        if (viewModel != null) {
                            viewModel.start();
                        }
                        AbstractDelegateDetailsBinding binding2 = fragment.mBinding;
                        if (binding2 != null) {
                            DelegatesViewModel viewModel2 = binding2.viewModel;
                            if (viewModel2 != null) {
                                // The error message is cleared only after it has been shown and
                                // the reload has begun; a missing view model or LiveData just
                                // skips this step.
                                androidx.lifecycle.MutableLiveData errorMessage = viewModel2.errorMessage;
                                if (errorMessage != null) {
                                    errorMessage.setValue(null);
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                IssueRequestVirtualCardViewModel viewModel3 = (IssueRequestVirtualCardViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel3, "$viewModel");
                // The card branch requires a non-null message and throws otherwise.
                Intrinsics.checkNotNullParameter(msg, "it");
                viewModel3.handleEvent(new IssueRequestVirtualCardAction.UpdateDescription(msg));
                return Unit.INSTANCE;
        }
    }
}
