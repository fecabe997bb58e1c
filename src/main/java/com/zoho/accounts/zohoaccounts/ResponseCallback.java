package com.zoho.accounts.zohoaccounts;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener of a token revoke request: a failed request is reported to the sign-in callback. */
public final class ResponseCallback implements Response.ErrorListener {
    public final UserSignInCallback callback;

    public ResponseCallback(UserSignInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFailure();
    }
}
