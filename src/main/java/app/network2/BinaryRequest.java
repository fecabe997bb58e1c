package app.network2;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import kb.n_2;
import kb.p_2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import qu.w_2;

public final class BinaryRequest extends n_2<byte[]> {
    public final String query;

    public final HashMap<String, String> headers;

    public final n_2.c_2 priority;

    public final HashMap<String, Object> params;

    public final ApiErrorHandler errorListener;

    public final w_2.a_2 requestBuilder;

    public Map<String, String> responseHeaders;

    public FileDownloadListener listener;

    public BinaryRequest(String url, n_2.c_2 mPriority, HashMap<String, String> mHeadders, HashMap<String, Object> params, ApiErrorHandler errorListener) {
        super(0, url, errorListener);
        Intrinsics.checkNotNullParameter(mPriority, "mPriority");
        Intrinsics.checkNotNullParameter(mHeadders, "mHeadders");
        this.query = "";
        this.priority = mPriority;
        this.headers = mHeadders;
        this.params = params;
        this.errorListener = errorListener;
        this.requestBuilder = new w_2.a_2(0);
        requestBuilder.e(w_2.f);
        setShouldCache(false);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final n_2.c_2 getPriority() {
        return priority;
    }

    @Override
    public final byte[] getBody() {
        return BaseVolleyRequest.RequestBodyBuilder.buildRequestBody(requestBuilder, query, params);
    }

    @Override
    public final String getBodyContentType() {
        return String.valueOf(requestBuilder.d().c);
    }

    @Override
    public final p_2.a_2 getErrorListener() {
        return errorListener;
    }

    @Override
    public final p_2<byte[]> parseNetworkResponse(kb.k_2 response) {
        Intrinsics.checkNotNullParameter(response, "response");
        responseHeaders=response.c;
        byte[] data = response.b;
        if (params!=null && params.containsKey("is_einvoice_file_download")){
            try {
                Intrinsics.checkNotNullExpressionValue(data, "data");
                String parsed = com.android.volley.toolbox.f_2.b(responseHeaders, "utf-8");
                Intrinsics.checkNotNullExpressionValue(parsed, "parseCharset(...)");
                Charset charset = Charset.forName(parsed);
                Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                String str=new String(data, charset);
                // A body that parses as JSON is an error payload, not the file
                JSONObject jsonObject=new JSONObject(str);
                kb.k_2 errorResponse = new kb.k_2(400, response.b, response.e, response.f, response.d);
                return new p_2<>(new kb.j_2(errorResponse));
            }catch (Exception e){
                return new p_2<>(data,null);
            }
        }
        return new p_2<>(data,null);
    }

    @Override
    public final void deliverResponse(Object obj) {
        byte[] response = (byte[]) obj;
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
