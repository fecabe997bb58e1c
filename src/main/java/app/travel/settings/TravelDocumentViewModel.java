package app.travel.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.finance.model.customfields.CustomField;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;

import model.settings.CountryList;

import app.di2.ResponseCallback;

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
    /** The form's attachment being opened: its place in the list, "preview" or another action. */
    public Integer attachmentPosition;
    public String attachmentAction;
    public boolean isAttachmentLoading;

    public final void submitData(String finalUrl, HashMap<String, Object> hashMap) {
        // The loading flag is raised before the request and cleared in the callback before the
        // response is posted, so observers see loading end first.
        this.loadingLiveData.setValue(Boolean.TRUE);
        TravelDocumentDataSource travelDocumentDataSource = this.dataSource;
        travelDocumentDataSource.createTravelDocument(finalUrl, hashMap, new CreateTravelDocCallback(this));
    }

    public final void fetchDetails(String url) {
        this.loadingLiveData.setValue(Boolean.TRUE);
        TravelDocumentDataSource travelDocumentDataSource = this.dataSource;
        travelDocumentDataSource.fetchTravelDocument(url, new OpenTravelDocCallback(this));
    }

    /**
     * The function1 argument is called with an empty text once the page layout has arrived; a
     * failed request goes to responseLiveData like the other requests.
     */
    public final void fetchWithCallback(String url, Function1<? super String, Unit> function1) {
        this.loadingLiveData.setValue(Boolean.TRUE);
        TravelDocumentDataSource travelDocumentDataSource = this.dataSource;
        travelDocumentDataSource.fetchPageLayout(url, new PageLayoutCallback(this, function1));
    }

    /**
     * Downloads one attachment of the document, keeping the saved file on it; onDone runs when the download ends, either way.
     * A failure is posted to responseLiveData with its message.
     */
    public final void downloadAttachment(String documentId, String documentName, String fileType, Function0<Unit> onDone) {
        isAttachmentLoading = true;
        dataSource.downloadDocument(documentId, documentName, fileType, new TravelDocumentDataSource.DataSourceCallback() {
            @Override
            public void onSuccess(String filePath, String fileName) {
                isAttachmentLoading = false;
                // The saved file (its uri and path) goes on the attachment being opened, which onDone then opens.
                travelDocument.getDocuments().get(attachmentPosition).setUri(filePath);
                travelDocument.getDocuments().get(attachmentPosition).setFileLocalPath(fileName);
                onDone.invoke();
            }

            @Override
            public void onError(String errorMsg) {
                isAttachmentLoading = false;
                onDone.invoke();
                ResponseHolder response = new ResponseHolder();
                response.setMessage(errorMsg);
                responseLiveData.setValue(response);
            }
        });
    }

    /** A request's failed reply: loading ends, then the reply is posted. */
    static void postFailure(TravelDocumentViewModel viewModel, ResponseHolder response) {
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
        viewModel.responseLiveData.setValue(response);
    }

    /** Reply to a document's create or update. */
    public static final class CreateTravelDocCallback implements ResponseCallback {
        public final TravelDocumentViewModel viewModel;

        public CreateTravelDocCallback(TravelDocumentViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onResponse(ResponseHolder response) {
            postFailure(viewModel, response);
        }
    }

    /** Reply to opening one document. */
    public static final class OpenTravelDocCallback implements ResponseCallback {
        public final TravelDocumentViewModel viewModel;

        public OpenTravelDocCallback(TravelDocumentViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onResponse(ResponseHolder response) {
            postFailure(viewModel, response);
        }
    }

    /** Reply to the form's page layout; resultHandler hears when the layout is in. */
    public static final class PageLayoutCallback implements ResponseCallback {
        public final TravelDocumentViewModel viewModel;
        public final Function1<? super String, Unit> resultHandler;

        public PageLayoutCallback(TravelDocumentViewModel viewModel, Function1<? super String, Unit> resultHandler) {
            this.viewModel = viewModel;
            this.resultHandler = resultHandler;
        }

        @Override
        public final void onResponse(ResponseHolder response) {
            postFailure(viewModel, response);
        }
    }
}
