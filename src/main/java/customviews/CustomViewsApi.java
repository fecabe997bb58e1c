/*
 * Retrofit service declarations for suspend calls that fetch the custom-view list, or any page at
 * a caller-chosen relative path, as raw JSON objects.
 */
package customviews;

import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CustomViewsApi {
    @GET("customviews")
    Object getCustomViews(Continuation<? super JsonObject> continuation);

    /**
     * dynamicApi fills the whole relative path, and the query map entries are sent together with
     * the page and per_page parameters.
     */
    @GET("{dynamicApi}")
    Object getDynamicPage(
            @Path("dynamicApi") String dynamicApi,
            @QueryMap Map<String, String> queryMap, @Query("page") int page,
            @Query("per_page") int perPage, Continuation<? super JsonObject> continuation);
}
