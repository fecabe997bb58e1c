/*
 * Downloads a URL as raw bytes with Volley and hands them to a FileDownloadListener. The
 * constructor fixes method 0, which is Volley's GET. It also turns caching off and prepares a
 * multipart form builder, from which getBody and getBodyContentType are derived.
 * parseNetworkResponse keeps the response headers. Only when params holds the
 * is_einvoice_file_download key does it turn a body that parses as a JSON object into a client
 * error; otherwise the bytes succeed. listener has to be set before delivery, because
 * deliverResponse throws while it is null.
 */
package app.network2;

import app.network2.ZFVolleyRequest.Companion.RequestBodyBuilder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.ClientError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import okhttp3.MultipartBody;

public final class BinaryRequest extends Request<byte[]> {
    public final String query;

    public final HashMap<String, String> headers;

    public final Request.Priority priority;

    public final HashMap<String, Object> params;

    public final ApiErrorHandler errorListener;

    public final MultipartBody.Builder requestBuilder;

    /**
     * Set from each parsed response; it is null until parseNetworkResponse has run.
     */
    public Map<String, String> responseHeaders;

    /**
     * No constructor argument sets this, so assign it before the request is queued or
     * deliverResponse throws.
     */
    public FileDownloadListener listener;

    public BinaryRequest(String url, Request.Priority mPriority, HashMap<String, String> mHeadders, HashMap<String, Object> params, ApiErrorHandler errorListener) {
        // Method 0 is Volley's GET. The same error listener is also kept in errorListener and
        // returned by getErrorListener.
        super(0, url, errorListener);
        Intrinsics.checkNotNullParameter(mPriority, "mPriority");
        Intrinsics.checkNotNullParameter(mHeadders, "mHeadders");
        this.query = "";
        this.priority = mPriority;
        this.headers = mHeadders;
        this.params = params;
        this.errorListener = errorListener;
        this.requestBuilder = new MultipartBody.Builder();
        requestBuilder.setType(MultipartBody.FORM);
        setShouldCache(false);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final Request.Priority getPriority() {
        return priority;
    }

    @Override
    public final byte[] getBody() {
        return RequestBodyBuilder.buildRequestBody(requestBuilder, query, params);
    }

    @Override
    public final String getBodyContentType() {
        // The content type is read from a freshly built multipart body, so it carries that body's
        // form type and boundary.
        return String.valueOf(requestBuilder.build().contentType());
    }

    @Override
    public final Response.ErrorListener getErrorListener() {
        return errorListener;
    }

    @Override
    public final Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        responseHeaders=response.headers;
        byte[] data = response.data;
        // The constructor does not null-check params, hence this guard. Without the key, every
        // body counts as a success.
        if (params!=null && params.containsKey("is_einvoice_file_download")){
            try {
                Intrinsics.checkNotNullExpressionValue(data, "data");
                String parsed = HttpHeaderParser.parseCharset(responseHeaders, "utf-8");
                Intrinsics.checkNotNullExpressionValue(parsed, "parseCharset(...)");
                Charset charset = Charset.forName(parsed);
                Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                String str=new String(data, charset);
                // A body that parses as JSON is an error payload, not the file
                JSONObject jsonObject=new JSONObject(str);
                // The status is forced to 400 whatever the server sent, while the body and headers
                // are kept so the error listener can read the JSON. For example, a 200 response
                // with a JSON body ends up as a ClientError with status 400.
                NetworkResponse errorResponse = new NetworkResponse(400, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
                return Response.error(new ClientError(errorResponse));
            }catch (Exception e){
                // A body that cannot be decoded or parsed as a JSON object, such as the bytes of a
                // PDF, is taken to be the file.
                return Response.success(data, null);
            }
        }
        return Response.success(data, null);
    }

    @Override
    public final void deliverResponse(byte[] response) {
        Intrinsics.checkNotNullParameter(response, "response");
        FileDownloadListener fileDownloadListener = this.listener;
        if (fileDownloadListener != null) {
            fileDownloadListener.onResponse(response);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }
}
