/*
 * Callback that pushes each ResponseHolder it receives into the response LiveData of the view
 * model given at construction.
 */
package traveldetails.view;

import app.di2.ResponseCallback;

import response.ResponseHolder;

/**
 * Forwards responses into the view model's response LiveData.
 */
public final class ResponseForwarder implements ResponseCallback {
    public final TravelDetailsViewModel viewModel;

    public ResponseForwarder(TravelDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(ResponseHolder response) {
        // MutableLiveData.setValue must run on the main thread, so responses have to be delivered
        // there.
        viewModel.response.setValue(response);
    }
}
