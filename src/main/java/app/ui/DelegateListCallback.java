/*
 * Receives the result of the delegate-list request for DelegateListViewModel. On success, the
 * response's delegates go into delegateList, which the fragment's list observer renders. A failure
 * response goes into responseData.
 */
package app.ui;

import delegates.api.DelegateApi;

import kotlin.jvm.internal.Intrinsics;

import response.ResponseHolder;

import traveldetails.model.TravelDetailsResp;

public final class DelegateListCallback implements DelegateApi.TravelDetailsCallback {
    public final DelegateListViewModel viewModel;

    public DelegateListCallback(DelegateListViewModel delegateListViewModel) {
        this.viewModel = delegateListViewModel;
    }

    @Override
    public final void onTravelDetails(TravelDetailsResp travelDetailsResp) {
        this.viewModel.delegateList.setValue(travelDetailsResp.getDelegates());
    }

    @Override
    public final void onResponse(ResponseHolder responseHolder) {
        Intrinsics.checkNotNullParameter(responseHolder, "response");
        this.viewModel.responseData.setValue(responseHolder);
    }
}
