/*
 * Forwards delegate API results into a DelegateDetailViewModel: details go to delegateDetailsData
 * and responses to responseData. Because it uses postValue, either callback may arrive on a
 * background thread, and observers still receive the value on the main thread.
 */
package app.ui;

import delegates.api.DelegateApi;

import kotlin.jvm.internal.Intrinsics;

import response.ResponseHolder;

import settings.delegate.model.DelegateDetails;

public final class DelegateDetailsCallback implements DelegateApi.DelegateDetailsCallback
{
    public final DelegateDetailViewModel viewModel;
    
    public DelegateDetailsCallback(final DelegateDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final void onDelegateDetails(final DelegateDetails delegateDetails) {
        this.viewModel.delegateDetailsData.postValue(delegateDetails);
    }
    
    @Override
    public final void onResponse(final ResponseHolder responseHolder) {
        // A null response throws before anything is posted.
        Intrinsics.checkNotNullParameter((Object)responseHolder, "response");
        this.viewModel.responseData.postValue(responseHolder);
    }
}
