/*
 * Rebuilds each outgoing OkHttp request with the headers that the delegate's createNetworkEngine
 * returns for the stored context, then sends it on down the chain.
 */
package app.delegate;

import android.content.Context;

import com.zoho.finance.common.BaseAppDelegate;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppContextInterceptor implements Interceptor {
    public final Context context;
    public final BaseAppDelegate delegate;

    public AppContextInterceptor(BaseAppDelegate delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        BaseAppDelegate baseAppDelegate = this.delegate;

        // headers() replaces rather than adds, so the request's original headers are dropped
        // unless createNetworkEngine returns them too.
        builder.headers(baseAppDelegate.createNetworkEngine(context));

        return chain.proceed(builder.build());
    }
}
