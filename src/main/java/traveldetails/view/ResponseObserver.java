/*
 * Pushes each ResponseHolder given to onResponse into the view model's responseLiveData, so
 * observers of that LiveData receive it. LiveData.setValue must run on the main thread, so
 * onResponse has to be called there.
 */
package traveldetails.view;

import java.util.WeakHashMap;

import app.di2.ResponseCallback;

import response.ResponseHolder;

public final class ResponseObserver implements ResponseCallback {
    public final Object viewModel;

    public ResponseObserver(TravelDetailsViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(ResponseHolder response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        ((TravelDetailsViewModel2) viewModel).responseLiveData.setValue(response);
    }

    public ResponseObserver() {
        viewModel = new WeakHashMap<>();
    }
}
