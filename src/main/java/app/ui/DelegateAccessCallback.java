package app.ui;

import app.di2.SuccessCallback;
import response.ResponseHolder;

/**
 * Answers a delegate-access request of the approver details screen: once it succeeds the delegate
 * list is fetched again; a failed response goes to the list's response data, as the list's own
 * requests' do.
 */
public final class DelegateAccessCallback implements SuccessCallback {
    public final DelegateListViewModel viewModel;

    public DelegateAccessCallback(DelegateListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String responseObject) {
        viewModel.start();
    }

    @Override
    public void onResponse(ResponseHolder responseHolder) {
        viewModel.responseData.postValue(responseHolder);
    }
}
