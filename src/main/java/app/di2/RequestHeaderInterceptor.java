/*
 * OkHttp interceptor that rebuilds each request with the headers from
 * ExpenseUtil.getImageLoaderHeaders, using the AppDelegate as context, and then passes it down the
 * chain.
 */
package app.di2;

import common.AppDelegate;

import app.common.ExpenseUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers from {@link ExpenseUtil} to every outgoing request.
 */
public final class RequestHeaderInterceptor implements Interceptor {

    public final AppDelegate delegate;

    public RequestHeaderInterceptor(AppDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // headers() replaces the whole header set, so any header the request already carried that
        // is not in this set is dropped.
        requestBuilder.headers(ExpenseUtil.getImageLoaderHeaders(delegate));
        return chain.proceed(requestBuilder.build());
    }
}
