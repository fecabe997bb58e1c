package app.card.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.expenseV2.ui.card.screens.CardIssuingWebViewScreenKt$LoadCardIssuingWebView$1$1$1$1$1;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

/**
 * Factory for the card issuing WebView: JavaScript bridge, page-load tracking and, when signed in,
 * a web session login that redirects to url.
 */
public final class CardWebViewFactory implements Function1<Context, View> {
    public final ActivationAction $bridge;
    public final MutableState $isPageLoaded$delegate;
    public final String $url;

    public CardWebViewFactory(ActivationAction activationAction, MutableState mutableState, String url) {
        this.$bridge = activationAction;
        this.$isPageLoaded$delegate = mutableState;
        this.$url = url;
    }

    @Override // st.Function1
    public final View invoke(Context context) {
        try {
            Context context2 = context;
            ActivationAction activationAction = this.$bridge;
            MutableState isPageLoaded$delegate = this.$isPageLoaded$delegate;
            Intrinsics.checkNotNullParameter(isPageLoaded$delegate, "$isPageLoaded$delegate");
            String url = this.$url;
            Intrinsics.checkNotNullParameter(url, "$url");
            Intrinsics.checkNotNullParameter(context2, "ctx");
            WebView webView = new WebView(context2);
            // JavaScript is needed by the bridge, which pages reach under the name Android.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new CardWebAppInterface(activationAction), "Android");
            webView.setWebViewClient(new CardIssuingWebViewScreenKt$LoadCardIssuingWebView$1$1$1$1$1(isPageLoaded$delegate));
            com.zoho.accounts.zohoaccounts.y0_2.a_2 accountsProvider = com.zoho.accounts.zohoaccounts.y0_2.a;
            accountsProvider.a(context2);
            UserData userData = com.zoho.accounts.zohoaccounts.z0_2.m;
            // A web session is requested only when a user is signed in
            if (userData != null) {
                com.zoho.accounts.zohoaccounts.y0_2 accounts = accountsProvider.a(context2);
                CardActivationCallback callback = new CardActivationCallback(context2, activationAction);
                com.zoho.accounts.zohoaccounts.z0_2 accountsImpl = (com.zoho.accounts.zohoaccounts.z0_2) accounts;
                // The callback is kept in a static field, so a later WebView replaces the earlier
                // one's callback.
                com.zoho.accounts.zohoaccounts.z0_2.n = callback;
                // The session helper is created lazily as a shared instance, without locking.
                if (com.zoho.accounts.zohoaccounts.u2_2.a == null) {
                    com.zoho.accounts.zohoaccounts.u2_2.a = new com.zoho.accounts.zohoaccounts.u2_2();
                }
                com.zoho.accounts.zohoaccounts.u2_2 sessionHelper = com.zoho.accounts.zohoaccounts.u2_2.a;
                Intrinsics.checkNotNull(sessionHelper);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("action", "websession");
                jSONObject.put("redirect_uri", url);
                boolean launchAsync = com.zoho.accounts.zohoaccounts.q2_2.k();
                Context appContext = accountsImpl.d;
                // The session request either runs on a background dispatcher or is handled inline;
                // both paths hand the same webView to the result.
                if (launchAsync) {
                    du.h1_2 scope = du.h1_2.r;
                    ku.c_2 dispatcher = du.v0_2.a;
                    du.e_2.d(scope, ku.b_2.t, null, new com.zoho.accounts.zohoaccounts.r2_2(sessionHelper, appContext, userData, jSONObject, callback, webView, null), 2);
                } else {
                    com.zoho.accounts.zohoaccounts.u2_2.g(appContext, com.zoho.accounts.zohoaccounts.u2_2.c(appContext, userData, jSONObject, false), callback, webView);
                }
            }
            return webView;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
