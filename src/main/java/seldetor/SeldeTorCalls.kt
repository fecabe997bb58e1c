package seldetor

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.SeldeTorList
import com.zoho.finance.model.autocomplete.AutocompleteList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

/** The reply of a travel document's create, update or delete, as [SeldeTorApi] gives it. */
typealias ApiResponse = api.ApiFailure

/** The document types' dropdown reply of [SeldeTorApi.searchAutocomplete]. */
typealias DocTypeResponse = AutocompleteList

/* [SeldeTorApi]'s calls as the request classes make them (the Java interface takes each one's continuation). */

suspend fun SeldeTorApi.searchAutocomplete(query: Map<String, String>): AutocompleteList =
    suspendCoroutineUninterceptedOrReturn { searchAutocomplete(query, it) }

suspend fun SeldeTorApi.listTravelDocuments(query: Map<String, String>): SeldeTorList =
    suspendCoroutineUninterceptedOrReturn { listTravelDocuments(query, it) }

suspend fun SeldeTorApi.getDocument(docId: String): Response<ResponseBody> =
    suspendCoroutineUninterceptedOrReturn { getDocument(docId, it) }

suspend fun SeldeTorApi.createTravelDocument(body: MultipartBody): ApiResponse =
    suspendCoroutineUninterceptedOrReturn { createTravelDocument(body, it) }

suspend fun SeldeTorApi.updateTravelDocument(docId: String, body: MultipartBody): ApiResponse =
    suspendCoroutineUninterceptedOrReturn { updateTravelDocument(docId, body, it) }

suspend fun SeldeTorApi.deleteTravelDocument(docId: String): ApiResponse =
    suspendCoroutineUninterceptedOrReturn { deleteTravelDocument(docId, it) }

/**
 * The requests [SeldeTorRepository] wraps in its flows (a suspend block: a function of its continuation), each
 * the call of its request class on the repository.
 */
abstract class SeldeTorCall(private val request: suspend () -> Any?) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? =
        request.startCoroutineUninterceptedOrReturn(continuation)
}

/** The travel documents of one itinerary. */
class FetchItineraryDocumentsCall(repo: SeldeTorRepository, query: HashMap<String, String>, completion: Continuation<*>?) :
    SeldeTorCall({ GetItineraryDocListLambda(repo, query)() })

/** A document's file. */
class FetchDocumentCall(repo: SeldeTorRepository, docId: String, completion: Continuation<*>?) :
    SeldeTorCall({ DownloadDocumentsLambda(repo, docId)() })

/** The document types. */
class FetchDocumentTypesCall(repo: SeldeTorRepository, query: HashMap<String, String>, completion: Continuation<*>?) :
    SeldeTorCall({ GetDocTypesLambda(repo, query)() })

/** The delete of a travel document. */
class FetchDocumentsForCall(repo: SeldeTorRepository, docId: String, completion: Continuation<*>?) :
    SeldeTorCall({ DeleteItineraryDocLambda(repo, docId)() })

/** The save of a travel document: a new one without an id, else an update of that one. */
class FetchDocumentsWithFiltersCall(docId: String?, repo: SeldeTorRepository, params: HashMap<String, Any>, completion: Continuation<*>?) :
    SeldeTorCall({ CreateItineraryDocLambda(docId, repo, params)() })
