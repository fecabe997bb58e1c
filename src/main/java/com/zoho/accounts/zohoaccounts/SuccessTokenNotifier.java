/*
 * When K runs, passes the stored TokenResponse to onResult of IAMOAuth2SDKImpl.loginCallback, and
 * does nothing if that static field is null.
 */
package com.zoho.accounts.zohoaccounts;

import activities.GSFragmentActivity;
import ht.d_2;

@kt.e_2(c = "com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl$handleSuccessTokenCallback$1", f = "IAMOAuth2SDKImpl.kt", l = {}, m = "invokeSuspend")
public final class SuccessTokenNotifier extends kt.i_2 implements st.p_2 {
    public final TokenResponse error;

    public SuccessTokenNotifier(TokenResponse error, d_2<? super SuccessTokenNotifier> completion) {
        super(2, (d_2) completion);
        this.error = error;
    }

    @Override
    public final Object B(Object scope, Object completion) {
        // Builds a fresh instance through D, which keeps only error and the completion, and runs K
        // on it.
        du.e0_2 coroutineScope = (du.e0_2) scope;
        return ((SuccessTokenNotifier) D((d_2) completion, coroutineScope)).K(dt.u_2.a);
    }

    @Override
    public final d_2 D(d_2 completion, Object value) {
        return new SuccessTokenNotifier(error, completion);
    }

    @Override
    public final Object K(Object result) {
        jt.a_2 coroutineSuspended = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b(result);
        // The field is read when K runs, not at construction, so the callback that receives the
        // result is whichever one is set at that moment.
        GSFragmentActivity.GoogleLoginCallback loginCallback = IAMOAuth2SDKImpl.loginCallback;
        if (loginCallback != null) {
            loginCallback.onResult(error);
        }
        return dt.u_2.a;
    }
}
