// Sign-in SDK stand-in: the library's in-app sign-in page, which ChromeTabActivity opens when no
// browser offers custom tabs (no file of the tree holds it; written from its callers).
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads the page at the "com.zoho.accounts.url" extra. When the page sends the browser to the
 * library's redirect URL, that redirect goes to the app (the activity whose intent filter takes
 * it) and this page closes; closed before that, the sign-in page's listener hears user_cancelled.
 */
public class WebViewActivity extends Activity {

    private boolean redirected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String redirectUrl = IAMConfig.instance.getRedirectUrl();
                if (redirectUrl == null || !url.startsWith(redirectUrl)) {
                    return false;
                }
                redirected = true;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(getPackageName()));
                finish();
                return true;
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("com.zoho.accounts.url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AccountsListener listener = IAMOAuth2SDK.tokenCallback;
        if (!redirected && isFinishing() && listener != null) {
            IAMOAuth2SDK.getInstance(this).setLoginInProgress(false);
            listener.onError(AccountsErrorCode.user_cancelled);
        }
    }
}
