/*
 * Relays DelegateApi results into a DelegatesViewModel by posting to its LiveData: the delegate
 * list from a travel-details response, and each ResponseHolder as it arrives.
 */
package app.ui;

import delegates.api.DelegateApi.TravelDetailsCallback;

import kotlin.jvm.internal.Intrinsics;

import response.ResponseHolder;

import traveldetails.model.TravelDetailsResp;

public final class DelegatesCallback implements TravelDetailsCallback {
    public final DelegatesViewModel viewModel;

    public DelegatesCallback(DelegatesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTravelDetails(TravelDetailsResp travelDetails) {
        // postValue lets this run off the main thread; if several values arrive before dispatch,
        // observers see only the latest.
        viewModel.delegates.postValue(travelDetails.getDelegates());
    }

    @Override
    public final void onResponse(ResponseHolder responseHolder) {
        Intrinsics.checkNotNullParameter(responseHolder, "response");
        viewModel.response.postValue(responseHolder);
    }
}
