/*
 * Response callback holding an untyped target that must be a TravelDetailsViewModel. Each response
 * is set on its response LiveData, and any other target type fails with a ClassCastException.
 */
package traveldetails.view;

import app.di2.ResponseCallback;

import response.ResponseHolder;

/**
 * Posts responses into the {@link TravelDetailsViewModel} held as target.
 */
public final class ResponseListener implements ResponseCallback {

    public final Object target;

    public ResponseListener(Object target) {
        this.target = target;
    }

    @Override
    public void onResponse(ResponseHolder response) {
        ((TravelDetailsViewModel) target).response.setValue(response);
    }
}
