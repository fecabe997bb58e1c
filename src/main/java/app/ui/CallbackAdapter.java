package app.ui;

import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;

import app.binding.AbstractDelegateDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two roles, selected by kind: a fragment result listener for delegate details, and a
 * future resolver.
 */
public final class CallbackAdapter implements FragmentResultListener, CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        final DelegateDetailsFragment fragment = (DelegateDetailsFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only a true isRefreshRequired flag reloads; a false flag or another key does nothing.
        if (requestKey.equals("isRefreshRequired") && result.getBoolean("isRefreshRequired")) {
            fragment.setLoading(true);
            AbstractDelegateDetailsBinding binding = fragment.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            DelegatesViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                // A missing view model skips the reload but leaves loading turned on.
                viewModel.start();
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 1: {
                ((k1.n_2) target).k = completer;
                // The returned string is only a label for the future.
                return "SurfaceOutputImpl close future complete";
            }
            default: {
                s1.t_2.b_2 task = (s1.t_2.b_2) target;
                task.this$0.g.execute(new s1.w_2(0, task, completer));
                return "fetchData";
            }
        }
    }
}
