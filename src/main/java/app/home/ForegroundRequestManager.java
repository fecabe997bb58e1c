/*
 * Turns network callbacks into calls on the attached RequestResultListener and drops every result
 * while no view is attached. Both callbacks first report the FOREGROUND_REQUEST tag with status 1.
 * A success then carries its result under its own tag with status 0, unless the code is 35. An
 * error with code 35 is reported under FOREGROUND_REQUEST with status 3.
 */
package app.home;

import android.content.SharedPreferences;

import app.click.BasePresenter;
import kotlin.jvm.internal.Intrinsics;
import app.network2.NetworkCallback;

public final class ForegroundRequestManager extends BasePresenter<RequestResultListener> implements NetworkCallback {
    public SharedPreferences preferences;

    @Override // app.network2.NetworkCallback
    public final void onResult(Integer code, Object result, String requestTag) {
        Intrinsics.checkNotNullParameter(requestTag, "requestTag");
        if (isAttached()) {
            RequestResultListener requestResultListener = this.view;
            if (requestResultListener != null) {
                requestResultListener.onRequestResult("FOREGROUND_REQUEST", 1, null);
            }
            // code is unboxed, so a null code throws NullPointerException after the status 1 call
            // has already gone out; the same holds in onError.
            if (code.intValue() != 35) {
                RequestResultListener requestResultListener2 = this.view;
                if (requestResultListener2 != null) {
                    requestResultListener2.onRequestResult(requestTag, 0, result);
                }
            }
        }
    }

    @Override // app.network2.NetworkCallback
    public final void onError(Integer code, Object result) {
        if (isAttached()) {
            RequestResultListener requestResultListener = this.view;
            if (requestResultListener != null) {
                requestResultListener.onRequestResult("FOREGROUND_REQUEST", 1, null);
            }
            if (code.intValue() == 35) {
                RequestResultListener requestResultListener2 = this.view;
                if (requestResultListener2 != null) {
                    requestResultListener2.onRequestResult("FOREGROUND_REQUEST", 3, result);
                }
            }
        }
    }
}
