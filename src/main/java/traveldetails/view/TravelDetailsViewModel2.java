package traveldetails.view;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.z_2;

import app.traveldetails.LookupRepository;

import response.ResponseHolder;

import traveldetails.model.TravelerDetails;

/**
 * Holds the loaded traveler details and the raw responses as LiveData for the fragment to observe.
 */
public final class TravelDetailsViewModel2 extends v0_2 {

    public LookupRepository travelRepository;

    public final z_2<TravelerDetails> travelerDetails = new z_2<>();
    public final z_2<ResponseHolder> responseLiveData = new z_2<>();

}
