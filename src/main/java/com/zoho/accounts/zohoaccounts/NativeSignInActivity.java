/*
 * Runs a Google sign-in and then hands the result to the accounts web flow. It has no screen of
 * its own. onCreate builds a Google API client bound to this activity and starts the sign-in
 * intent at once. The chooser's answer comes back to onActivityResult under the same request code.
 * On success it builds the nativesignin URL from the ID token and stored account values, and opens
 * it in ChromeTabActivity. The activity finishes after any answer to that request, whatever its
 * outcome.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.UUID;

public class NativeSignInActivity extends AppCompatActivity implements
        GoogleApiClient.OnConnectionFailedListener {


    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sign-in options start from the GoogleSignInOptions.f preset and take the server client
        // ID from string resources.
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.f)
                .a(getString(R.string.server_client_id))
                .b()
                .build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle,
        // and sends connection failures to onConnectionFailed below.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this,
                        this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // The request code 1004 must match the check in onActivityResult, or the result is
        // ignored.
        startActivityForResult(signInIntent, 1004);
    }



    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ErrorLogger.logError(connectionResult.e());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for other request codes only reach the superclass; the activity stays open for
        // them.
        if (requestCode == 1004) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            // A failed or cancelled sign-in skips the hand-off, and the activity just finishes
            // below.
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                // Builds a 20-character state value. For example, a 36-character UUID string
                // Base64-encodes to 48 characters plus the trailing newline that DEFAULT adds. The
                // first 20 characters are kept, lowercased with the English locale so the result
                // is the same on every device.
                String randomStr = new String(Base64.encode(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT)).substring(0, 20).toLowerCase(Locale.ENGLISH);
                ZohoAccounts mZohoAccounts = ZohoAccounts.getInstance(getApplicationContext());
                try {

                    Context context = getApplicationContext();
                    String accountsUrl = UrlUtils.getAccountsBaseUrl(getApplicationContext());
                    String scope = mZohoAccounts.getScope();
                    String idToken = acct.a();
                    // Base64.NO_WRAP adds no newline, and the value is URL-encoded before it is
                    // concatenated into the URL.
                    String instcook = URLEncoder.encode(Base64.encodeToString(AccountsUtils.getInstCook(context).getBytes("UTF-8"), Base64.NO_WRAP), "UTF-8");
                    // Apart from instcook, none of the query values is URL-encoded here.
                    String url = accountsUrl + "/accounts/nativesignin?client_id=" + AccountsUtils.getClientId(context) + "&redirect_uri=" + UrlUtils.getRedirectUri(context) + "&scope=" + scope +
                            "&state=" + randomStr + "&idtoken=" + idToken + "&response_type=code&access_type=offline&instcook=" + instcook +
                            "&ss_id=" + AccountsUtils.getValue(context, "publickey") + "&referer=" + context.getPackageName();

                    Intent intent1 = new Intent(getApplicationContext(), ChromeTabActivity.class);
                    // ChromeTabActivity reads the URL from the "com.zoho.accounts.url" extra.
                    intent1.putExtra("com.zoho.accounts.url", url);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Auth.GoogleSignInApi.b(googleApiClient);

                    startActivity(intent1);
                } catch (UnsupportedEncodingException e) {
                    // Only an encoding failure lands here; it is reported as general_error and no
                    // URL is opened.
                    ErrorCode errorCode = ErrorCode.general_error;
                    ZohoAccounts.getErrorHandler().handleError(e, errorCode);
                }
            }
            // Runs after success, failure and the caught encoding error alike.
            finish();
        }
    }
}
