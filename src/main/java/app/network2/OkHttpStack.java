package app.network2;

import app.collections.r_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kb.n_2;
import kotlin.jvm.internal.Intrinsics;

import qu.c0_2;
import qu.d0_2;
import qu.e0_2;
import qu.f0_2;
import qu.s_2;
import qu.v_2;
import qu.x_2;
import qu.z_2;

public final class OkHttpStack extends com.android.volley.toolbox.b_2 {
    public static x_2 sharedClient;

    public OkHttpStack() {

        if (sharedClient==null) {
            x_2.a_2 clientBuilder = new x_2.a_2();
            OkHttpStack.sharedClient = new x_2(clientBuilder);
        }
    }

    @Override
    public final com.android.volley.toolbox.g_2 a(n_2<?> request, Map<String, String> additionalHeaders) {
        Intrinsics.checkNotNullParameter(additionalHeaders, "additionalHeaders");
        if (sharedClient==null) {
            x_2.a_2 clientBuilder = new x_2.a_2();
            OkHttpStack.sharedClient = new x_2(clientBuilder);
        }
        x_2 client = sharedClient;
        Intrinsics.checkNotNull(client);
        x_2.a_2 builder=new x_2.a_2();
        builder.a = client.r;
        builder.b = client.s;
        r_2.q(builder.c, client.t);
        r_2.q(builder.d, client.u);
        builder.e = client.v;
        builder.f = client.w;
        builder.g = client.x;
        builder.h = client.y;
        builder.i = client.z;
        builder.j = client.A;
        builder.k = client.B;
        builder.l = client.C;
        builder.m = client.D;
        builder.n = client.E;
        builder.o = client.F;
        builder.p = client.G;
        builder.q = client.H;
        builder.r = client.I;
        builder.s = client.J;
        builder.t = client.K;
        builder.u = client.L;
        builder.v = client.M;
        builder.w = client.N;
        builder.x = client.O;
        builder.y = client.P;
        builder.z = client.Q;
        builder.A = client.R;
        builder.B = client.S ;
        long timeoutMs = (long) request.getTimeoutMs();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.x = ru.b_2.b(timeoutMs, unit);
        builder.y = ru.b_2.b(timeoutMs, unit);
        builder.z = ru.b_2.b(timeoutMs, unit);
        builder.f = false;

        z_2.a_2 requestBuilder = new z_2.a_2();
        String url = request.getUrl();
        Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
        requestBuilder.h(url);
        if (request.getTag() != null) {
            requestBuilder.g(Object.class,request.getTag());
        }
        Map<String, String> headers = request.getHeaders();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            if (value != null) {
                Intrinsics.checkNotNull(key);
                requestBuilder.a(key, value);
            }
        }

        for (String key : additionalHeaders.keySet()) {
            String value = additionalHeaders.get(key);
            if (value != null) {
                requestBuilder.a(key, value);
            }
        }
        requestBuilder.a("Connection", "close");
        switch(request.getMethod()){
            case 0:
                requestBuilder.f("GET",null);
                break;
            case 1:
                requestBuilder.f("POST",BodyFactory.buildRequestBody(request));
                break;
            case 2:
                requestBuilder.f("PUT",BodyFactory.buildRequestBody(request));
                break;
            case 3:
                requestBuilder.f("DELETE",BodyFactory.buildRequestBody(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
        z_2 httpRequest = requestBuilder.b();
        x_2 okHttpClient = new x_2(builder);
        e0_2 response=okHttpClient.a(httpRequest).e();
        f0_2 bodyStream = response.x;
        InputStream bytes = bodyStream!=null?bodyStream.z0().D0():null;
        int bodyLength = bodyStream!=null?(int)bodyStream.d():0;
        List<kb.h_2> headers1 = new ArrayList<>();
        s_2 responseHeaders = response.w;
        for (int i=0, size = responseHeaders.size(); i<size; i++) {
            String name = responseHeaders.d(i);
            String value = responseHeaders.f(i);
            kb.h_2 header = new kb.h_2(name, value);
            headers1.add(header);
        }
        return new com.android.volley.toolbox.g_2(response.u,headers1,bodyLength,bytes);
    }

    public static final class BodyFactory {
        public static c0_2 buildRequestBody(n_2 request) {
            byte[] body = request.getBody();
            if (body == null) {
                Pattern pattern = v_2.d;
                String contentTypeStr=request.getBodyContentType();
                Intrinsics.checkNotNullExpressionValue(contentTypeStr, "getBodyContentType(...)");
                return d0_2.a_2.a("", v_2.a_2.b(contentTypeStr));
            } else {
                Pattern pattern = v_2.d;
                String contentTypeStr=request.getBodyContentType();
                Intrinsics.checkNotNullExpressionValue(contentTypeStr, "getBodyContentType(...)");
                return d0_2.a_2.b(v_2.a_2.b(contentTypeStr), body);
            }
        }
    }
}
