/*
 * Receives the result of ApproverDetailsViewModel.addDelegate. Both outcomes first set
 * progressLiveData to false. Success then publishes the saved delegate to delegateLiveData, and
 * failure publishes the response to responseLiveData.
 */
package app.ui;

import delegates.api.DelegateApi;

import kotlin.jvm.internal.Intrinsics;

import response.ResponseHolder;

import settings.delegate.model.DelegateDetails;

public final class ViewModelCallbacks implements DelegateApi.DelegateDetailsCallback {
    public final ApproverDetailsViewModel viewModel;

    public ViewModelCallbacks(ApproverDetailsViewModel approverDetailsViewModel) {
        this.viewModel = approverDetailsViewModel;
    }

    @Override
    public final void onDelegateDetails(DelegateDetails delegateDetails) {
        // Progress is cleared before the result is published, so observers see the save as
        // finished when the result arrives.
        this.viewModel.progressLiveData.setValue(false);
        this.viewModel.delegateLiveData.setValue(delegateDetails);
    }

    @Override
    public final void onResponse(ResponseHolder responseHolder) {
        Intrinsics.checkNotNullParameter(responseHolder, "response");
        this.viewModel.progressLiveData.setValue(false);
        this.viewModel.responseLiveData.setValue(responseHolder);
    }
}
