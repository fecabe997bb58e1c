/*
 * Passes the launching intent to a WeChat IWXAPI, with this activity as the event handler, then
 * finishes at once; subclasses supply the request and response callbacks.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class IAMWeChatLoginHandlerActivity extends Activity implements IWXAPIEventHandler {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            final IWXAPI api = WXAPIFactory.createWXAPI(this, null, false);
        api.handleIntent(getIntent(),  this);
        finish();
    }
}
