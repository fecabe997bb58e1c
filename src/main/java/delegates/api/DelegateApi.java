/*
 * Declares the delegate service contract. A details request answers through
 * DelegateDetailsCallback, a submission answers through SuccessCallback, and travel details reach
 * a TravelDetailsCallback that has been registered beforehand.
 */
package delegates.api;

import java.util.HashMap;

import app.di2.ResponseCallback;
import app.di2.SuccessCallback;

import settings.delegate.model.DelegateDetails;

import traveldetails.model.TravelDetailsResp;

public interface DelegateApi {
    void requestDelegateDetails(String str, HashMap<String, Object> hashMap, DelegateDetailsCallback delegateDetailsCallback);

    void submitRequest(String str, SuccessCallback successCallback);

    /**
     * The registered callback gets its data later through onTravelDetails, since this call returns
     * nothing.
     */
    void registerCallback(TravelDetailsCallback cb);

    public interface DelegateDetailsCallback extends ResponseCallback {
        void onDelegateDetails(DelegateDetails delegateDetails);
    }

    public interface TravelDetailsCallback extends ResponseCallback {
        void onTravelDetails(TravelDetailsResp travelDetailsResp);
    }

}
