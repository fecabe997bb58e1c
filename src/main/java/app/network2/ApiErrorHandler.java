/*
 * Volley error listener that passes the error, together with the API constant, params and tag
 * captured at construction, to the client's handleError.
 */
package app.network2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Class: app.network2.ApiErrorHandler
public final class ApiErrorHandler implements Response.ErrorListener {

    public final ZFVolleyRequest client;
    public final int apiConstant;
    public final HashMap<String, Object> params;
    public final String tag;

    public ApiErrorHandler(ZFVolleyRequest client, int apiConstant, HashMap<String, Object> params, String tag) {
        this.client = client;
        this.apiConstant = apiConstant;
        this.params = params;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError p0) {
        ZFVolleyRequest requestClient = this.client;
        String tag = this.tag;
        // Tag and error are checked before the call, so a null value fails here instead of inside
        // handleError.
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNull(p0);
        // Params may be null; they are forwarded as given.
        requestClient.handleError(p0, this.apiConstant, this.params, tag);
    }
}
