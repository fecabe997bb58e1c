/*
 * Sends travel document requests through an ApiController and routes each reply to the callback
 * that the matching request stored. Each request method first saves its callback in a lateinit
 * field, then submits a request tagged with a numeric id. The presenter registers itself as the
 * controller's response listener, and onResult and onError switch on that id to pick the field.
 * onError fills view models directly for the list, the edit page, a created document and the page
 * layout, while onResult passes the raw holder on. One shared instance lives in the companion
 * object.
 */
package travel.documents.presenter

import android.content.Context
import android.text.TextUtils
import api.ApiController
import common.AppDelegate
import app.network2.RequestSender
import app.travel.settings.AdvanceViewModel
import app.travel.settings.PaymentResponseParser
import app.travel.settings.ResultHandler
import app.travel.settings.TravelDocumentViewModel
import app.network2.NetworkCallback
import requests.RequestOptions
import response.ResponseHolder
import settings.traveldocuments.model.TravelDocumentDetails
import app.ui3.AppUtils

/**
 * Presenter and data source for travel documents, built around one ApiController whose replies it
 * receives.
 */
class TravelDocumentPresenter(val requestManager: ApiController) : NetworkCallback,
    TravelDocumentDataSource {

    /**
     * Each of these fields holds the callback of the latest request of its kind, so a newer call
     * of the same kind replaces it. A reply whose field was never set throws
     * UninitializedPropertyAccessException, so the matching request method must run before its
     * reply arrives.
     */
    lateinit var mTravelDocumentListCb: PaymentResponseParser
    lateinit var mOpenTravelDocCb: TravelDocumentViewModel.OpenTravelDocCallback
    lateinit var mDownloadDocCb: TravelDocumentDataSource.DataSourceCallback
    lateinit var mCreateTravelDocCb: TravelDocumentViewModel.CreateTravelDocCallback
    lateinit var mDeleteTravelDocCb: ResultHandler
    lateinit var mTravelDocPageLayoutCb: TravelDocumentViewModel.PageLayoutCallback
    init {
        AppDelegate.getInstance().getSharedPreferences(
            "ServicePrefs",
            Context.MODE_PRIVATE
        )
        // Registers this presenter so that replies to requests sent through requestManager come
        // back to onResult and onError.
        requestManager.responseListener = this
    }

    /**
     * Casts obj to ResponseHolder, so any other type throws ClassCastException, and hands it to
     * the callback stored for requestId; ids with no branch are dropped.
     */
    override fun onResult(requestId: Int, obj: Any?, requestTag: String) {
        val responseHolder: ResponseHolder = obj as ResponseHolder
        when (requestId) {
            223 -> {
                mTravelDocumentListCb.onResponse(responseHolder)
            }
            224 -> {
                mOpenTravelDocCb.onResponse(responseHolder)
            }
            226 -> {
                mCreateTravelDocCb.onResponse(responseHolder)
            }
            227 -> {
                mDeleteTravelDocCb.onResponse(responseHolder)
            }
            // For the download id this calls the callback's onError with the holder's message,
            // unlike the other ids, which call onResponse.
            199 -> {
                mDownloadDocCb.onError(responseHolder.message)
            }
            250 -> {
                mTravelDocPageLayoutCb.onResponse(responseHolder)
            }
        }
    }

    /**
     * Does the same cast as onResult, then writes the parsed payload into the view model that
     * belongs to each id's callback.
     */
    override fun onError(requestId: Int, obj: Any?) {
        val responseHolder: ResponseHolder = obj as ResponseHolder
        when (requestId) {
            223 -> {
                val traveldocumentsList = responseHolder.traveldocumentsList
                if (traveldocumentsList != null) {
                    // The list callback's response is cast to AdvanceViewModel, so any other type
                    // throws ClassCastException.
                    val viewModel = mTravelDocumentListCb.response as AdvanceViewModel
                    viewModel.travelDocuments.setValue(traveldocumentsList.travelDocuments)
                    // The flag is true only when at least one document came back: three documents
                    // give true, an empty list gives false.
                    viewModel.loading.setValue(traveldocumentsList.travelDocuments?.size!! > 0)
                }
            }
            224 -> {
                val travelDocumentEditPage = responseHolder.travelDocumentEditPage
                if (travelDocumentEditPage != null) {
                    val viewModel = mOpenTravelDocCb.viewModel
                    viewModel.loadingLiveData.setValue(false)
                    // A fresh TravelDocumentDetails is made and filled field by field, so the view
                    // model never keeps the response's own object.
                    viewModel.travelDocument = TravelDocumentDetails()
                    viewModel.isSaving.setValue(travelDocumentEditPage.userConsentReceived)
                    viewModel.countryList = travelDocumentEditPage.countries!!
                    viewModel.travelDocument?.apply {
                        val travelDocument = travelDocumentEditPage.travelDocument
                        travelDocumentId = travelDocument.travelDocumentId
                        type = travelDocument.type
                        typeFormatted = travelDocument.typeFormatted
                        country = travelDocument.country
                        country_formatted = travelDocument.country_formatted
                        issuedDate = travelDocument.issuedDate
                        issuedDateFormatted = travelDocument.issuedDateFormatted
                        validDate = travelDocument.validDate
                        validDateFormatted = travelDocument.validDateFormatted
                        expiryDate = travelDocument.expiryDate
                        expiryDateFormatted = travelDocument.expiryDateFormatted
                        documentNumber = travelDocument.documentNumber
                        documents = travelDocument.documents
                        typeId = travelDocument.typeId
                    }
                    // The type id is copied in the block above, so the fetch runs for the document
                    // just opened, or with null when it has no type id; once its layout is in, the document goes to the form.
                    viewModel.fetchWithCallback(viewModel.travelDocument?.typeId) { viewModel.travelDocumentLiveData.setValue(viewModel.travelDocument) }
                }
            }
            226 -> {
                val createTravelDocResp = responseHolder.createTravelDocResp
                if (createTravelDocResp != null) {
                    // Loading is cleared before the created document is posted, so observers of
                    // the document see loading already false.
                    mCreateTravelDocCb.viewModel.apply {
                        loadingLiveData.setValue(false)
                        travelDocumentLiveData.setValue(createTravelDocResp)
                    }
                }
            }
            227 -> {
                // The delete callback gets the holder's message on this path as well.
                mDeleteTravelDocCb.onSuccess(responseHolder.message)
            }
            199 -> {
                // String templates turn a null uri or path into the text "null", so the callback
                // always gets two non-null strings.
                mDownloadDocCb.onSuccess("${responseHolder.uri}", "${responseHolder.path}")
            }
            250 -> {
                val pageLayoutItemDetails = responseHolder.pageLayoutItemDetails
                if(pageLayoutItemDetails != null){
                    mTravelDocPageLayoutCb.viewModel.apply {
                        loadingLiveData.setValue(false)
                        // The !! throws NullPointerException when the page layout data or its
                        // mapping fields are null. In that case isValid and resultHandler are
                        // never reached.
                        customFields = pageLayoutItemDetails.pageLayoutData?.layout_mapping_fields!!
                        isValid.setValue(true)
                        mTravelDocPageLayoutCb.resultHandler("")
                    }
                }
            }
        }
    }

    /**
     * Asks for the current user's documents. The reply comes back under id 223, which onError
     * writes into the list view model.
     */
    override fun fetchTravelDocuments(cb: PaymentResponseParser) {
        this.mTravelDocumentListCb = cb
        RequestSender.RequestDefaults.submitFetchWithDefaults(requestManager, 223, null,
            "filter_by=Type.MyDocuments&formatneeded=true", null, null,
            null, null, null, 0,
            506)
    }

    override fun createTravelDocument(
        travelDocumentId: String?,
        headers: HashMap<String, Any>,
        cb: TravelDocumentViewModel.CreateTravelDocCallback
    ) {
        this.mCreateTravelDocCb = cb
        // A missing consent header still adds text, because string concatenation turns null into
        // "null". With true the query reads "&formatneeded=true&user_consent_received=true".
        val query =
            "&formatneeded=true&user_consent_received=" + headers["user_consent_received"]
        // TextUtils.isEmpty is true for null and for "", so both create a document, and any other
        // id updates it. Both paths answer under id 226.
        if(TextUtils.isEmpty(travelDocumentId)){
            //Creating a new Travel Document
            RequestSender.RequestDefaults.submitCreateWithDefaults(
                requestManager,
                226,
                "",
                query,
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE,
                travelDocumentId,
                headers,
                null,
                384
            )
        }else{
            //Updating Existing TravelDocument
            RequestSender.RequestDefaults.submitUpdateWithDefaults(
                requestManager,
                226,
                "",
                query,
                "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.IMMEDIATE,
                travelDocumentId,
                headers,
                null,
                384
            )
        }

    }

    /**
     * Loads the edit page for one document, or without an id when travelDocumentId is null or
     * empty.
     */
    override fun fetchTravelDocument(
        travelDocumentId: String?,
        cb: TravelDocumentViewModel.OpenTravelDocCallback
    ) {
        this.mOpenTravelDocCb = cb
        var query = "&formatneeded=true"
        if(!TextUtils.isEmpty(travelDocumentId)){
            // For the id "42" the query becomes "&formatneeded=true&travel_document_id=42".
            query = query + "&travel_document_id=$travelDocumentId"
        }
        RequestSender.RequestDefaults.submitFetchWithDefaults(requestManager, 224, null,
            query, null, null,
            null, null, null, 0,
            506)
    }

    /**
     * The reply under id 227 gives the result handler the holder's message, through both onResult
     * and onError.
     */
    override fun deleteTravelDocument(travelDocumentId: String?, cb: ResultHandler) {
        this.mDeleteTravelDocCb = cb
        RequestSender.RequestDefaults.submitDeleteWithDefaults(
            requestManager,
            227,
            "",
            null,
            null,
            null,
            travelDocumentId,
            null,
            null,
            476
        )
    }

    /**
     * fileId, path and requestUrl go to the download request unchanged. The reply under id 199
     * calls the callback's onSuccess with uri and path, or its onError with a message.
     */
    override fun downloadDocument(
        fileId: String?,
        path: String?,
        requestUrl: String?,
        downloadDocCb: TravelDocumentDataSource.DataSourceCallback
    ) {
        this.mDownloadDocCb = downloadDocCb
        RequestSender.RequestDefaults.downloadAttachmentWithDefaults(
            requestManager,
            199,
            "",
            requestUrl,
            fileId,
            path,
            "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE,
            null,
            null,
            null,
            1920
        )
    }

    /**
     * Fetches the custom field layout for travel documents. onError stores it in the view model
     * and then calls resultHandler with an empty string.
     */
    override fun fetchPageLayout(
        relatedId: String?,
        callback: TravelDocumentViewModel.PageLayoutCallback
    ) {
        this.mTravelDocPageLayoutCb = callback
        var queryParams = AppUtils.appendUrlEncodedJson("&formatneeded=", "true") +
                AppUtils.appendUrlEncodedJson("&entity_type=", "travel_document")
        // related_id is added only when relatedId is neither null nor empty; otherwise the layout
        // is requested for the entity type alone.
        if (!TextUtils.isEmpty(relatedId)){
            queryParams += AppUtils.appendUrlEncodedJson("&related_id=", relatedId)
        }
        RequestSender.RequestDefaults.submitFetchWithDefaults(requestManager,250,null,
            queryParams, null,null,
            null, null,null,0,
            506)
    }

    companion object {
        /** The shared presenter: null until getInstance or the documents list first makes it. */
        @JvmField
        var instance: TravelDocumentPresenter? = null

        /** The shared presenter, made on first use with the given controller (under the same lock as the list's). */
        @JvmStatic
        fun getInstance(requestManager: ApiController): TravelDocumentPresenter =
            instance ?: synchronized(TravelDocumentDataSource::class.java) {
                // The second null check runs inside the lock, so a caller that waited there reuses
                // the instance the first caller made. Once an instance exists, the controller
                // passed by later callers is ignored.
                instance ?: TravelDocumentPresenter(requestManager).also { instance = it }
            }
    }
}
