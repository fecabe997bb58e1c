/*
 * Executes each Volley request synchronously with OkHttp and wraps the result in Volley's
 * HttpResponse. executeRequest copies the request's URL, tag and headers and adds Connection:
 * close. It maps Volley method codes 0 to 3 to GET, POST, PUT and DELETE, taking bodies from
 * BodyFactory. It returns the status, every response header and the still-open body stream. The
 * static sharedClient is created lazily by the constructor or by executeRequest, and serves only
 * as the template for each call's own client.
 */
package app.network2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack on OkHttp: each request gets the shared client's settings with its own
 * timeout and no retry on connection failure.
 */
public final class OkHttpStack extends BaseHttpStack {
    /**
     * Each call derives a new client from it through newBuilder, so the per-request timeouts never
     * change sharedClient itself.
     */
    public static OkHttpClient sharedClient;

    public OkHttpStack() {

        if (sharedClient==null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            OkHttpStack.sharedClient = new OkHttpClient(clientBuilder);
        }
    }

    @Override
    public final HttpResponse executeRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        Intrinsics.checkNotNullParameter(additionalHeaders, "additionalHeaders");
        if (sharedClient==null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            OkHttpStack.sharedClient = new OkHttpClient(clientBuilder);
        }
        OkHttpClient client = sharedClient;
        Intrinsics.checkNotNull(client);
        OkHttpClient.Builder builder = client.newBuilder();
        // The one Volley timeout bounds connecting, each read and the whole call. For example,
        // 2500 ms caps all three at 2500 ms.
        long timeoutMs = (long) request.getTimeoutMs();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.callTimeout(timeoutMs, unit);
        builder.connectTimeout(timeoutMs, unit);
        builder.readTimeout(timeoutMs, unit);
        // OkHttp will not retry a failed connection by itself, so the failure surfaces as an
        // IOException from execute.
        builder.retryOnConnectionFailure(false);

        Request.Builder requestBuilder = new Request.Builder();
        String url = request.getUrl();
        Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
        requestBuilder.url(url);
        if (request.getTag() != null) {
            requestBuilder.tag(Object.class,request.getTag());
        }
        Map<String, String> headers = request.getHeaders();
        // The request's own headers go first, then additionalHeaders. addHeader appends rather
        // than replaces, so a name present in both maps is sent twice.
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            if (value != null) {
                Intrinsics.checkNotNull(key);
                requestBuilder.addHeader(key, value);
            }
        }

        for (String key : additionalHeaders.keySet()) {
            String value = additionalHeaders.get(key);
            if (value != null) {
                requestBuilder.addHeader(key, value);
            }
        }
        // Added after both maps, so a Connection header from either map is sent alongside it. It
        // asks the server to close the connection after this response.
        requestBuilder.addHeader("Connection", "close");
        // The cases follow Volley's Request.Method values. Any other code, such as Volley's PATCH
        // or the deprecated -1, throws.
        switch(request.getMethod()){
            case 0:
                // GET is the only method built without a body, because OkHttp rejects a body on
                // GET.
                requestBuilder.method("GET",null);
                break;
            case 1:
                requestBuilder.method("POST",BodyFactory.buildRequestBody(request));
                break;
            case 2:
                requestBuilder.method("PUT",BodyFactory.buildRequestBody(request));
                break;
            case 3:
                // DELETE always carries a body, which is empty when getBody returns null.
                requestBuilder.method("DELETE",BodyFactory.buildRequestBody(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
        Request httpRequest = requestBuilder.build();
        OkHttpClient okHttpClient = new OkHttpClient(builder);
        // Blocks the calling thread until the response headers arrive. The body stream is left
        // open for the reader of the returned HttpResponse.
        Response response=okHttpClient.newCall(httpRequest).execute();
        ResponseBody bodyStream = response.body();
        InputStream bytes = bodyStream!=null?bodyStream.source().inputStream():null;
        // OkHttp reports -1 when the length is unknown, as with a chunked response, and that -1 is
        // passed through. Lengths above Integer.MAX_VALUE are truncated by the int cast.
        int bodyLength = bodyStream!=null?(int)bodyStream.contentLength():0;
        List<Header> headers1 = new ArrayList<>();
        Headers responseHeaders = response.headers();
        // A header name that appears several times becomes several Header entries, in the order
        // the server sent them.
        for (int i=0, size = responseHeaders.size(); i<size; i++) {
            String name = responseHeaders.name(i);
            String value = responseHeaders.value(i);
            Header header = new Header(name, value);
            headers1.add(header);
        }
        return new HttpResponse(response.code(),headers1,bodyLength,bytes);
    }

    public static final class BodyFactory {
        /**
         * A null body becomes an empty body that still carries the request's content type.
         * MediaType.get throws IllegalArgumentException if that content type cannot be parsed.
         */
        public static RequestBody buildRequestBody(com.android.volley.Request<?> request) throws AuthFailureError {
            byte[] body = request.getBody();
            if (body == null) {
                String contentTypeStr=request.getBodyContentType();
                Intrinsics.checkNotNullExpressionValue(contentTypeStr, "getBodyContentType(...)");
                return RequestBody.create("", MediaType.get(contentTypeStr));
            } else {
                String contentTypeStr=request.getBodyContentType();
                Intrinsics.checkNotNullExpressionValue(contentTypeStr, "getBodyContentType(...)");
                return RequestBody.create(MediaType.get(contentTypeStr), body);
            }
        }
    }
}
