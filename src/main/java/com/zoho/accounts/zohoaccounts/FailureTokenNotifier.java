/*
 * Holds a listener and a TokenResponse. When K runs, it passes the response to the listener's
 * onResult, and does nothing if the listener is null.
 */
package com.zoho.accounts.zohoaccounts;

import ht.d_2;

@kt.e_2(c = "com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl$handleSuccessTokenCallback$2", f = "IAMOAuth2SDKImpl.kt", l = {}, m = "invokeSuspend")
public final class FailureTokenNotifier extends kt.i_2 implements st.p_2 {
    public final BaseMenuHelper listener;
    public final TokenResponse error;

    public FailureTokenNotifier(BaseMenuHelper listener, TokenResponse error, d_2<? super FailureTokenNotifier> completion) {
        super(2, (d_2) completion);
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final Object B(Object scope, Object completion) {
        du.e0_2 coroutineScope = (du.e0_2) scope;
        return ((FailureTokenNotifier) D((d_2) completion, coroutineScope)).K(dt.u_2.a);
    }

    @Override
    public final d_2 D(d_2 completion, Object value) {
        // The value argument is ignored; only listener and error carry over to the new instance.
        return new FailureTokenNotifier(listener, error, completion);
    }

    @Override
    public final Object K(Object result) {
        jt.a_2 coroutineSuspended = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b(result);
        if (this.listener != null) {
            this.listener.onResult(this.error);
        }
        return dt.u_2.a;
    }
}
