/*
 * Holds LiveData for the travel details screen: traveler details, and raw responses that
 * ResponseObserver fills. mDS is public and is not assigned here.
 */
package traveldetails.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.traveldetails.LookupRepository;

import response.ResponseHolder;

import traveldetails.model.TravelerDetails;

public final class TravelDetailsViewModel2 extends ViewModel {

    public LookupRepository mDS;

    public final MutableLiveData<TravelerDetails> travelerDetails = new MutableLiveData<>();
    public final MutableLiveData<ResponseHolder> responseLiveData = new MutableLiveData<>();

}
