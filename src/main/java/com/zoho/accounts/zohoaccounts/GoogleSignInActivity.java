package com.zoho.accounts.zohoaccounts;

import activities.GoogleLoginCallback;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * GoogleSignInActivity is responsible for handling the Google Sign-In process within an app.
 * It manages the sign-in flow using the Google Sign-In API, processes the result, and retrieves the authentication token.
 */
public final class GoogleSignInActivity extends Activity {

    /**
     * Initializes the Google Sign-In client with the appropriate options when the activity is created.
     * It also adds the profile scope and requests a server auth code for the given client id.
     *
     * @param savedInstanceState Bundle containing the activity's previous state (if any).
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String clientID = getIntent().getStringExtra("google client id");
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.B;
        new HashSet<>();
        new HashMap<>();
        zd.h_2.h(defaultOptions);
        ArrayList scopeList = defaultOptions.s;
        HashSet<Scope> scopes = new HashSet<>(scopeList);
        boolean optionFlag = defaultOptions.u;
        String serverClientId = defaultOptions.x;
        Account account = defaultOptions.t;
        String optionText = defaultOptions.y;
        HashMap optionMap = GoogleSignInOptions.g0(defaultOptions.z);
        String optionTag = defaultOptions.A;
        Scope profileScope = new Scope(1, "profile");
        Scope[] extraScopes = new Scope[0];
        scopes.add(profileScope);
        scopes.addAll(Arrays.asList(extraScopes));
        scopes.add(GoogleSignInOptions.C);
        zd.h_2.e(clientID);
        // A server client id already present in the default options must equal the one passed in.
        zd.h_2.a("two different server client ids provided", serverClientId == null || serverClientId.equals(clientID));
        // When scope F is present, scope E is dropped from the request.
        if (scopes.contains(GoogleSignInOptions.F)) {
            Scope replacedScope = GoogleSignInOptions.E;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        if (optionFlag && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.D);
        }
        ArrayList<Scope> requestedScopes = new ArrayList<>(scopes);
        // The requested options always ask for a server auth code with the given client id;
        // onActivityResult exchanges that code for tokens.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, requestedScopes, account, optionFlag, true, false, clientID, optionText, optionMap, optionTag);
        wd.a_2<GoogleSignInOptions> api = nd.a_2.a;
        at.a_2 apiHandler = new at.a_2();
        Looper mainLooper = getMainLooper();
        zd.h_2.i(mainLooper, "Looper must not be null.");
        wd.d_2.a_2 settings = new wd.d_2.a_2(apiHandler, mainLooper);
        this.googleSignInClient = new rd.a_2(this, this, api, googleSignInOptions, settings);
    }

    /**
     * Starts the Google Sign-In process after the activity is created.
     * If a previously signed-in account is cached, the client is reset before the sign-in is started.
     *
     * @param savedInstanceState  Bundle containing the activity's previous state (if any).
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        sd.m_2 cache = sd.m_2.a(this);
        GoogleSignInAccount cachedAccount;
        synchronized (cache) {
            cachedAccount = cache.b;
        }
        if (cachedAccount == null) {
            startSignIn();
        } else {
            rd.a_2 mGoogleSignInClient = this.googleSignInClient;
            // A cached account resets the client first, so that the user picks an account again.
            mGoogleSignInClient.i();
            startSignIn();
        }
    }

    /**
     * Initiates the Google Sign-In flow by launching the sign-in intent.
     * This method is called to start the sign-in process.
     */
    public final void startSignIn() {
        Intent intent;
        rd.a_2 mGoogleSignInClient = this.googleSignInClient;
        wd.a_2.d_2 apiOptions = mGoogleSignInClient.d;
        Context context = mGoogleSignInClient.a;
        // The client's mode, minus one, chooses the sign-in intent; modes other than 2 and 3 get
        // the NO_IMPL action.
        switch (mGoogleSignInClient.j() - 1) {
            case 2:
                sd.l_2.a.a("getFallbackSignInIntent()", new Object[0]);
                intent = sd.l_2.a(context, (GoogleSignInOptions) apiOptions);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 3:
                intent = sd.l_2.a(context, (GoogleSignInOptions) apiOptions);
                break;
            default:
                sd.l_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                intent = sd.l_2.a(context, (GoogleSignInOptions) apiOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        startActivityForResult(intent, REQUEST_CODE_SIGN_IN);
    }


    /**
     * Handles the result of the sign-in process. Processes the received authorization code and retrieves the token.
     * If the sign-in is successful, it handles the authentication code, otherwise it triggers an error callback.
     *
     * @param requestCode  The request code used to identify the result.
     * @param resultCode   The result code returned from the sign-in activity.
     * @param data         The intent containing the result of the sign-in operation.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            rd.b_2 result;
            if (data == null) {
                // A missing result intent is treated as a failure status.
                result = new rd.b_2(null, Status.x);
            } else {
                Status res = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount mGoogleSignInAccount = data.getParcelableExtra("googleSignInAccount");
                result = mGoogleSignInAccount != null ? new rd.b_2(mGoogleSignInAccount, Status.v) : new rd.b_2(null, res != null ? res : Status.x);
            }
            jf.j0_2<GoogleSignInAccount> task = result.r.l() && result.s != null ? jf.o_2.e(result.s) : jf.o_2.d(ps.c_2.b(result.r));
            try {
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) task.m(wd.b_2.class);
                String authCode = signInAccount.x;
                if (authCode != null) {
                    // Sets up TokenManager statics on first use before the code exchange.
                    if (TokenManager.instance == null) {
                        TokenManager.instance = new TokenManager(this);
                    }
                    TokenManager.storageHelper = StorageHelper.getInstance(this);
                    if (TokenManager.requestCache == null) {
                        TokenManager.requestCache = new HashMap<>();
                    }
                    TokenManager tokenManager = TokenManager.instance;
                    tokenManager.handleAuthCode(this, IAMOAuth2SDKImpl.googleSignInCallback, authCode);
                    finish();
                } else {
                    finishWithResult(AccountsErrorCode.google_sign_in_authCode_failed);
                }
            } catch (wd.b_2 e) {
                Context context = getApplicationContext();
                // Status code 7 is reported as a network error and 12501 as a user cancellation;
                // any other code is reported as a sign-in failure carrying the exception.
                if (7 == e.r.r) {
                    finishWithResult(AccountsErrorCode.NETWORK_ERROR);
                } else if (12501 == e.r.r) {
                    finishWithResult(AccountsErrorCode.user_cancelled);
                } else {
                    AccountsErrorCode error = AccountsErrorCode.google_sign_in_failed;
                    error.throwable = e;
                    finishWithResult(error);
                }
            } catch (Exception e) {
                Context context = getApplicationContext();
                AccountsErrorCode error = AccountsErrorCode.google_sign_in_failed;
                error.throwable = e;
                finishWithResult(error);
            }
        } else {
            finishWithResult(AccountsErrorCode.google_sign_in_request_code_failed);
        }
    }

    /**
     * Finishes the activity and triggers an error callback with the provided error code.
     *
     * @param error The error code to be included in the callback.
     */
    public final void finishWithResult(AccountsErrorCode error) {
        GoogleLoginCallback googleSignInCallback = IAMOAuth2SDKImpl.googleSignInCallback;
        if (googleSignInCallback != null) {
            googleSignInCallback.onError(error);
        }
        finish();
    }



    private static final int REQUEST_CODE_SIGN_IN = 1002;
    public rd.a_2 googleSignInClient;

}
