package app.delegate;

import android.content.Context;

import com.zoho.finance.common.BaseAppDelegate;

import qu.e0_2;
import qu.u_2;
import qu.z_2;

import vu.f_2;

public final class AppContextInterceptor implements u_2 {
    public final Context context;
    public final BaseAppDelegate delegate;

    public AppContextInterceptor(BaseAppDelegate delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    /**
     * Every outgoing request is rebuilt with the delegate's createNetworkEngine(context) result
     * applied to its builder, and then passed down the chain.
     */
    @Override
    public final e0_2 a(f_2 chain) {
        z_2 request = chain.e;

        z_2.a_2 builder = request.b();
        BaseAppDelegate baseAppDelegate = this.delegate;

        builder.e(baseAppDelegate.createNetworkEngine(context));

        return chain.b(builder.b());
    }
}
