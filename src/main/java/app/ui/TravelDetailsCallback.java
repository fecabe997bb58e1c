package app.ui;

import delegates.api.DelegateApi;

import response.ResponseHolder;

import traveldetails.model.TravelDetailsResp;

/**
 * The out-of-office approver list's answer: the delegates the traveller details carry, or the
 * failed response, each handed to the screen's view model.
 */
public final class TravelDetailsCallback implements DelegateApi.TravelDetailsCallback {
    public final DelegateListViewModel viewModel;

    public TravelDetailsCallback(DelegateListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTravelDetails(TravelDetailsResp travelDetails) {
        viewModel.delegateList.postValue(travelDetails.getDelegates());
    }

    @Override
    public final void onResponse(ResponseHolder responseHolder) {
        viewModel.responseData.postValue(responseHolder);
    }
}
