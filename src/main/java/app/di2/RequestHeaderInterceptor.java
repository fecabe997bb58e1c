package app.di2;

import common.AppDelegate;

import app.common.ExpenseUtil;

/**
 * Adds the headers from {@link ExpenseUtil} to every outgoing request.
 */
public final class RequestHeaderInterceptor implements qu.u_2 {

    public final AppDelegate delegate;

    public RequestHeaderInterceptor(AppDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final qu.e0_2 a(vu.f_2 chain) {
        qu.z_2.a_2 requestBuilder = chain.e.b();
        requestBuilder.e(ExpenseUtil.getImageLoaderHeaders(delegate));
        return chain.b(requestBuilder.b());
    }
}
