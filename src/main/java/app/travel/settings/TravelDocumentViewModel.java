package app.travel.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.finance.model.customfields.CustomField;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;

import model.settings.CountryList;

import network.ResponseCallback;

import travel.documents.presenter.TravelDocumentDataSource;

import response.ResponseHolder;

import settings.traveldocuments.model.TravelDocumentDetails;

/**
 * Holds the form's document, custom fields and countries across configuration changes; dataSource
 * must be set before any fetch or submit.
 */
public final class TravelDocumentViewModel extends ViewModel {
    public TravelDocumentDataSource dataSource;
    public boolean isExpanded;
    public int loadCount;
    public TravelDocumentDetails travelDocument;
    public final MutableLiveData<ResponseHolder> responseLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>(Boolean.FALSE);
    public ArrayList<CustomField> customFields = new ArrayList<>();
    public ArrayList<CountryList> countryList = new ArrayList<>();
    public final MutableLiveData<Boolean> isValid = new MutableLiveData<>();
    public final MutableLiveData<TravelDocumentDetails> travelDocumentLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final String downloadType = "download";

    public final void submitData(String finalUrl, HashMap<String, Object> hashMap) {
        // The loading flag is raised before the request and cleared in the callback before the
        // response is posted, so observers see loading end first.
        this.loadingLiveData.k(Boolean.TRUE);
        TravelDocumentDataSource travelDocumentDataSource = this.dataSource;
        travelDocumentDataSource.submit(finalUrl, hashMap, new ResponseCallback() {
            @Override
            public final void onResponse(ResponseHolder response) {
                TravelDocumentViewModel travelDocumentViewModel = TravelDocumentViewModel.this;
                travelDocumentViewModel.loadingLiveData.k(Boolean.FALSE);
                travelDocumentViewModel.responseLiveData.k(response);
            }
        });
    }

    public final void fetchDetails(String url) {
        this.loadingLiveData.k(Boolean.TRUE);
        TravelDocumentDataSource travelDocumentDataSource = this.dataSource;
        travelDocumentDataSource.getDetails(url, new ResponseCallback() {
            @Override
            public final void onResponse(ResponseHolder response) {
                TravelDocumentViewModel travelDocumentViewModel = TravelDocumentViewModel.this;
                travelDocumentViewModel.loadingLiveData.k(Boolean.FALSE);
                travelDocumentViewModel.responseLiveData.k(response);
            }
        });
    }

    /**
     * The function1 argument is never called; the response goes to responseLiveData like the other
     * requests.
     */
    public final void fetchWithCallback(String url, Function1<? super String, Unit> function1) {
        this.loadingLiveData.k(Boolean.TRUE);
        TravelDocumentDataSource travelDocumentDataSource = this.dataSource;
        travelDocumentDataSource.getData(url, new ResponseCallback() {
            @Override
            public final void onResponse(ResponseHolder response) {
                TravelDocumentViewModel travelDocumentViewModel = TravelDocumentViewModel.this;
                travelDocumentViewModel.loadingLiveData.k(Boolean.FALSE);
                travelDocumentViewModel.responseLiveData.k(response);
            }
        });
    }
}
