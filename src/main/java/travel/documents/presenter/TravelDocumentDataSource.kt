package travel.documents.presenter

import app.travel.settings.PaymentResponseParser
import app.travel.settings.ResultHandler
import app.travel.settings.TravelDocumentViewModel

/**
 * The travel documents' requests: what the view models ask for and TravelDocumentPresenter sends
 * (written from the presenter's overrides and the view models' calls).
 */
interface TravelDocumentDataSource {
    fun fetchTravelDocuments(cb: PaymentResponseParser)

    fun createTravelDocument(
        travelDocumentId: String?,
        headers: HashMap<String, Any>,
        cb: TravelDocumentViewModel.CreateTravelDocCallback
    )

    fun fetchTravelDocument(travelDocumentId: String?, cb: TravelDocumentViewModel.OpenTravelDocCallback)

    fun deleteTravelDocument(travelDocumentId: String?, cb: ResultHandler)

    fun downloadDocument(fileId: String?, path: String?, requestUrl: String?, downloadDocCb: DataSourceCallback)

    fun fetchPageLayout(relatedId: String?, callback: TravelDocumentViewModel.PageLayoutCallback)

    /** A document download's outcome: the saved file's path and name, or the error text. */
    interface DataSourceCallback {
        fun onSuccess(filePath: String, fileName: String)

        fun onError(errorMsg: String)
    }
}
