/*
 * Holds the state of the travel details editing screen: LiveData for loading, save enablement,
 * server responses and the travel details result. It also keeps lists of countries, states and
 * custom fields, the traveler details and the home and work addresses. loadTravelDetails starts
 * three requests on dataSource, which must be assigned before it is called.
 */
package traveldetails.view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.traveldetails.LookupRepository;

import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

import model.settings.CountryList;

import response.ResponseHolder;

import traveldetails.model.Address;
import traveldetails.model.StateList;
import traveldetails.model.TravelDetailsResp;
import traveldetails.model.TravelerDetails;

public final class TravelDetailsViewModel extends ViewModel {
    public LookupRepository dataSource;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * updateLoadingState only ever sets false, and only once all three flags are true; nothing in
     * this class sets loading back to true.
     */
    public boolean countryLoaded,stateLoaded,customFieldsLoaded;
    // Loading ends once countries, states and custom fields have all arrived.
    public final void updateLoadingState() {
        if(countryLoaded && stateLoaded && customFieldsLoaded){
            loading.setValue(false);
        }
    }

    public final MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();

    public TravelerDetails travelerDetails;

    public ArrayList<CountryList> countries = new ArrayList<>();

    public ArrayList<StateList> states = new ArrayList<>();

    public ArrayList<CustomField> customFields  = new ArrayList<>();

    public final MutableLiveData<ResponseHolder> response = new MutableLiveData<>();

    //Travel Details
    public final MutableLiveData<TravelDetailsResp> travelDetailsResponse = new MutableLiveData<>();

    public Address homeAddress = new Address(), workAddress = new Address();

    public final void loadTravelDetails(String travelerId) {
        // Each request gets a different callback class, but all three post their responses into
        // the same response LiveData.
        dataSource.loadEditTravelDetails(travelerId,new ResolvingConnectionCallbacks(this));
        dataSource.loadCountries(new ConnectionCallbacks(this));

        dataSource.loadPageLayout(new ResponseListener(this));
    }
}
