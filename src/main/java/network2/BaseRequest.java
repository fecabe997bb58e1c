/*
 * Volley request that puts its query parameters into the URL, sends the caller's headers, and uses
 * a 60-second timeout with no retries. parseNetworkResponse wraps the raw bytes and headers in a
 * NetworkResponse. deliverResponse then gets that object. A non-null response is passed to the
 * listener's callback on the AuthRequest subclass, and a null one is turned into a Volley error.
 */
package network2;

import android.net.Uri;

import com.zoho.accounts.zohoaccounts.AccountsErrorCode;
import com.zoho.accounts.zohoaccounts.RevokeTokenListener;
import com.zoho.accounts.zohoaccounts.IamUrls;
import com.zoho.accounts.zohoaccounts.ResponseCallback;
import com.zoho.accounts.zohoaccounts.UserSignInCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class BaseRequest extends Request {
    public final Map<String, String> headers;
    public final HashMap<String, String> params;

    public BaseRequest(String url, HashMap<String, String> params, Map<String, String> headers, ResponseCallback callback) {
        // Volley method code 0 is GET, so the URL must be built before the super call, and the
        // parameters travel only in the query string.
        super(0, buildUrl(url, params), callback);
        this.headers = headers;
        this.params = params;
        // The timeout is 60000 ms, with zero retries and a backoff multiplier of 1.0; server
        // errors are not retried either.
        setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        setShouldRetryServerErrors(false);
    }

    // Appends the query parameters to the base URL when there are any.
    private static String buildUrl(String url, HashMap<String, String> params) {
        Uri uri = Uri.parse(url);
        // An empty map leaves the parsed URL unchanged. params must not be null, because isEmpty
        // is called on it.
        if (!params.isEmpty()) {
            uri = IamUrls.appendQueryParams(uri, params);
        }
        uri.toString();
        return uri.toString();
    }

    @Override
    public final void deliverResponse(Object response) {
        // The object comes from parseNetworkResponse, so it is always a NetworkResponse or null.
        NetworkResponse networkResponse = (NetworkResponse) response;
        if (networkResponse != null) {
            new String(networkResponse.data);
            Objects.toString(networkResponse.headers);
            // The cast requires this request to be an AuthRequest; any other subclass throws
            // ClassCastException here.
            RevokeTokenListener listener = ((AuthRequest) this).listener;
            if (listener != null) {
                UserSignInCallback userSignInCallback = (UserSignInCallback) listener.callback;
                if (userSignInCallback != null) {
                    userSignInCallback.onFailure();
                }
            }
        } else {
            // A null response is reported through the error path, with the error code's name as
            // the message.
            super.deliverError(new VolleyError(AccountsErrorCode.invalid_json_response.name()));
        }
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        // Starts from a copy of the base headers; caller entries with the same key replace them.
        HashMap hashMap = new HashMap(super.getHeaders());
        if (headers != null && headers.isEmpty() == false) {
            hashMap.putAll(headers);
            hashMap.toString();
        }
        return hashMap;
    }

    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        // Caller parameters with the same key replace the entries copied from super.getHeaders().
        HashMap hashMap = new HashMap(super.getHeaders());
        if (params != null && params.isEmpty() == false) {
            params.toString();
            hashMap.putAll(params);
        }
        return hashMap;
    }

    @Override
    public final Response<NetworkResponse> parseNetworkResponse(com.android.volley.NetworkResponse rawResponse) {
        // The cache entry comes from getCacheEntry and may be null.
        NetworkResponse networkResponse = new NetworkResponse(rawResponse.data, rawResponse.headers);
        Cache.Entry cacheEntry = getCacheEntry();
        return Response.success(networkResponse, cacheEntry);
    }
}
