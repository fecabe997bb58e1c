/*
 * Holds the observable state for the travel documents and advance screens and hands requests to a
 * TravelDocumentDataSource that must be assigned to dataSource from outside. fetch and
 * fetchDocument relay a document download to the caller's callback. start clears the loading flag
 * and passes the data source a PaymentResponseParser bound to this model, whose onResponse later
 * publishes the result into responseData.
 */
package app.travel.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import response.ResponseHolder;

import settings.traveldocuments.model.TravelDocumentDetails;

import runtime.NullChecks;
import travel.documents.presenter.TravelDocumentDataSource;
import travel.documents.presenter.TravelDocumentDataSource.DataSourceCallback;

public final class AdvanceViewModel extends ViewModel {
    public TravelDocumentDataSource dataSource;
    public final MutableLiveData<List<TravelDocumentDetails>> travelDocuments;
    public final MutableLiveData<String> message;
    public final MutableLiveData<ResponseHolder> responseData;
    public final MutableLiveData<Boolean> loading;

    public AdvanceViewModel() {
        new ArrayList<>();
        travelDocuments = new MutableLiveData<>();
        message = new MutableLiveData<>();
        responseData = new MutableLiveData<>();
        loading = new MutableLiveData<>();
    }

    /**
     * Starts the download through dataSource and relays both outcomes unchanged to callback; the
     * wrapper only adds a non-null check on the error message before passing it on.
     */
    public final void fetch(String p, String f, String s, final DataSourceCallback callback) {
        TravelDocumentDataSource dataSource = this.dataSource;
         // dataSource must be assigned before this call; a null value ends the call with a throw
         // instead of a download.
         if (dataSource == null) {
             NullChecks.throwUninitialized("mDS");
             throw null;
         }

         // Forwards the data source's results to the caller's callback.
         DataSourceCallback c = new DataSourceCallback() {
             @Override
             public final void onSuccess(String docs, String msg) {
                 callback.onSuccess(docs,msg);
             }

             @Override
             public final void onError(String error) {
                 NullChecks.checkParameterNotNull(error, "errorMsg");
                 callback.onError(error);
             }
         };
         dataSource.downloadDocument(p, f, s, c);
    }

    /** The document download under the name the documents list calls it. */
    public final void fetchDocument(String p, String f, String s, final DataSourceCallback callback) {
        fetch(p, f, s, callback);
    }

    public final void start() {
        loading.setValue(false);
        final TravelDocumentDataSource dataSource = this.dataSource;
         if (dataSource == null) {
             NullChecks.throwUninitialized("mDS");
             throw null;
         }

         // The parser keeps a reference to this model, so when the data source reports back
         // through onResponse the holder lands in responseData for observers.
         PaymentResponseParser parser = new PaymentResponseParser(this);
         dataSource.fetchTravelDocuments(parser);
    }

}
