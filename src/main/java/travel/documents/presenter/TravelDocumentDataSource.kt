package travel.documents.presenter

import app.travel.settings.PaymentResponseParser
import app.travel.settings.ResultHandler
import app.travel.settings.TravelDocumentViewModel

/**
 * The travel documents' requests: the list, one document, create or update, delete, a file's
 * download and the form's page layout. Each reply goes to the callback the request is given.
 */
interface TravelDocumentDataSource {
    fun fetchTravelDocuments(cb: PaymentResponseParser)
    fun createTravelDocument(travelDocumentId: String?, headers: HashMap<String, Any>, cb: TravelDocumentViewModel.CreateTravelDocCallback)
    fun fetchTravelDocument(travelDocumentId: String?, cb: TravelDocumentViewModel.OpenTravelDocCallback)
    fun deleteTravelDocument(travelDocumentId: String?, cb: ResultHandler)
    fun downloadDocument(fileId: String?, path: String?, requestUrl: String?, downloadDocCb: DataSourceCallback)
    fun fetchPageLayout(relatedId: String?, callback: TravelDocumentViewModel.PageLayoutCallback)

    /** Hears where a downloaded file was saved, or why the download failed. */
    interface DataSourceCallback {
        fun onSuccess(filePath: String, fileName: String)
        fun onError(errorMsg: String)
    }
}
