package api;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zoho.finance.model.response.ResponseHolder;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

import app.network2.NetworkCallback;
import requests.RequestOptions;

/**
 * Sends one request to a full url (the lookup screens build it themselves) on the queue it is given
 * and hands the reply to its callback the way the app's other requests do: a reply with code 0 goes
 * to NetworkCallback.onError, which the screens take as the success callback, with the reply's JSON;
 * any other reply or a failed connection goes to onResult with the request's tag.
 */
public final class ApiClient implements Response.Listener<String>, Response.ErrorListener {
    public Context context;
    public NetworkCallback callback;
    public RequestQueue requestQueue;
    public Response.Listener<String> responseListener;
    public Response.ErrorListener errorListener;

    private int apiConstant;
    private String tag;
    private HashMap<String, Object> dataHash;

    /** method is Volley's (-1: GET, or POST when a body is given); body is sent as it is. */
    public final void sendRequest(int apiConstant, String url, int method, final RequestOptions.RequestPriority priority, final String body, HashMap<String, Object> dataHash, String tag, int flags) {
        this.apiConstant = apiConstant;
        this.tag = tag;
        this.dataHash = dataHash;
        StringRequest request = new StringRequest(method, url, responseListener, errorListener) {
            @Override
            public Request.Priority getPriority() {
                return Request.Priority.valueOf(priority.name());
            }

            @Override
            public byte[] getBody() {
                return body == null || body.isEmpty() ? null : body.getBytes(StandardCharsets.UTF_8);
            }
        };
        request.setTag(tag);
        requestQueue.add(request);
    }

    @Override
    public void onResponse(String reply) {
        ResponseHolder holder = new ResponseHolder();
        holder.setDataHash(dataHash);
        holder.setJsonString(reply);
        int code;
        try {
            JSONObject json = new JSONObject(reply);
            code = json.optInt("code", 0);
            holder.setMessage(json.optString("message"));
        } catch (Exception e) {
            code = -2;
            holder.setMessage(String.valueOf(e.getMessage()));
        }
        holder.setErrorCode(code);
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onError(apiConstant, holder);
        } else {
            callback.onResult(apiConstant, holder, tag);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ResponseHolder holder = new ResponseHolder();
        holder.setDataHash(dataHash);
        NetworkResponse response = error.networkResponse;
        int code = response == null ? -1 : response.statusCode;
        String message = error.getMessage();
        if (response != null && response.data != null) {
            try {
                JSONObject json = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
                code = json.optInt("code", code);
                message = json.optString("message", message);
            } catch (Exception ignored) {
                // Not the server's JSON: the HTTP status and the connection's error stand.
            }
        }
        holder.setErrorCode(code);
        holder.setMessage(message == null ? "" : message);
        if (callback != null) {
            callback.onResult(apiConstant, holder, tag);
        }
    }
}
