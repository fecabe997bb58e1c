/*
 * Reacts to a fragment result on a delegate details fragment. A result under "isRefreshRequired"
 * whose boolean of the same name is true puts the fragment into its loading state and restarts the
 * view model bound to its layout.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.binding.AbstractDelegateDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment result listener of the delegate details.
 */
public final class CallbackAdapter implements FragmentResultListener {
    /**
     * Stored but never read by onFragmentResult, which treats target as a DelegateDetailsFragment
     * in every case.
     */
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
        // Both the key and the flag must match; a missing flag reads as false, so such a result is
        // ignored.
        if (requestKey.equals("isRefreshRequired") && result.getBoolean("isRefreshRequired")) {
            fragment.setLoading(true);
            AbstractDelegateDetailsBinding binding = fragment.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            DelegatesViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                viewModel.start();
            }
        }
    }
}
