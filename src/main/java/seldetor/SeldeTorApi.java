/*
 * Retrofit interface for the travel document and dropdown endpoints, with methods in suspend
 * style: each takes a Continuation and returns Object, so coroutine callers receive the parsed
 * result. List and autocomplete calls take their filter parameters as query maps. Create and
 * update send multipart bodies, and the path segment docId picks the document for get, update and
 * delete.
 */
package seldetor;

import api.ApiFailure;

import com.zoho.expense.expenseV2.ui.itineraryDoc.model.SeldeTorList;
import com.zoho.finance.model.autocomplete.AutocompleteList;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import java.util.Map;

public interface SeldeTorApi {
    @GET("autocomplete/efdropdown")
    Object searchAutocomplete(@QueryMap Map<String, String> map, Continuation<? super AutocompleteList> continuation);

    @GET("itinerary/traveldocuments")
    Object listTravelDocuments(@QueryMap Map<String, String> map, Continuation<? super SeldeTorList> continuation);

    /**
     * Returns the raw Response so callers can read headers and stream a body that is not parsed
     * into a model.
     */
    @GET("documents/{docId}")
    Object getDocument(@Path("docId") String docId, Continuation<? super Response<ResponseBody>> continuation);

    @POST("itinerary/traveldocuments")
    Object createTravelDocument(@Body MultipartBody travelDocumentBody, Continuation<? super ApiFailure> continuation);

    @PUT("itinerary/traveldocuments/{docId}")
    Object updateTravelDocument(@Path("docId") String docId, @Body MultipartBody travelDocumentBody, Continuation<? super ApiFailure> continuation);

    @DELETE("itinerary/traveldocuments/{docId}")
    Object deleteTravelDocument(@Path("docId") String docId, Continuation<? super ApiFailure> continuation);
}
