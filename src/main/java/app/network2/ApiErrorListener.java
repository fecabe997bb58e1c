/*
 * Volley error listener that routes the error, the API constant, the params and the tag to the
 * client's handleError. Unlike ApiErrorHandler, it also null-checks the client first.
 */
package app.network2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Class: app.network2.ApiErrorListener
public final class ApiErrorListener implements Response.ErrorListener {

    public final ZFVolleyRequest client;
    public final int apiConstant;
    public final HashMap<String, Object> params;
    public final String tag;

    public ApiErrorListener(ZFVolleyRequest client, int apiConstant, HashMap<String, Object> params, String tag) {
        this.client = client;
        this.apiConstant = apiConstant;
        this.params = params;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError p0) {
        ZFVolleyRequest client = this.client;
        // The client is checked before use, so a missing client fails with a named parameter
        // rather than at the handleError call.
        Intrinsics.checkNotNullParameter(client, "this$0");
        String str = this.tag;
        Intrinsics.checkNotNullParameter(str, "$tag");
        // A null VolleyError throws here, and handleError never runs.
        Intrinsics.checkNotNull(p0);
        client.handleError(p0, this.apiConstant, this.params, str);
    }
}
