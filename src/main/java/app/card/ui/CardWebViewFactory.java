/*
 * Builds the WebView for card issuing. JavaScript is turned on, a CardWebAppInterface wrapping the
 * activation bridge is exposed to page scripts as "Android", and a client bound to the page-loaded
 * state is installed. When an account user is signed in, the account SDK is asked to start a web
 * session in that view that redirects to the given URL and reports back through
 * CardActivationCallback. The view is returned in either case.
 */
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
            webView.getSettings().setJavaScriptEnabled(true);
            // Page scripts reach the bridge through the global name Android, so renaming it
            // changes what the page must call.
            webView.addJavascriptInterface(new CardWebAppInterface(activationAction), "Android");
            webView.setWebViewClient(new CardIssuingWebViewScreenKt$LoadCardIssuingWebView$1$1$1$1$1(isPageLoaded$delegate));
            com.zoho.accounts.zohoaccounts.IAMOAuth2SDK accounts = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(context2);
            UserData userData = accounts.getCurrentUser();
            // A web session is requested only when a user is signed in
            if (userData != null) {
                CardActivationCallback callback = new CardActivationCallback(context2, activationAction);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("action", "websession");
                jSONObject.put("redirect_uri", url);
                accounts.startWebSession(webView, jSONObject, callback);
            }
            return webView;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Casting to the erased type parameter T lets a checked throwable leave a method that has no
     * throws clause for it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
