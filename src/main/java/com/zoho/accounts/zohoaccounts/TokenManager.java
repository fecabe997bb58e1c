/*
 * Obtains access tokens for signed-in users and refreshes them against the user's domain when the
 * stored one cannot be used; it also clears, revokes and scope-enhances users, verifies devices
 * and starts native sign-in with the "google" provider. getToken is the main path. needsRefresh
 * and getAccessToken consult the static zuid-keyed tokenCache and fall back to the database. A
 * token that fails that check leads, under syncLock, to refreshAccessToken for SSO users or to
 * refreshToken for the rest. Both refresh methods hold tokenLock across the network call, write
 * the new token to the cache and to storage, and map server error strings to AccountsErrorCode
 * values; refreshToken passes an invalid client secret on to refreshWithAlternateSecret. Cache
 * access synchronizes on the TokenManager class, and database calls guarded by the static database
 * field are skipped while that field is null.
 */
package com.zoho.accounts.zohoaccounts;

import activities.GSFragmentActivity;
import activities.WrapperFactory;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import network2.AuthRequest;
import network2.IamApiClient;
import network2.ResultHolder;
import app.auth.storage.OAuthToken;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * Acts as its own coroutine scope: getCoroutineContext joins the job made in the constructor with
 * the IO dispatcher. Instance methods use the context given at construction, while the token cache
 * and the database handle are static and shared by every instance.
 */
public final class TokenManager implements CoroutineScope {

    public final Context context;
    /**
     * Job created with no parent in the constructor; getCoroutineContext adds the IO dispatcher to
     * it.
     */
    public final kotlinx.coroutines.CompletableJob scope;
    /**
     * Held by refreshAccessToken and refreshToken from the second check of the cached token
     * through the network reply. It is released explicitly before each return, not in a finally
     * block, so a new return path must unlock it too.
     */
    public final ReentrantLock tokenLock;
    /**
     * Monitor getToken takes around its second usability check and the refresh call. Threads that
     * miss the cache queue here, and a thread that enters later can reuse the token the previous
     * holder stored.
     */
    public final Object syncLock;

    public static TokenManager instance;
    /**
     * Only this field's nullness is read here: guarded storage calls are skipped while it is null,
     * and the reads and writes themselves go through static AccountDatabase members.
     */
    public static AccountDatabase database;
    /**
     * Access tokens keyed by zuid, created lazily by cacheToken. Every access locks the
     * TokenManager class, either through a static synchronized method or through an explicit
     * synchronized block in the clear methods.
     */
    public static HashMap<String, TokenInfo> tokenCache;

    /**
     * The stored context is used later for account-manager, package-manager, preference, session
     * and network-client lookups. The constructor itself only allocates the job and both locks.
     */
    public TokenManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.scope = kotlinx.coroutines.JobKt.Job(null);
        this.syncLock = new Object();
        this.tokenLock = new ReentrantLock();
    }

    // Returns true while the cached access token can still be used
    public static boolean needsRefresh(UserData userData, boolean forceRefresh, boolean addBuffer) {
        AppConfig appConfig = AppConfig.getInstance();
        String zuid = userData.zuid;
        Intrinsics.checkNotNullExpressionValue(zuid, "account.zuid");
        // Goes through the cache and reads the database when the cached copy is absent or expired.
        // With no stored token this call throws rather than returning null.
        TokenInfo accessTokenInfo = getAccessToken(zuid, addBuffer);
        // For SSO users, a token whose scopes differ from the user's currScopes counts as unusable
        // even when it has not expired, so a scope change forces a refresh.
        if (userData.isSSO) {
            String currScopes = userData.currScopes;
            String scopes = accessTokenInfo.getScopes();
            if (!Intrinsics.areEqual(currScopes, scopes)) {
                return false;
            }
        }
        // forceRefresh alone makes the result false, so a forced call from getToken always reaches
        // the locked refresh branch.
        return !(forceRefresh || accessTokenInfo.isExpired(addBuffer));
    }

    /**
     * Returns a usable token for userData with double-checked locking. A first check without a
     * lock returns a still-usable cached token. Otherwise the check is repeated inside syncLock,
     * so a thread that waited can return what the previous holder stored, and only then does it
     * call refreshAccessToken for SSO users or refreshToken for others.
     */
    public final TokenResponse getToken(final UserData userData, boolean force, boolean addBuffer, boolean signInPrompt) {
        if (userData != null) {
            AppConfig appConfig = AppConfig.getInstance();
            String clientId = appConfig.clientId;
            boolean singleUserMode = appConfig.singleUserMode;

            // In single-user mode, a user whose email differs from the configured clientId is
            // revoked and refused with UNAUTHORISED_USER before any token lookup.
            if (singleUserMode) {
                if (clientId != null && !clientId.equals(userData.email)) {
                    revokeUser(userData, null);
                    return new TokenResponse(AccountsErrorCode.UNAUTHORISED_USER);
                }
            }

            if (userData.isSSO) {
                String accountName = userData.email;
                Account account = findAccount(accountName);
                AccountManager accountManager = AccountManager.get(context);

                String secretKey = null;
                // The account manager's token of type "client_id" is read only when an account of
                // the account type matches the email case-insensitively. Without such an account,
                // every package except the one named by the account-type string clears the user
                // and fails.
                if (account != null && StringsKt.equals(account.name, userData.email, true)) {
                    secretKey = accountManager.peekAuthToken(account, "client_id");
                } else {
                    if (!"com.zoho.accounts.oneauth".equals(context.getPackageName())) {
                        clearUser(userData);
                        return new TokenResponse(AuthUtils.noUserError("No ssoAccount available in account manager or email mismatch - internalGetToken"));
                    }
                }

                // Fall back to the default client id when the account manager has none
                String clientId1 = (secretKey != null && !StringsKt.isBlank(secretKey)) ? secretKey : "YOUR_CLIENT_ID";

                // A true result means the cached token is still usable, so it is returned at once
                // without taking syncLock.
                boolean needsRefresh = needsRefresh(userData, force, addBuffer);
                if (needsRefresh) {
                    String zuid = userData.zuid;
                    Intrinsics.checkNotNullExpressionValue(zuid, "userData.zuid");
                    TokenInfo accessToken = getAccessToken(zuid, addBuffer);
                    // The reported expiry can be moved earlier by adjustExpiry; for example, a
                    // stored expiry of 1,000,000 ms with addBuffer true is reported as 580,000.
                    long adjustedExpiry = adjustExpiry(accessToken.getExpiry(), addBuffer);

                    return new TokenResponse(accessToken.getToken(), adjustedExpiry);
                }

                synchronized (syncLock) {
                    // Repeated under the lock because another thread may have refreshed and cached
                    // a token while this one waited.
                    boolean isRefreshNeeded = needsRefresh(userData, force, addBuffer);
                    if (!isRefreshNeeded) {
                        String currScopes = userData.currScopes;
                        Intrinsics.checkNotNullExpressionValue(currScopes, "userData.currScopes");
                        // The refresh uses the user's current scopes together with the client id
                        // chosen above, so the scopes sent match the value that needsRefresh
                        // compares against.
                        return refreshAccessToken(userData, addBuffer, currScopes, force, signInPrompt, clientId1);
                    } else {
                        String zuid = userData.zuid;
                        Intrinsics.checkNotNullExpressionValue(zuid, "userData.zuid");
                        TokenInfo accessToken = getAccessToken(zuid, addBuffer);
                        return new TokenResponse(accessToken.getToken(), adjustExpiry(accessToken.getExpiry(), addBuffer));
                    }
                }

            } else {
                // Non-SSO users skip the account-manager lookup and go straight to the same
                // two-step check.
                boolean needsRefresh = needsRefresh(userData, force, addBuffer);
                if (needsRefresh) {
                    String zuid = userData.zuid;
                    Intrinsics.checkNotNullExpressionValue(zuid, "userData.zuid");
                    TokenInfo accessToken = getAccessToken(zuid, addBuffer);
                    long adjustedExpiry = adjustExpiry(accessToken.getExpiry(), addBuffer);

                    return new TokenResponse(accessToken.getToken(), adjustedExpiry);
                }

                synchronized (syncLock) {
                    boolean isRefreshNeeded = needsRefresh(userData, force, addBuffer);
                    if (!isRefreshNeeded) {
                        // refreshToken sends the configured cid as client id, so no client id is
                        // passed from here.
                        return refreshToken(userData, addBuffer, force);
                    } else {
                        String zuid = userData.zuid;
                        Intrinsics.checkNotNullExpressionValue(zuid, "userData.zuid");
                        TokenInfo accessToken = getAccessToken(zuid, addBuffer);
                        return new TokenResponse(accessToken.getToken(), adjustExpiry(accessToken.getExpiry(), addBuffer));
                    }
                }

            }
        } else {
            // A null user yields a no-user error response instead of throwing.
            return new TokenResponse(AuthUtils.noUserError("No userData available in currentUser - internalGetToken"));
        }
    }

    /**
     * Uses an explicit continuation argument: it returns the COROUTINE_SUSPENDED marker when the
     * main-thread failure task suspends, and Unit otherwise. After posting the verify token, it
     * handles one of three outcomes: a non-success status, a success, or a missing or failed
     * response.
     */
    public final Object verifyDevice(UserData userData, String accessToken, Context context, String deviceVerifyToken, DeviceVerificationHandler handler, boolean retry, kt.i_2 continuation) {
        HashMap headers = new HashMap();
        // The access token goes in the Authorization header with the "Zoho-oauthtoken " prefix,
        // the same form requestExtraScopes uses.
        headers.put("Authorization", "Zoho-oauthtoken " + accessToken);
        IamApiClient apiClient = IamApiClient.InstanceFactory.getInstance(context);
        AccountsErrorCode errorCode = null;
        ResultHolder response;
        if (apiClient != null) {
            String domain = userData.domain;
            HashMap params = boofcv.alg.descriptor.a_2.c("device_verify_token", deviceVerifyToken, "deviceType", "1");
            params.put("appid", "prd");
            // The verify token, the device type and the app id are appended to the query string of
            // domain plus the verify path, and no separate form parameters are passed. Without an
            // API client there is no response, and the error branch below runs.
            response = apiClient.postForm(UrlBuilder.appendQueryParams(Uri.parse(domain + "/oauth/mobileapp/verify"), params).toString(), null, headers);
        } else {
            response = null;
        }
        if (response != null && response.success) {
            JSONObject responseJson = response.json;
            // Any reply whose status is not "success" is passed to DeviceVerifyFailureTask on the
            // main dispatcher, together with the retry flag, both tokens, the user and this
            // manager.
            if (!Intrinsics.areEqual(responseJson.optString("status"), "success")) {
                Object result = BuildersKt.withContext(Dispatchers.getMain(),
                        new DeviceVerifyFailureTask(responseJson, handler, retry, context, userData, this, accessToken, deviceVerifyToken, null),
                        continuation);
                // Returning the marker tells the caller that the call will resume later through
                // the continuation instead of completing now.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            // On success, DeviceVerifiedTask is launched on a new IO scope from the handler's
            // session, user, token response, token and callback; this method does not wait for it
            // and returns Unit at once.
            CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new DeviceVerifiedTask(handler.session, handler.userData, handler.tokenResponse, handler.token, handler.callback, null));
        } else {
            // The response's own error code is preferred; device_verification_failed is used when
            // there is no response or it carries no code.
            if (response != null) {
                errorCode = response.errorCode;
            }
            handler.onError(errorCode == null ? AccountsErrorCode.device_verification_failed : errorCode);
        }
        return Unit.INSTANCE;
    }

    /**
     * Chooses by isSSO: both paths drop the stored and cached tokens and the current user, and the
     * SSO path also overwrites the account-manager token.
     */
    public final void clearUser(final UserData userData) {
        Intrinsics.checkNotNullParameter(userData, "user");

        if (userData.isSSO) {
            clearUserWithAccount(userData);
        } else {
            clearUserToken(userData);
        }
    }

    /**
     * Steps run in order: database sign-out, removal of the cache entry under the class lock,
     * reset of the current user, then removal of the rooted-device approval preference. With a
     * non-null database, a null userData throws at the first step.
     */
    public final void clearUserToken(UserData userData) {
        String zuid = null;
        if (database != null) {
            Intrinsics.checkNotNull(userData);
            AccountDatabase.signOutUser(userData.zuid);
        }
        if (userData != null) {
            zuid = userData.zuid;
        }
        // Uses the same class monitor as getAccessToken and cacheToken, so the removal cannot
        // interleave with a reload of the same zuid.
        synchronized (TokenManager.class) {
            if (tokenCache != null && tokenCache.containsKey(zuid)) {
                if (tokenCache != null) {
                    HashMap cache = tokenCache;
                    TokenInfo tokenInfo = (TokenInfo) TypeIntrinsics.asMutableMap(cache).remove(zuid);
                }
            }
        }

        clearCurrentUserIfMatch(userData);
        IamPreferences.removePreference(context, "rooted_device_access_approved");
    }

    /**
     * Same sequence as clearUserToken, plus an account-manager step before the preference removal.
     * Unlike that method, it throws on a null userData even when the database is null, because of
     * the later non-null check.
     */
    public final void clearUserWithAccount(UserData userData) {
        String zuid = null;
        if (database != null) {
            Intrinsics.checkNotNull(userData);
            AccountDatabase.signOutUser(userData.zuid);
        }
        if (userData != null) {
            zuid = userData.zuid;
        }
        synchronized (TokenManager.class) {
            if (tokenCache != null && tokenCache.containsKey(zuid)) {
                if (tokenCache != null) {
                    HashMap cache = tokenCache;
                    TokenInfo tokenInfo = (TokenInfo) TypeIntrinsics.asMutableMap(cache).remove(zuid);
                }
            }
        }
        clearCurrentUserIfMatch(userData);
        Context context_ = context;
        AccountManager accountManager = AccountManager.get(context_);
        AppConfig appConfig = AppConfig.getInstance();
        Intrinsics.checkNotNull(userData);
        String accountName = userData.email;
        Account account = findAccount(accountName);
        // The account's auth token is replaced under a token type equal to this app's package
        // name. When no account matches the email, this step is skipped silently.
        if (account != null) {
            String authToken = "";
            accountManager.setAuthToken(account, context_.getPackageName(), authToken);
        }

        IamPreferences.removePreference(context_, "rooted_device_access_approved");
    }

    /**
     * Linear, case-insensitive search over the accounts of the account type that returns the first
     * match. Any exception from the account manager is swallowed, so callers see null the same way
     * as when nothing matches.
     */
    public final Account findAccount(String accountName) {
        try {
            AccountManager accountManager = AccountManager.get(context);
            String accountType = "com.zoho.accounts.oneauth";
            Account[] accounts = accountManager.getAccountsByType(accountType);
            Intrinsics.checkNotNullExpressionValue(accounts, "accountManager.getAccountsByType(accountType)");
            Account[] accountArr = accounts;
            int length = accountArr.length;
            int i = 0;
            while (i < length) {
                Account account = accountArr[i];
                if (StringsKt.equals(account.name, accountName, true)) {
                    return account;
                }
                i++;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Static synchronized, so it shares the class monitor with cacheToken and with the cache
     * blocks in the clear methods.
     */
    public static synchronized TokenInfo getAccessToken(final String zuid, boolean addbuffer) {
        // Reload from the database when the cached token is missing or expired
        if (tokenCache == null || !tokenCache.containsKey(zuid) || tokenCache.get(zuid).isExpired(addbuffer)) {
            // The stored "AT" row is put in the cache and then read back. If it is null, including
            // when database is null, the first check throws, the catch reads the database again,
            // and the second check throws if the result is still null, so callers get a
            // NullPointerException instead of a null result.
            TokenInfo accessTokenInfo = null;
            try {
                TokenInfo storedToken = null;
                if (database != null) {
                    storedToken = AccountDatabase.getTokenInfo(zuid, "AT");
                }
                Intrinsics.checkNotNull(storedToken);
                cacheToken(zuid, storedToken);
                accessTokenInfo = tokenCache.get(zuid);
                Intrinsics.checkNotNull(accessTokenInfo);
            } catch (NullPointerException e) {
                if (database != null) {
                    accessTokenInfo = AccountDatabase.getTokenInfo(zuid, "AT");
                }
                Intrinsics.checkNotNull(accessTokenInfo);
            }
            return accessTokenInfo;
        }
        // A cached, unexpired token is returned without touching the database.
        return tokenCache.get(zuid);
    }

    /**
     * Creates the shared map on first use and replaces any earlier entry for the same zuid.
     */
    public static synchronized void cacheToken(String zuid, TokenInfo newTokenInfo) {
        if (tokenCache == null) {
            tokenCache = new HashMap<>();
        }
        HashMap<String, TokenInfo> hashMap = tokenCache;
        Intrinsics.checkNotNull(hashMap);
        hashMap.put(zuid, newTokenInfo);
    }


    // Report the token as expiring seven minutes early when a buffer is requested
    public static long adjustExpiry(long val, boolean addBuffer) {
        // Subtracts 420,000 ms only when addBuffer is set: for val 1,000,000 the result is
        // 580,000. Nothing keeps the result positive for small inputs.
        return addBuffer ? val - 420000L : val;
    }

    /**
     * Posts the provider's id token, with the same token as the Authorization header and the
     * configured cid as c_id, to the native init path of the accounts URL. Returns null when no
     * API client is available; handleAuthCode's null check then turns that into an error.
     */
    public final ResultHolder requestGoogleInit(String idToken) {
        HashMap headers = WrapperFactory.createMap("Authorization", idToken);

        HashMap params = boofcv.alg.descriptor.a_2.c("provider", "google", "id_data", idToken);

        AppConfig appConfig = AppConfig.getInstance();
        String cid = appConfig.cid;
        Intrinsics.checkNotNullExpressionValue(cid, "getInstance().cid");
        params.put("c_id", cid);

        IamApiClient apiClient = IamApiClient.InstanceFactory.getInstance(context);
        ResultHolder apiCall = apiClient != null
                ? apiClient.postForm(Uri.parse(appConfig.getAccountsUrl() + "/oauth/v2/native/init").toString(), params, headers)
                : null;
        return apiCall;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        kotlinx.coroutines.CompletableJob job = scope;
        return job.plus(Dispatchers.getIO());
    }

    /**
     * Keeps the blocking init request off the main thread: on a background thread it runs inline
     * and passes the response on. On the main thread it moves the same work into a task.
     */
    public final void handleAuthCode(GoogleSignInActivity activity, final GSFragmentActivity.GoogleLoginCallback googleLoginCallback, String authCode) {
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        try {
            if (!AuthUtils.isMainThread()) {
                ResultHolder response = requestGoogleInit(authCode);
                Intrinsics.checkNotNull(response);
                handleGoogleInitResponse(activity, googleLoginCallback, response);
            } else {
                // GoogleInitTask runs in GlobalScope, so the catch below does not see exceptions
                // thrown inside it once it is launched.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new GoogleInitTask(this, authCode, activity, googleLoginCallback, null));
            }
        } catch (Exception e) {
            // The callback is optional; with a null callback, failures here go unreported.
            if (googleLoginCallback != null) {
                googleLoginCallback.onError(AuthUtils.fromException(e));
            }
        }

    }

    /**
     * The "tok" value from the init reply is the input to buildAuthUrl, and the resulting URL is
     * opened through the session. As in handleAuthCode, a task is launched when the caller is on
     * the main thread.
     */
    public final void handleGoogleInitResponse(GoogleSignInActivity activity, final GSFragmentActivity.GoogleLoginCallback googleLoginCallback, ResultHolder response) {
        String tok;
        Intrinsics.checkNotNull(response);
        boolean success = response.success;
        if (success) {
            tok = response.json.optString("tok");
            Intrinsics.checkNotNullExpressionValue(tok, "json.optString(IAMConstants.TOK)");
            try {
                if (!AuthUtils.isMainThread()) {
                    String authUrlForGoogleNative = buildAuthUrl(activity, tok);
                    // The arguments 2, true and null are passed to launchAuthUrl unchanged, and
                    // their meaning is defined by that method.
                    AccountsSession.Factory.getInstance(activity).launchAuthUrl(authUrlForGoogleNative, 2, true, null);
                } else {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new GoogleAuthUrlTask(this, activity, tok, null));
                }
            } catch (Exception e) {
                if (googleLoginCallback != null) {
                    googleLoginCallback.onError(AuthUtils.fromException(e));
                }
            }
        } else {
            // The response's exception is attached to its error code before the code is passed to
            // the callback.
            AccountsErrorCode errorCode = response.errorCode;
            errorCode.setException(response.exception);
            if (googleLoginCallback != null) {
                googleLoginCallback.onError(errorCode);
            }
        }
    }

    /**
     * Builds the mobile auth URL. The accounts URL path receives, as query parameters, the
     * fs_token, the client, redirect and scope settings from AppConfig, the stored public key as
     * ss_id, the app verification parameters and fixed flags. Every AppConfig value and the public
     * key is null-checked, so a missing one throws instead of yielding a partial URL.
     */
    public static String buildAuthUrl(Activity activity, String tok) {
        HashMap headers = new HashMap();
        headers.put("Authorization", tok);

        HashMap params = new HashMap();
        params.put("fs_token", tok);
        params.put("response_type", "code");

        AppConfig appConfig = AppConfig.getInstance();

        String cid = appConfig.cid;
        Intrinsics.checkNotNullExpressionValue(cid, "getInstance().cid");
        params.put("client_id", cid);
        String redirectUrl = appConfig.redirectUrl;
        Intrinsics.checkNotNullExpressionValue(redirectUrl, "getInstance().redirectUrl");
        params.put("redirect_uri", redirectUrl);
        String initScopes = appConfig.initScopes;
        Intrinsics.checkNotNullExpressionValue(initScopes, "getInstance().initScopes");
        params.put("scope", initScopes);
        String publicKey = IamPreferences.getPreference(activity, "publickey");
        Intrinsics.checkNotNullExpressionValue(publicKey, "getFromEncryptedPrefAndS\u2026Constants.PREF_PUBLICKEY)");
        params.put("ss_id", publicKey);
        params.put("newmobilepage", "true");
        String appVerifyParams = UrlBuilder.getAppVerifyParams(activity);
        Intrinsics.checkNotNullExpressionValue(appVerifyParams, "getAppVerifyParams(context)");
        params.put("verify_app", appVerifyParams);
        params.put("is_android", "true");
        params.put("is_new_encr", "true");
        params.put("access_type", "offline");
        params.put("nup", "true");

        String authUrl = appConfig.getAccountsUrl() + "/oauth/v2/mobile/auth";
        Uri uri = Uri.parse(authUrl);
        String authenticationUrl = UrlBuilder.appendQueryParams(uri, params).toString();
        Intrinsics.checkNotNullExpressionValue(authenticationUrl, "getIAMOAuthTokenUrlForGoogleNative(params)");
        return authenticationUrl;
    }

    /**
     * Clears the session's current user only when its zuid equals userData's zuid. Once a current
     * user exists, a null userData throws.
     */
    public final void clearCurrentUserIfMatch(UserData userData) {
        AccountsSession accountsSession = AccountsSession.Factory.getInstance(context);
        AccountsSession.Factory.getInstance(context);

        if (AccountsSession.currentUser != null) {
            String zuid1 = null;
            Intrinsics.checkNotNull(userData);
            AccountsSession.Factory.getInstance(context);
            UserData zuid2 = AccountsSession.currentUser;
            if (zuid2 != null) {
                zuid1 = zuid2.zuid;
            }
            if (Intrinsics.areEqual(userData.zuid, zuid1)) {
                accountsSession.setCurrentUser(null);
            }
        }
    }

    /**
     * Non-SSO users have their refresh token revoked on the server. SSO users are only cleared
     * locally, and the listener is told of success right away.
     */
    public final void revokeUser(final UserData userData, final AccountsManager.SignInListener listener) {
        Intrinsics.checkNotNullParameter(userData, "user");

        AccountsSession accountsSession = AccountsSession.Factory.getInstance(context);
        if (!userData.isSSO) {
            String zuid = userData.zuid;
            Intrinsics.checkNotNullExpressionValue(zuid, "user.zuid");
            TokenInfo refreshToken = accountsSession.getRefreshTokenInfo(zuid);
            String rToken = refreshToken != null ? refreshToken.getToken() : null;
            UserSignInCallback imp = new UserSignInCallback(this, userData, listener);
            // The revoke runs asynchronously, and completion is reported through a
            // UserSignInCallback built from this manager, the user and the listener.
            revokeToken(userData.domain, rToken, imp);
        } else {
            // Clears the cache, the database and the account-manager token before onSuccess, so
            // the listener sees the user already removed.
            clearUserWithAccount(userData);
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    /**
     * Queues a form request that posts the refresh token to the domain's revoke path and returns
     * at once. Success goes to RevokeTokenListener and errors to ResponseCallback, both wrapping
     * imp. Nothing is queued when rToken or the request queue is null, and a missing API client
     * throws.
     */
    public final void revokeToken(String domain, String rToken, final UserSignInCallback imp) {
        if (rToken != null) {
            String url = Uri.parse(domain + "/oauth/v2/token/revoke").toString();
            HashMap params = WrapperFactory.createMap("token", rToken);
            IamApiClient instance = IamApiClient.InstanceFactory.getInstance(context);
            Intrinsics.checkNotNull(instance);
            // The MDM headers are extended with the client's default headers before they are
            // attached to the request.
            HashMap<String, String> headers = AuthUtils.getMdmHeaders(context);
            RevokeTokenListener listener = new RevokeTokenListener(imp);
            ResponseCallback errorListener = new ResponseCallback(imp);
            IamApiClient.addDefaultHeaders(headers);
            com.android.volley.RequestQueue requestQueue = instance.requestQueue;
            if (requestQueue != null) {
                AuthRequest request = new AuthRequest(url, params, headers, errorListener);
                request.listener = listener;
                requestQueue.add(request);
            }
        }
    }

    /**
     * SSO users have the new scopes recorded locally and then get a forced refresh. Other users
     * first ask the server to add the scopes and refresh only when it reports success.
     */
    public final TokenResponse enhanceScopes(Context context, final UserData userData, final String accessToken, final String newScopes) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (userData.isSSO) {
            AccountsSession.Factory.getInstance(context);
            // The session gets the new scopes, and the current user is then reloaded through
            // AccountsManager, so the getToken call below works with the updated currScopes.
            AccountsSession.updateSession(userData, newScopes);

            AccountsSession session = AccountsSession.Factory.getInstance(context);
            AccountsManager instance = AccountsManager.Companion.getInstance(context);
            String zuid = userData.zuid;
            session.setCurrentUser(instance.getUser(zuid));

            int versionCode = AuthUtils.getAppVersionCode(context);
            AccountDatabase accountDatabase = AccountDatabase.getInstance(context);
            zuid = userData.zuid;
            accountDatabase.getClass();
            // Records the app version code in the stored user status for this zuid.
            AccountDatabase.setUserStatus(versionCode, zuid);
            AccountsSession.Factory.getInstance(context);
            // force and addBuffer are both true, so a new token is requested instead of the cached
            // one, and its reported expiry is 420,000 ms early.
            return getToken(AccountsSession.currentUser, true, true, false);
        } else {
            try {
                // Null inputs, a null response or any exception from the request become a
                // TokenResponse with an error decoded from the exception message, an empty token
                // and 0.
                Intrinsics.checkNotNull(accessToken);
                Intrinsics.checkNotNull(newScopes);
                ResultHolder response = requestExtraScopes(context, userData, accessToken, newScopes);
                Intrinsics.checkNotNull(response);
                return handleEnhanceResponse(context, userData, response, newScopes);
            } catch (Exception e) {
                return new TokenResponse("", AuthUtils.fromMessage(e.getMessage()), 0);
            }
        }
    }

    /**
     * Maps the enhancement reply to a TokenResponse. Only status "success" leads to a token
     * refresh. Status "failure" maps its error string to a specific code, and any other status
     * gives scope_enhancement_failed.
     */
    public final TokenResponse handleEnhanceResponse(Context context, final UserData userData, ResultHolder response, String newScopes) {
        try {
            boolean success = response.success;
            if (success) {
                JSONObject responseJson = response.json;
                String status = responseJson.optString("status");
                // Success records the version status, stores the new scopes in the session, then
                // forces a refresh without the expiry buffer.
                if ("success".equals(status)) {
                    int versionCode = AuthUtils.getAppVersionCode(context);
                    AccountDatabase accountDatabase = AccountDatabase.getInstance(context);
                    String zuid = userData.zuid;
                    accountDatabase.getClass();
                    AccountDatabase.setUserStatus(versionCode, zuid);

                    AccountsSession.Factory.getInstance(context);
                    AccountsSession.updateSession(userData, newScopes);
                    return getToken(userData, true, false, false);
                }

                // With status "failure", the default is scope_enhancement_failed. For example,
                // error "unverified_device" gives seamless_enhance_failed, and
                // "scope_already_enhanced" also records the version status before returning its
                // own code.
                if ("failure".equals(status)) {
                    AccountsErrorCode errorCode = AccountsErrorCode.scope_enhancement_failed;
                    String error = responseJson.optString("error");
                    if ("unverified_device".equalsIgnoreCase(error)) {
                        errorCode = AccountsErrorCode.seamless_enhance_failed;
                    } else if ("scope_already_enhanced".equalsIgnoreCase(error)) {
                        int versionCode1 = AuthUtils.getAppVersionCode(context);
                        AccountDatabase accountDatabase = AccountDatabase.getInstance(context);
                        String zuid = userData.zuid;
                        accountDatabase.getClass();
                        AccountDatabase.setUserStatus(versionCode1, zuid);
                        errorCode = AccountsErrorCode.scope_already_enhanced;
                    }

                    return new TokenResponse(errorCode);
                } else {
                    return new TokenResponse(AccountsErrorCode.scope_enhancement_failed);
                }
            } else {
                // Transport failures carry the response's exception on its error code.
                AccountsErrorCode errorCode = response.errorCode;
                errorCode.setException(response.exception);
                return new TokenResponse(errorCode);
            }
        } catch (Exception e) {
            // Exceptions thrown while reading the reply, including a null response or error code,
            // become an error decoded from the exception message.
            return new TokenResponse(AuthUtils.fromMessage(e.getMessage()));
        }
    }

    /**
     * Posts the enhancement_scope_token grant to the domain's addextrascopes path, with the stored
     * client secret and the access token in the Authorization header; the scope is left out when
     * scopeDisabled is set. Every exception is swallowed and null is returned, as it also is
     * without an API client.
     */
    public static ResultHolder requestExtraScopes(Context context, UserData userData, String accessToken, String scopeString) {
        ResultHolder response = null;
        try {
            AccountsSession factory = AccountsSession.Factory.getInstance(context);
            String clientSecret = factory.getClientSecret(userData.zuid);
            HashMap params = new HashMap();
            AppConfig appConfig = AppConfig.getInstance();

            String cid = appConfig.cid;
            Intrinsics.checkNotNullExpressionValue(cid, "getInstance().cid");
            params.put("client_id", cid);
            params.put("client_secret", clientSecret);
            if (!appConfig.scopeDisabled) {
                params.put("scope", scopeString);
            }

            params.put("grant_type", "enhancement_scope_token");
            HashMap headers = new HashMap();
            headers.put("Authorization", "Zoho-oauthtoken " + accessToken);
            IamApiClient apiClient = IamApiClient.InstanceFactory.getInstance(context);
            if (apiClient != null) {
                String url = Uri.parse(userData.domain + "/oauth/v2/mobile/addextrascopes").toString();
                response = apiClient.postForm(url, params, headers);
            }
        } catch (Exception e) {
        }

        return response;
    }

    /**
     * Refresh path for SSO users, reached from getToken while syncLock is held. It takes
     * tokenLock, checks signing certificates, checks the cached token again, and then exchanges
     * the refresh token using clientId1 and the given scope.
     */
    public final TokenResponse refreshAccessToken(final UserData userData, boolean addBuffer, String scope, boolean forceRefresh, boolean signInPrompt, String clientId1) {
        Context context_ = context;
        ReentrantLock lock = tokenLock;
        lock.lock();
        boolean verified = false;
        // Only go on when this app is signed with the same certificate as the OneAuth app
        try {
            Signature[] appSigners;
            Signature[] oneAuthSigners;
            // API 28 and later read signers from signingInfo. Older levels read the signatures
            // field, fetched with the older package-manager flag.
            if (Build.VERSION.SDK_INT >= 28) {
                appSigners = context_.getPackageManager().getPackageInfo(context_.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                        .getApkContentsSigners();
                Intrinsics.checkNotNullExpressionValue(appSigners, "context.packageManager.g\u2026ngInfo.apkContentsSigners");
                PackageManager packageManager = context_.getPackageManager();
                AppConfig appConfig = AppConfig.getInstance();
                oneAuthSigners = packageManager.getPackageInfo("com.zoho.accounts.oneauth", PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                        .getApkContentsSigners();
                Intrinsics.checkNotNullExpressionValue(oneAuthSigners, "context.packageManager.g\u2026ngInfo.apkContentsSigners");
            } else {
                appSigners = context_.getPackageManager().getPackageInfo(context_.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                Intrinsics.checkNotNullExpressionValue(appSigners, "context.packageManager.g\u2026ET_SIGNATURES).signatures");
                PackageManager packageManager = context_.getPackageManager();
                AppConfig appConfig = AppConfig.getInstance();
                oneAuthSigners = packageManager.getPackageInfo("com.zoho.accounts.oneauth", PackageManager.GET_SIGNATURES).signatures;
                Intrinsics.checkNotNullExpressionValue(oneAuthSigners, "context.packageManager.g\u2026ET_SIGNATURES).signatures");
            }
            // Arrays.equals needs the same signers in the same order. If either package is not
            // found, verified stays false.
            verified = Arrays.equals(appSigners, oneAuthSigners);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The lock is released before this early return, as on every other return path.
        if (!verified) {
            AccountsErrorCode errorCode = AccountsErrorCode.app_signature_failed;
            errorCode.setException(new Throwable(errorCode.getMessage()));
            lock.unlock();
            return new TokenResponse(errorCode);
        }

        AccountsSession session = AccountsSession.Factory.getInstance(context_);
        String zuid = userData.zuid;
        Intrinsics.checkNotNullExpressionValue(zuid, "userData.zuid");
        TokenInfo refreshTokenInfo = session.getRefreshTokenInfo(zuid);
        String token = refreshTokenInfo != null ? refreshTokenInfo.getToken() : null;
        if (token != null) {
            // Checked again after taking tokenLock, so a caller that waited behind another refresh
            // returns the token that refresh stored.
            boolean needsRefresh = needsRefresh(userData, forceRefresh, addBuffer);
            String zuid_ = userData.zuid;
            if (needsRefresh) {
                Intrinsics.checkNotNullExpressionValue(zuid_, "userData.zuid");
                TokenInfo accessToken = getAccessToken(zuid_, addBuffer);
                long adjustedExpiry = adjustExpiry(accessToken.getExpiry(), addBuffer);
                TokenResponse tokenResponse = new TokenResponse(accessToken.getToken(), adjustedExpiry);
                lock.unlock();
                return tokenResponse;
            }

            HashMap<String, String> headers = AuthUtils.getMdmHeaders(context_);
            // X-Client-Id carries the configured cid only when this is not a sign-in prompt.
            if (!signInPrompt) {
                headers.put("X-Client-Id", AppConfig.getInstance().cid);
            }

            headers.put("x_mobileapp_migrated_s2", "true");
            HashMap<String, String> params = new HashMap<>();
            params.put("client_id", clientId1);
            params.put("grant_type", "refresh_token");
            params.put("client_secret", session.getClientSecret(zuid_));
            params.put("refresh_token", token);
            params.put("scope", scope);
            String mzuid = userData.zuid;
            // mzuid is sent only for a non-empty zuid.
            if (mzuid != null && mzuid.length() > 0) {
                params.put("mzuid", mzuid);
            }

            TokenResponse response;
            try {
                IamApiClient apiClient = IamApiClient.InstanceFactory.getInstance(context_);
                ResultHolder result;
                if (apiClient != null) {
                    result = apiClient.postForm(UrlBuilder.getTokenUrl(userData.domain), params, headers);
                } else {
                    result = null;
                }
                // Without an API client the result is null, and this check throws into the catch
                // below, which unlocks and converts the exception.
                Intrinsics.checkNotNull(result);

                if (result.success) {
                    JSONObject responseJson = result.json;
                    if (responseJson.has("access_token")) {
                        String accessToken = responseJson.optString("access_token");
                        // expires_in is added as-is to the current time in milliseconds; for
                        // example, a time of 1,000,000 and expires_in 3,600,000 give an expiry of
                        // 4,600,000.
                        long expiryMsec = System.currentTimeMillis() + responseJson.optLong("expires_in");
                        Intrinsics.checkNotNullExpressionValue(zuid_, "userData.zuid");
                        // The cache and the database keep the unbuffered expiry, while the
                        // response below reports the buffered one: with the example above and
                        // addBuffer true, that is 4,180,000.
                        cacheToken(zuid_, new TokenInfo(expiryMsec, accessToken, scope, "AT", mzuid));
                        Intrinsics.checkNotNull(AccountsSession.sessionStore);
                        AccountDatabase.saveToken(expiryMsec, userData.zuid, scope, "AT", accessToken);

                        // A device id from the reply is stored only when none is stored yet.
                        if (responseJson.has("deviceId") && DeviceIDHelper.getDeviceId(context_) == null) {
                            DeviceIDHelper.setDeviceId(context_, responseJson.optString("deviceId"));
                        }

                        lock.unlock();
                        long adjustedExpiry = adjustExpiry(expiryMsec, addBuffer);
                        TokenInfo tokenInfo = new TokenInfo(adjustedExpiry, accessToken, scope, "AT", userData.zuid);
                        response = new TokenResponse(tokenInfo);
                    } else {
                        String key;
                        if (responseJson.has("error")) {
                            key = responseJson.optString("error");
                        } else {
                            key = AccountsErrorCode.NETWORK_ERROR.name();
                        }

                        // invalid_mobile_code clears the user and then continues to the generic
                        // error branch below.
                        if (Intrinsics.areEqual(key, AccountsErrorCode.invalid_mobile_code.name())) {
                            clearUser(userData);
                        }

                        // For unconfirmed_user and inactive_refreshtoken, the reply's unc_token or
                        // inc_token is returned in the token slot next to the error code, so
                        // callers can continue that flow.
                        if (Intrinsics.areEqual(key, AccountsErrorCode.unconfirmed_user.name())) {
                            String uncToken = responseJson.optString("unc_token");
                            lock.unlock();
                            AccountsErrorCode accountsErrorCode = AuthUtils.fromMessage(key);
                            response = new TokenResponse(uncToken, accountsErrorCode, 0);
                        } else if (Intrinsics.areEqual(key, AccountsErrorCode.inactive_refreshtoken.name())) {
                            String incToken = responseJson.optString("inc_token");
                            lock.unlock();
                            AccountsErrorCode accountsErrorCode = AuthUtils.fromMessage(key);
                            response = new TokenResponse(incToken, accountsErrorCode, 0);
                        } else {
                            AccountsErrorCode accountsErrorCode = AuthUtils.fromMessage(key);
                            accountsErrorCode.setException(new Throwable(key));
                            lock.unlock();
                            response = new TokenResponse(accountsErrorCode);
                        }
                    }
                } else {
                    // The response's error code may be null here; its exception is attached only
                    // when the code exists.
                    AccountsErrorCode errorCode = result.errorCode;
                    if (errorCode != null) {
                        errorCode.setException(result.exception);
                    }
                    lock.unlock();
                    response = new TokenResponse(errorCode);
                }
            } catch (Exception e) {
                lock.unlock();
                AccountsErrorCode errorCode = AuthUtils.fromException(e);
                response = new TokenResponse(errorCode);
            }
            return response;
        }
        // Without a refresh token the session marks the user invalid, and a no-user error is
        // returned.
        session.markUserInvalid(userData, null);
        lock.unlock();
        return new TokenResponse(AuthUtils.noUserError("No refresh token available in DB - refreshAccessToken"));
    }

    /**
     * Refresh path for users without SSO. The refresh token is read before tokenLock is taken;
     * when it is missing, the user is marked invalid without locking.
     */
    public final TokenResponse refreshToken(final UserData userData, boolean addBuffer, boolean forceRefresh) {
        AccountsSession.Factory factory = AccountsSession.Factory;
        Context context_ = context;
        AccountsSession accountsSession = factory.getInstance(context_);
        String zuid = userData.zuid;
        Intrinsics.checkNotNullExpressionValue(zuid, "userData.zuid");
        TokenInfo refreshTokenInfo = accountsSession.getRefreshTokenInfo(zuid);
        String refreshToken = refreshTokenInfo != null ? refreshTokenInfo.getToken() : null;

        if (refreshToken != null) {
            ReentrantLock lock = tokenLock;
            lock.lock();

            // Checked again under tokenLock so that a thread which waited reuses the token a
            // previous refresh stored.
            boolean needsTokenRefresh = needsRefresh(userData, forceRefresh, addBuffer);

            String zuid_ = null;
            zuid_ = userData.zuid;
            if (needsTokenRefresh) {
                Intrinsics.checkNotNullExpressionValue(zuid_, "userData.zuid");
                TokenInfo accessToken = getAccessToken(zuid_, addBuffer);
                long adjustedExpiry = adjustExpiry(accessToken.getExpiry(), addBuffer);

                TokenResponse tokenResponse = new TokenResponse(accessToken.getToken(), adjustedExpiry);
                lock.unlock();
                return tokenResponse;
            }

            // Unlike refreshAccessToken, this path sends the configured cid and always includes
            // mzuid and the migration marker. No scope is sent.
            HashMap<String, String> params = new HashMap<>();

            AppConfig appConfig = AppConfig.getInstance();

            String cid = appConfig.cid;
            Intrinsics.checkNotNullExpressionValue(cid, "getInstance().cid");
            params.put("client_id", cid);
            params.put("client_secret", accountsSession.getClientSecret(zuid_));
            params.put("refresh_token", refreshToken);
            params.put("grant_type", "refresh_token");
            Intrinsics.checkNotNullExpressionValue(zuid_, "userData.zuid");
            params.put("mzuid", zuid_);
            params.put("x_mobileapp_migrated", "YES");
            HashMap<String, String> headers = AuthUtils.getMdmHeaders(context_);

            factory.getInstance(context_);

            // The s2 migration header is added only when this code runs inside the package named
            // by the account-type string.
            if ("com.zoho.accounts.oneauth".equals(context_.getPackageName())) {
                headers.put("x_mobileapp_migrated_s2", "true");
            }

            try {
                IamApiClient apiClient = IamApiClient.InstanceFactory.getInstance(context_);
                ResultHolder response;
                if (apiClient != null) {
                    response = apiClient.postForm(UrlBuilder.getTokenUrl(userData.domain), params, headers);
                } else {
                    response = null;
                }

                Boolean success;
                // A null response leaves success null, and the non-null check then throws. The
                // generic catch below reports that as NETWORK_ERROR.
                if (response != null) {
                    success = response.success;
                } else {
                    success = null;
                }

                Intrinsics.checkNotNull(success);
                if (success.booleanValue()) {
                    JSONObject responseJson = response.json;
                    if (responseJson.has("access_token")) {
                        String accessToken = responseJson.optString("access_token");
                        // Same arithmetic as refreshAccessToken: the current time plus expires_in,
                        // in milliseconds.
                        long expiryMsec = System.currentTimeMillis() + responseJson.optLong("expires_in");
                        // The cache always gets the new token. Storage is written only when
                        // database is non-null, through saveAccessToken instead of saveToken.
                        cacheToken(zuid_, new TokenInfo(expiryMsec, accessToken, userData.currScopes));
                        if (database != null) {
                            AccountDatabase.saveAccessToken(expiryMsec, userData.zuid, accessToken);
                        }

                        if (responseJson.has("deviceId")) {
                            if (DeviceIDHelper.getDeviceId(context_) == null) {
                                DeviceIDHelper.setDeviceId(context_, responseJson.optString("deviceId"));
                            }
                        }

                        lock.unlock();
                        String newToken = responseJson.optString("access_token");
                        // The returned expiry reads the clock a second time, so it can be a few
                        // milliseconds later than the cached one before the buffer is applied.
                        long adjustedExpiry = adjustExpiry(System.currentTimeMillis() + responseJson.optLong("expires_in"), addBuffer);

                        return new TokenResponse(new TokenInfo(adjustedExpiry, newToken, userData.currScopes, "AT", userData.zuid));
                    } else {
                        String error = AccountsErrorCode.NETWORK_ERROR.name();
                        if (responseJson.has("error")) {
                            error = responseJson.optString("error");
                        }

                        // invalid_mobile_code clears the user, then falls through to the generic
                        // branch at the end of this chain.
                        if (Intrinsics.areEqual(error, AccountsErrorCode.invalid_mobile_code.name())) {
                            clearUser(userData);
                        }

                        if (Intrinsics.areEqual(error, AccountsErrorCode.unconfirmed_user.name())) {
                            lock.unlock();
                            String uncToken = responseJson.optString("unc_token");
                            AccountsErrorCode accountsErrorCode = AuthUtils.fromMessage(error);
                            return new TokenResponse(uncToken, accountsErrorCode, 0);
                        } else if (Intrinsics.areEqual(AccountsErrorCode.inactive_refreshtoken.name(), error)) {
                            String incToken = responseJson.optString("inc_token");
                            lock.unlock();
                            AccountsErrorCode accountsErrorCode = AuthUtils.fromMessage(error);
                            return new TokenResponse(incToken, accountsErrorCode, 0);
                        } else if (Intrinsics.areEqual(error, AccountsErrorCode.UNAUTHORISED_DEVICE.name())) {
                            revokeUser(userData, null);
                            lock.unlock();
                            return new TokenResponse(AccountsErrorCode.UNAUTHORISED_USER);
                        } else if (Intrinsics.areEqual(error, AccountsErrorCode.invalid_client_secret.name())) {
                            lock.unlock();
                            return refreshWithAlternateSecret(zuid_, params, headers, addBuffer);
                        } else {
                            AccountsErrorCode accountsErrorCode = AuthUtils.fromMessage(error);
                            accountsErrorCode.setException(new Throwable(error));
                            lock.unlock();
                            return new TokenResponse(accountsErrorCode);
                        }
                    }
                } else {
                    AccountsErrorCode accountsErrorCode = response.errorCode;
                    accountsErrorCode.setException(response.exception);
                    lock.unlock();
                    return new TokenResponse(accountsErrorCode);
                }
            } catch (SQLiteException exception) {
                if (lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
                return refreshWithAlternateSecret(zuid_, params, headers, addBuffer);
            } catch (Exception exception) {
                AccountsErrorCode accountsErrorCode = AccountsErrorCode.NETWORK_ERROR;
                accountsErrorCode.setException(exception);
                if (lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
                return new TokenResponse(accountsErrorCode);
            }
        } else {
            // Same outcome as refreshAccessToken when no refresh token is stored.
            accountsSession.markUserInvalid(userData, null);
            return new TokenResponse(AuthUtils.noUserError("No refresh token available in DB - refreshAccessToken"));
        }
    }

    // Retries the token request with each client secret stored for the user
    public final TokenResponse refreshWithAlternateSecret(String zuid, HashMap<String, String> params, HashMap<String, String> headers, boolean addBuffer) {
        // The refresh token is read before any tokens are deleted, so it can be written back after
        // deleteTokens below.
        AccountsSession accountSession = AccountsSession.Factory.getInstance(context);
        TokenInfo refreshTokenInfo = accountSession.getRefreshTokenInfo(zuid);
        ArrayList<TokenInfo> cachedSecrets = null;

        // Stored "CS" rows for the zuid are copied into TokenInfo objects. With a null database
        // the list stays null and the failure path is taken.
        if (database != null) {
            cachedSecrets = new ArrayList<>();
            ArrayList<OAuthToken> clientSecrets = (ArrayList<OAuthToken>) AccountDatabase.database.getTokenDao().getTokens(zuid, "CS");
            for (OAuthToken clientSecret : clientSecrets) {

                String token = clientSecret.token;
                long expiry = clientSecret.expiry;
                String scopes = clientSecret.scopes;
                String type = clientSecret.type;
                String zuid_ = clientSecret.zuid;
                TokenInfo tokenInfo = new TokenInfo(expiry, token, scopes, type, zuid_);
                cachedSecrets.add(tokenInfo);
            }
        }


        // Retries happen only when more than one secret is stored; with zero or one, the method
        // goes straight to handleInvalidClientSecret.
        if (cachedSecrets != null && cachedSecrets.size() > 1) {
            for (TokenInfo clientSecret : cachedSecrets) {
                String secret = clientSecret.getToken();
                Intrinsics.checkNotNullExpressionValue(secret, "clientSecret.getToken()");
                // Overwrites client_secret in the caller's map, so each attempt reuses the other
                // parameters unchanged, and the last secret tried stays in the map.
                params.put("client_secret", secret);
                IamApiClient apiClient = IamApiClient.InstanceFactory.getInstance(context);
                String domain_ = null;
                ResultHolder response = null;
                if (apiClient != null) {
                    UserData userData = accountSession.getUser(zuid);
                    if (userData != null)
                        domain_ = userData.domain;
                    // If the stored user is missing, the domain passed to getTokenUrl is null.
                    response = apiClient.postForm(UrlBuilder.getTokenUrl(domain_), params, headers);
                }
                // Without an API client the response is null, and this check throws out of the
                // method, since nothing here catches it.
                Intrinsics.checkNotNull(response);
                // The first secret that yields an access token ends the loop; failed attempts just
                // move on to the next stored secret.
                if (response.success && response.json.has("access_token")) {
                    TokenInfo tokenInfo = null;

                    if (database != null) {
                        // Every stored token for the zuid is deleted, then the access token, the
                        // earlier refresh token and the working secret are written back.
                        AccountDatabase.database.getTokenDao().deleteTokens(zuid);
                    }
                    // The scopes come from the stored user for the zuid being refreshed, and a
                    // missing user throws.
                    UserData userData = accountSession.getUser(zuid);
                    Intrinsics.checkNotNull(userData);

                    String accessToken = response.json.optString("access_token");
                    long expiryMsec = System.currentTimeMillis() + response.json.optLong("expires_in");
                    String currScopes = userData.currScopes;
                    Intrinsics.checkNotNull(AccountsSession.sessionStore);
                    AccountDatabase.saveToken(expiryMsec, zuid, currScopes, "AT", accessToken);

                    String zuid_ = refreshTokenInfo != null ? refreshTokenInfo.getToken() : null;
                    UserData userData1 = accountSession.getUser(zuid);
                    Intrinsics.checkNotNull(userData1);
                    String currScopes1 = userData1.currScopes;
                    Intrinsics.checkNotNull(AccountsSession.sessionStore);
                    // The refresh token read at the start is saved again with expiry -1 under the
                    // user's current scopes.
                    AccountDatabase.saveToken(-1L, zuid, currScopes1, "RT", zuid_);

                    String clientId_ = clientSecret.getToken();
                    Intrinsics.checkNotNull(AccountsSession.sessionStore);
                    // The working secret is saved as the "CS" row, with the session's clientId in
                    // the scopes field.
                    AccountDatabase.saveToken(-1L, zuid, accountSession.clientId, "CS", clientId_);

                    String token = response.json.optString("access_token");
                    long expiry = System.currentTimeMillis() + response.json.optLong("expires_in");
                    // The returned expiry reads the clock again and applies the buffer, in the
                    // same way as refreshToken.
                    long adjustExpiry = adjustExpiry(expiry, addBuffer);
                    UserData userData2 = accountSession.getUser(zuid);
                    String userScopes = userData2 != null ? userData2.currScopes : null;
                    tokenInfo = new TokenInfo(adjustExpiry, token, userScopes, "AT", zuid);
                    return new TokenResponse(tokenInfo);
                }
            }
        }


        // When no stored secret works, or there are too few to try, the session handles the
        // invalid secret, and a no-user error is returned.
        accountSession.handleInvalidClientSecret(null);
        return new TokenResponse(AuthUtils.noUserError("No refresh token available in DB - invalid_client_secret"));
    }
}
