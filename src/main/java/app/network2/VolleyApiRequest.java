/*
 * A Volley StringRequest whose priority, body, content type and headers come from the captured
 * client, params and multipart builder. Volley reports results to the ApiSuccessListener and
 * ApiErrorListener given to the superclass. getHeaders fetches headers from the client's
 * ServiceCoupler. It withholds them when the URL host differs from the domain built from config
 * and the client requires auth: it logs the mismatch and throws an ErrorCodeException with code
 * -4.
 */
package app.network2;

import app.network2.ZFVolleyRequest.Companion.RequestBodyBuilder;
import com.android.volley.toolbox.StringRequest;

import app.ui.attrs.ErrorCodeException;

import okhttp3.MultipartBody;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.AppUtils;
import app.ui3.ZennonixTracker;

import com.android.volley.Request;

// Class: app.network2.VolleyApiRequest
public final class VolleyApiRequest extends StringRequest {

    public final String url;
    public final Request.Priority priority;
    public final ZFVolleyRequest client;
    public final HashMap<String, Object> params;
    public final String tag;
    public final int apiConstant;
    /**
     * Holds the second method argument, which only getHeaders uses; the HTTP method Volley sends
     * is the first constructor argument.
     */
    public final int requestMethod;
    public final MultipartBody.Builder requestBody;
    public final String bodyName;

    // Constructor
    public VolleyApiRequest(
            int requestMethod,
            String url,
            Request.Priority priority,
            ZFVolleyRequest client,
            HashMap<String, Object> params,
            String tag,
            int apiConstant,
            int requestMethod2,
            MultipartBody.Builder requestBody,
            String bodyName,
            ApiSuccessListener successListener,
            ApiErrorListener errorListener
    ) {
        // Volley gets the first requestMethod as the HTTP method; requestMethod2 is stored
        // separately for the header lookup.
        super(requestMethod, url, successListener, errorListener);
        this.url = url;
        this.priority = priority;
        this.client = client;
        this.params = params;
        this.tag = tag;
        this.apiConstant = apiConstant;
        this.requestMethod = requestMethod2;
        this.requestBody = requestBody;
        this.bodyName = bodyName;
    }

    @Override
    public final Request.Priority getPriority() {
        return this.priority;
    }

    @Override
    public final byte[] getBody() {
        // Body building is delegated, with the builder, body name and params passed together so
        // the bytes match getBodyContentType's choice.
        return RequestBodyBuilder.buildRequestBody(this.requestBody, this.bodyName, this.params);
    }

    @Override
    public final String getBodyContentType() {
        MultipartBody.Builder requestBodyProvider = this.requestBody;
        HashMap<String, Object> hashMap = this.params;
        // Without a raw_json entry the builder decides the content type; with one the body is that
        // JSON, with or without an image_path entry.
        if (hashMap == null || !hashMap.containsKey("raw_json")) {
            // The builder is built again on each call just to read its type; String.valueOf yields
            // the text "null" if the type is null.
            return String.valueOf(requestBodyProvider.build().contentType());
        }
        return "application/json;charset=UTF-8";
    }

    @Override
    public final Map getHeaders() {
        try {
            String url = this.url;

            ZFVolleyRequest client = this.client;
            ZFVolleyRequest.ServiceCoupler serviceCoupler = client.getServiceCoupler();
            HashMap<String, Object> params = this.params;
            boolean isZpayrollGrid = (params != null ? params.get("is_zpayroll_grid") : null) instanceof Boolean;

            String tag = this.tag;
            int requestMethod = this.requestMethod;
            int apiConstant = this.apiConstant;

            // Headers are fetched before the host check and are returned unchanged when the check
            // passes.
            HashMap headers = serviceCoupler.getHeaders(apiConstant, requestMethod, tag);

            try {
                URI uri = new URI(url);
                String host = uri.getHost();
                String requiredDomain = AppUtils.buildDomainFromConfig(client.getContext(), params);
                // Both conditions must hold to block: a host mismatch alone still returns the
                // headers when isAuthRequired is false.
                if (!Intrinsics.areEqual(host, requiredDomain) && ZFVolleyRequest.Companion.isAuthRequired(client, headers, uri)) {
                    HashMap<String, String> props = new HashMap();

                    // The domain is computed again for the log entry, with the same context and
                    // params as the check.
                    String requiredDomainForZennonixLog = AppUtils.buildDomainFromConfig(client.getContext(), params);
                    props.put("required_domain", requiredDomainForZennonixLog);
                    props.put("actual_domain", host);
                    ZennonixTracker.INSTANCE.trackEventWithProperties("invalid_request_type", "failure", props);

                    ErrorCodeException errorCodeException = new ErrorCodeException("There seems to be a problem with connecting to the internal system. Please contact support.");
                    errorCodeException.errorCode = -4;
                    // Only URISyntaxException is caught below, so this exception leaves through
                    // the outer catch and reaches the caller unwrapped.
                    throw errorCodeException;
                }
            } catch (URISyntaxException e) {
                HashMap props = new HashMap();
                props.put("api_constant", String.valueOf(apiConstant));
                // A parse failure is logged with the API constant before the fallback host check.
                ZennonixTracker.INSTANCE.trackEventWithProperties("exception", "api_headers_sanitization", props);
                // The network stack still sends such a URL, so its host is checked as the stack
                // reads it: the headers go only to the configured domain.
                if (!Intrinsics.areEqual(new URL(url).getHost(), AppUtils.buildDomainFromConfig(client.getContext(), params))) {
                    // The original URISyntaxException is rethrown; a MalformedURLException from
                    // new URL also leaves through the outer catch.
                    throw e;
                }
            }
            return headers;
        } catch (Throwable thrown) {
            // Checked exceptions from the URL checks escape through sneakyThrow, although
            // getHeaders declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the throwable passes through as is.
        throw (T) thrown;
    }
}
