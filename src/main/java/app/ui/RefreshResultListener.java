/*
 * Listens for fragment results on behalf of ApproverDetailsFragment. When the request key is
 * isRefreshRequired and the bundle's boolean of the same name is true, it shows the progress
 * indicator and restarts the DelegateListViewModel attached to the fragment's binding.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.binding.DelegateDetailsBase;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshResultListener implements FragmentResultListener {
    public final ApproverDetailsFragment fragment;

    public RefreshResultListener(ApproverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        ApproverDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A missing boolean reads as false, so a result under this key without the flag does
        // nothing.
        if (requestKey.equals("isRefreshRequired") && bundle.getBoolean("isRefreshRequired")) {
            fragment.showProgress(true);
            DelegateDetailsBase delegateDetailsBase = fragment.binding;
            if (delegateDetailsBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            DelegateListViewModel delegateListViewModel = delegateDetailsBase.viewModel;
            // A binding without a view model skips the restart.
            if (delegateListViewModel != null) {
                delegateListViewModel.start();
            }
        }
    }
}
