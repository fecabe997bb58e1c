/*
 * An OkHttp interceptor that rebuilds each outgoing request from the shared header map plus an
 * Authorization header carrying an access token. The token comes from a blocking coroutine run of
 * PicassoHeaderFetcher on the calling network thread. If that fetch fails with ApiException, the
 * failure is logged as an event and the request still goes out with an empty token.
 */
package app.ui3;

import app.auth.AccessTokenUtil;
import app.auth.PicassoHeaderFetcher;
import kotlin.coroutines.EmptyCoroutineContext;
import app.dispatch.CoroutineLauncher;
import app.net.errors.ApiException;

import com.zoho.accounts.zohoaccounts.AccountsErrorCode;
import com.zoho.accounts.zohoaccounts.AccountsProvider;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.finance.common.BaseAppDelegate;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    @NotNull
    public final BaseAppDelegate app;

    public AuthHeaderInterceptor(@NotNull BaseAppDelegate app) {
        this.app = app;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HashMap<String, String> headers = AccessTokenUtil.coreNetworkInterface.getHeaders();

        String accessToken;
        try {
            // Blocks this OkHttp thread until the fetch finishes; an ApiException lands in the
            // catch below, and other exceptions propagate out of intercept.
            accessToken = (String) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE,
                    new PicassoHeaderFetcher(app, null));
        } catch (ApiException ex) {
            HashMap errorParams = new HashMap();
            AccountsErrorCode errorCode = ex.account;
            // String.valueOf turns a missing error code into the text "null" rather than leaving
            // the entry out.
            errorParams.put("error_message", String.valueOf(errorCode != null ? errorCode.message : null));
            errorParams.put("error_trace", String.valueOf(errorCode != null ? errorCode.stackTrace : null));
            boolean singleUserMigrated;
            try {
                // Any failure while reading the migration flag counts as not migrated, so the
                // event is still logged.
                AccountsProvider.Companion.initialize(app);
                UserData userData = IAMOAuth2SDK.userData;
                singleUserMigrated = userData != null ? userData.singleUserMigrated
                        : false;
            } catch (Exception e) {
                singleUserMigrated = false;
            }
            if (singleUserMigrated)
                try {
                    errorParams.put("is_one_auth_user", "true");
                } catch (Exception ignored) {
                }
            AccessTokenUtil.coreNetworkInterface.logEvent("picasso_header_construction", errorParams);
            // With an empty token the header becomes "Zoho-oauthtoken " and the request is not
            // stopped.
            accessToken = "";
        }

        headers.put("Authorization", "Zoho-oauthtoken " + accessToken);
        Objects.toString(headers);
        Headers headersObj = Headers.of(headers);
        // Replaces every header the original request carried with the contents of this map.
        builder.headers(headersObj);
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
