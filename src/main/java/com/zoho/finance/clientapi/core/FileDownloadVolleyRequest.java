/*
 * Volley request that sends a form-type multipart body and hands the raw response bytes to a
 * listener. The body comes from a multipart builder combined with a JSON string and a data map.
 * Response headers are captured during parsing so callers can read them after the request
 * completes. setListener must be called before delivery, because deliverResponse calls mListener
 * directly.
 */
package com.zoho.finance.clientapi.core;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class FileDownloadVolleyRequest extends Request<byte[]> {

    public Response.Listener<byte[]> mListener;
    public final HashMap<String, String> mHeadders;
    public final MultipartBody.Builder mBuilder;
    public final HashMap<String, Object> mDataHashMap;
    public final String mJsondata;
    public final Priority mPriority;
    public final Response.ErrorListener errorListener;

    public RequestBody mRequestBody;
    public Map<String, String> mResponseHeaders;
    /**
     * mJsondata is sent to the server as a multipart form body.
     *
     * @param mUrl
     * @param mJsondata
     * @param mMethod
     */
    public FileDownloadVolleyRequest(String mUrl, String mJsondata, int mMethod, Priority mPriority, HashMap<String, String> mHeadders, HashMap<String, Object> mDataHashMap, Response.ErrorListener errorListener) {
        super(mMethod, mUrl, errorListener);

        this.mJsondata = mJsondata;
        this.mPriority = mPriority;
        this.mHeadders = mHeadders;
        this.mDataHashMap = mDataHashMap;
        this.errorListener = errorListener;

        mBuilder = new MultipartBody.Builder();
        mBuilder.setType(MultipartBody.FORM);
        // Responses are not stored in Volley's cache, which matches the null cache entry in
        // parseNetworkResponse.
        setShouldCache(false);
    }

    @Override
    public byte[] getBody() {
        // The body bytes are produced from the same builder, together with mJsondata and
        // mDataHashMap.
        return ZFVolleyRequest.Companion.getRequestBody(mBuilder, mJsondata, mDataHashMap);
    }

    @Override
    public String getBodyContentType() {
        // Each call rebuilds mRequestBody, and its multipart content type carries the builder's
        // boundary.
        mRequestBody = mBuilder.build();
        return String.valueOf(mRequestBody.contentType());
    }

    @Override
    public Response.ErrorListener getErrorListener() {
        return errorListener;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The map is returned exactly as it was passed to the constructor.
        return mHeadders;
    }

    @Override
    public Priority getPriority() {
        return mPriority;
    }

    public final Map<String, String> getResponseHeaders() {
        return this.mResponseHeaders;
    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // These headers stay null until a response has been parsed.
        this.mResponseHeaders = response.headers;
        Response<byte[]> result = Response.success(response.data, null);
        return result;
    }

    /**
     * @param response the downloaded bytes, passed on to the listener
     */
    @Override
    public void deliverResponse(byte[] response) {
        this.mListener.onResponse(response);
    }

    public final MultipartBody.Builder getMBuilder() {
        return mBuilder;
    }

    public final void setListener(Response.Listener<byte[]> listener) {
        this.mListener = listener;
    }

}
