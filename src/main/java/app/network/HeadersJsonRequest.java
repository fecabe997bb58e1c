/*
 * Builds a Volley JSON object request whose headers come from ExpenseUtil.getRoutesHeaders each
 * time Volley asks for them.
 */
package app.network;

import com.android.volley.toolbox.JsonObjectRequest;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.finance.common.BaseAppDelegate;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import org.json.JSONObject;

import app.common.ExpenseUtil;

public final class HeadersJsonRequest extends JsonObjectRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> map = null;
        try {
            // Whatever getRoutesHeaders returns is passed to Volley as is; the arguments -1 and an
            // empty string never vary.
            map = ExpenseUtil.getRoutesHeaders(-1, "");
        } catch (Exception e) {
            // A header failure never aborts the request: the error goes to Zennonix only when
            // diagnostics are enabled, and empty headers are returned.
            BaseAppDelegate companion = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (companion != null ? companion.diagnosticsEnabled : false) {
                ZennonixNonFatals.a(e, null);
            }
            return new HashMap<>();
        }
        return map;
    }

    /**
     * Passes every argument to JsonObjectRequest unchanged; only getHeaders differs from the base
     * request.
     */
    public HeadersJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
