/*
 * Volley success listener that hands the string response to the client's
 * ResponseHandler.onResultDelivered, with flags telling whether the request URL carries filter_by
 * and search_text. If delivery throws, the exception may be reported as a non-fatal tagged with
 * the API constant, then it is printed and turned into an onResponse call with code -2. Errors
 * raised outside that handling leave through sneakyThrow.
 */
package app.network2;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.finance.common.BaseAppDelegate;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;


import org.json.JSONObject;

import text.StringUtils2;

import com.android.volley.Response;

// Class: app.network2.ApiSuccessListener
public final class ApiSuccessListener implements Response.Listener {

    public final String requestUrl;
    public final ZFVolleyRequest client;
    public final int apiConstant;
    public final HashMap<String, Object> params;
    public final String tag;

    public ApiSuccessListener(String requestUrl, ZFVolleyRequest client, int apiConstant, HashMap<String, Object> params, String tag) {
        this.requestUrl = requestUrl;
        this.client = client;
        this.apiConstant = apiConstant;
        this.params = params;
        this.tag = tag;
    }

    @Override
    public final void onResponse(Object p0) {
        try {
            int apiConstant = this.apiConstant;
            HashMap<String, Object> params = this.params;
            // The cast expects the String a StringRequest delivers; any other type throws
            // ClassCastException and leaves through the outer catch.
            String response = (String) p0;
            String requestUrl = this.requestUrl;
            Intrinsics.checkNotNullParameter(requestUrl, "$requestUrl");
            ZFVolleyRequest client = this.client;
            Intrinsics.checkNotNullParameter(client, "this$0");
            String tag = this.tag;
            Intrinsics.checkNotNullParameter(tag, "$tag");

            try {
                // Both flags come from the request URL, not from the response body.
                boolean z = StringUtils2.hasParam(requestUrl, "filter_by", false);
                boolean z2 = StringUtils2.hasParam(requestUrl, "search_text", false);
                ZFVolleyRequest.ResponseHandler responseHandler = client.getResponseHandler();
                // A null response throws inside the inner try, so it follows the -2 error path
                // below.
                Intrinsics.checkNotNull(response);
                responseHandler.onResultDelivered(apiConstant, response, z, z2, params, tag);
            } catch (Exception exc) {
                // Non-fatal reporting happens only for the listed package names; every other
                // package goes straight to the stack trace and the -2 report.
                if (Intrinsics.areEqual(client.getContext().getPackageName(), "com.zoho.inventory") ||
                        Intrinsics.areEqual(client.getContext().getPackageName(), "com.zoho.invoice") ||
                        Intrinsics.areEqual(client.getContext().getPackageName(), "com.zoho.books") ||
                        Intrinsics.areEqual(client.getContext().getPackageName(), "com.zoho.expense")) {

                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("api_constant", apiConstant);

                    // Reporting failures are caught here, so the handler below still receives the
                    // error.
                    try {
                        BaseAppDelegate instance = BaseAppDelegate.Companion.getInstance();
                        // getInstance may return null; a report is sent only when a delegate
                        // exists and its diagnostics flag is set.
                        if (instance != null && instance.diagnosticsEnabled) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(exc, jSONObject);
                        }
                    } catch (Exception e) {
                        Intrinsics.checkNotNull(e.getMessage());
                        BaseAppDelegate.Companion.getInstance();
                    }
                }

                exc.printStackTrace();
                ZFVolleyRequest.ResponseHandler responseHandler2 = client.getResponseHandler();
                // Code -2 carries the exception's localized message, with null and -1 in the
                // remaining slots, so callers see delivery failures through the ordinary response
                // path.
                responseHandler2.onResponse(apiConstant, -2, exc.getLocalizedMessage(), params, null, tag, -1);
            }
        } catch (Throwable thrown) {
            // A checked exception, such as a JSONException from put above, is rethrown unwrapped
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // declared return type lets callers write throw.
        throw (T) thrown;
    }
}
