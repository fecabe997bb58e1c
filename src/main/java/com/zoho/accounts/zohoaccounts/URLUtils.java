/*
 * Builds the request URLs for the accounts and OAuth server. Most methods append a fixed path to a
 * caller-supplied base URL. Those that need query parameters fill a HashMap and pass it through
 * appendParamMap. Client id, redirect URI, the scope-skipping flag and the CN flag are read from
 * the IAMConfig singleton, and the public key id comes from stored preferences.
 * getSignUpUrl(Context, Map) nests a complete authorization URL from getIAMOAuthURL as its
 * serviceurl parameter. getAppVerifyParams packs device and app details into JSON and returns them
 * encrypted with CryptoUtil.encryptWithAES.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import x0.a.b.a.a;

public class URLUtils {
    /**
     * Works on a copy made by buildUpon, so the passed Uri is left as it was. Query order follows
     * the map's key iteration, which for a HashMap is unspecified.
     */
    public static Uri appendParamMap(Uri uri, Map<String, String> paramsMap) {
        Uri.Builder builder = uri.buildUpon();
        for (String key : paramsMap.keySet()) {
            // Entries with a null key or null value are skipped, so an unset config value or
            // stored preference simply leaves that parameter out instead of sending "null".
            if (key != null && paramsMap.get(key) != null) {
                builder.appendQueryParameter(key, paramsMap.get(key));
            }
        }
        return builder.build();
    }

    /**
     * The JSON always holds the model, package name, the value from a.a and the current time in
     * milliseconds. Because of the timestamp, two calls never encrypt the same text.
     */
    public static String getAppVerifyParams(Context context) {
        String deviceModel = Build.MODEL;
        String os = Build.BRAND;
        String packageName = context.getPackageName();
        String device_name = a.a(deviceModel,os);
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.put("deviceModel",deviceModel);
            jsObject.put("packageName",packageName);
            jsObject.put("deviceName", device_name);
            jsObject.put("timestamp", System.currentTimeMillis());
            // mdm_token and deviceId are added only when present, so the server may receive either
            // field or neither.
            if(IAMConfig.getInstance().getMdmToken() != null){
                jsObject.put("mdm_token", IAMConfig.getInstance().getMdmToken());
            }
            if(DeviceIDHelper.getDeviceId(context) != null){
                jsObject.put("deviceId", DeviceIDHelper.getDeviceId(context));
            }
        } catch (JSONException e) {
        }
        return CryptoUtil.encryptWithAES(jsObject.toString());
    }

    public  static String getAuthToOAuthURL(String BASE_URL) {
        // BASE_URL is concatenated as given, so a trailing slash would produce a double slash. The
        // round trip through Uri.parse gives back the concatenated text.
        return Uri.parse(BASE_URL+"/oauth/v2/token/internal/authtooauth").toString();
    }

    public  static String getScopeTokenUrl(String BASE_URL) {
        return Uri.parse(BASE_URL+"/oauth/v2/token/internal/getextrascopes").toString();
    }

    public  static String getIAMOAuthTokenURL(String BASE_URL) {
        return Uri.parse(BASE_URL+"/oauth/v2/token").toString();
    }

    /**
     * Sends the scope token with response_type=code and offline access. The scope parameter is
     * omitted when shouldSkipSendingScopes is set.
     */
    public  static String getIAMOAuthScopeEnhanceURL(Context context,String BASE_URL, String newScopes, String scopeToken, String state) {
        Map<String, String> scopeAddMap = new HashMap<>();
        scopeAddMap.put("scope_token", scopeToken);
        scopeAddMap.put("redirect_uri", IAMConfig.getInstance().getRedirectUrl());
        if(!IAMConfig.getInstance().shouldSkipSendingScopes()) {
            scopeAddMap.put("scope", newScopes);
        }
        scopeAddMap.put("state", state);
        scopeAddMap.put("response_type", "code");
        scopeAddMap.put("access_type", "offline");
        scopeAddMap.put("client_id", IAMConfig.getInstance().getCid());
        return appendParamMap(Uri.parse(BASE_URL+"/oauth/v2/token/addscope"), scopeAddMap).toString();


    }

    /**
     * The host comes from IAMConfig's accounts base URL, not from an argument. A fresh encrypted
     * app_verify blob and the stored public key id are attached on every call.
     */
    public  static String getIAMOAuthURL(Context context, String scope, String state, Map<String, String> params) {
        HashMap<String, String> oauthMap = new HashMap<>();
        if(!IAMConfig.getInstance().shouldSkipSendingScopes()) {
            oauthMap.put("scope", scope);
        }
        oauthMap.put("client_id", IAMConfig.getInstance().getCid());
        oauthMap.put("redirect_uri", IAMConfig.getInstance().getRedirectUrl());
        oauthMap.put("response_type", "code");
        oauthMap.put("state", state);
        oauthMap.put("is_new_encr", "true");
        oauthMap.put("ss_id", Util.getFromStoredPref(context, "publickey"));
        oauthMap.put("access_type", "offline");
        oauthMap.put("app_verify", getAppVerifyParams(context));

        if(IAMConfig.getInstance().isMigrartedFromV2()) {
            oauthMap.put("is_android", "true");
        }
        // Caller params are merged last, so they override built-in keys. For example, passing
        // access_type=online replaces "offline".
        if(params != null && !params.isEmpty()){
            oauthMap.putAll(params);
        }
        return appendParamMap(Uri.parse(IAMConfig.getInstance().getAccountsBaseUrl()+"/oauth/v2/mobile/auth"), oauthMap).toString();

    }

    public static String getDeviceVerifyPromptURL(String BASE_URL, String inc_token) {
        Map<String, String> verifyMap = new HashMap<>();
        verifyMap.put("inc_token", inc_token);
        return appendParamMap(Uri.parse(BASE_URL+"/oauth/mobile/verify/prompt"), verifyMap).toString();
    }

    public static String getActivationTokenForHandShakeUrl(String BASE_URL, String handShakeId) {
        Map<String, String> handShakeMap = new HashMap<>();
        handShakeMap.put("handshakeId", handShakeId);
        return appendParamMap(Uri.parse(BASE_URL+"/oauth/v2/internal/inactive/token"), handShakeMap).toString();
    }

    public static  String getVerifyDeviceURL(String BASE_URL) {
        return Uri.parse(BASE_URL+"/oauth/mobile/verify").toString();
    }

    public static String getGenerateHandShakeUrl(String BASE_URL) {
        return Uri.parse(BASE_URL+"/oauth/inactivetoken/handshakeId").toString();
    }

    public static String getInactiveRefreshTokenUrl(String BASE_URL,String inactiveRefreshToken) {
        Map<String, String> inactiveRefreshParam = new HashMap<>();
        // The inactive token travels as inc_token, the same key that getDeviceVerifyPromptURL
        // uses.
        inactiveRefreshParam.put("inc_token", inactiveRefreshToken);
        inactiveRefreshParam.put("redirect_uri", IAMConfig.getInstance().getRedirectUrl());
        return appendParamMap(Uri.parse(BASE_URL+"/oauth/v2/mobile/inactive/token"), inactiveRefreshParam).toString();
    }

    public static String getUnconfirmedUserUrl(Context context,String BASE_URL,String inactiveRefreshToken) {
        Map<String, String> inactiveRefreshParam = new HashMap<>();
        // Here the token is sent as unc_token, though the argument carries the inactive-token
        // name.
        inactiveRefreshParam.put("unc_token", inactiveRefreshToken);
        inactiveRefreshParam.put("redirect_uri", IAMConfig.getInstance().getRedirectUrl());
        return appendParamMap(Uri.parse(BASE_URL+"/oauth/v2/mobile/unconfirmed"), inactiveRefreshParam).toString();
    }

    public static String getRevokeTokenURL(String BASE_URL) {
        return Uri.parse(BASE_URL+"/oauth/v2/token/revoke").toString();
    }

    public static String getSignUpUrl(Context context,Map<String, String> params) {
        HashMap<String, String> signup_params = new HashMap<>();
        if(params != null){
            // Caller params go in first, so IAM_CID, serviceurl, is_android and servicename, put
            // later, override any caller value with the same key.
            signup_params.putAll(params);
        }
        signup_params.put("IAM_CID",IAMConfig.getInstance().getCid());
        // Keeps the first 20 characters of a random UUID's text form: eight hex digits, a hyphen,
        // four, a hyphen, four, a hyphen and one more hex digit.
        String state = new String(UUID.randomUUID().toString().getBytes()).substring(0, 20);
        // The authorization URL always has a query because response_type is non-null, so
        // "&forcelogout=true" joins that query. The whole string is then encoded as a single
        // serviceurl value.
        signup_params.put("serviceurl", getIAMOAuthURL(context, IAMConfig.getInstance().getInitScopes(), state, null) + "&forcelogout=true");
        if(IAMConfig.getInstance().isMigrartedFromV2()) {
            signup_params.put("is_android", "true");
        }
        // Custom sign-up picks between the stored custom URL and its CN variant, and does not add
        // servicename.
        if(IAMConfig.getInstance().isCustomSignUp()){
            String custom_sign_up_url = Util.getFromStoredPref(context, "custom_sign_up_url");
            String  custom_sign_up_cn_url = Util.getFromStoredPref(context, "custom_sign_up_cn_url");
            String sign_up_url = getSignUpUrl(custom_sign_up_url, custom_sign_up_cn_url);
            return appendParamMap(Uri.parse(sign_up_url), signup_params).toString();
        }else {
            signup_params.put("servicename", "aaaserver");
            return appendParamMap(Uri.parse(IAMConfig.getInstance().getAccountsBaseUrl()+"/accounts/register"), signup_params).toString();
        }
    }

    public static String getRemoteLoginKey(String BASE_URL) {
        return Uri.parse(BASE_URL+"/oauth/v2/mobile/internal/getremoteloginkey").toString();
    }

    public static String getSecondaryMailToken(String BASE_URL) {
        return Uri.parse(BASE_URL+"/api/v1/ssokit/token").toString();
    }

    public static String openSecondaryMailAdd(String BASE_URL, String temp_token) {
        Map<String, String> secondaryMailMap = new HashMap<>();
        secondaryMailMap.put("temp_token", temp_token);
        return appendParamMap(Uri.parse(BASE_URL+"/ssokit/addemail"), secondaryMailMap).toString();
    }

    public static String getIAMOAuthUserInfoURL(String BASE_URL) {
        return Uri.parse(BASE_URL+"/oauth/user/info").toString();
    }

    public static String getSignUpUrl(String url, String cn_url) {
        if (cn_url != null) {
            // With a stored CN URL, the choice depends only on isCNSetup.
            return  IAMConfig.getInstance().isCNSetup() ? cn_url : url;
        } else {
            // Without a stored CN url, derive one by appending ".cn" to the host
            try {
                // A null or malformed url makes the URL constructor throw MalformedURLException,
                // which falls through to returning url unchanged.
                URL signup_url = new URL(url);
                String sub_domain = signup_url.getHost().concat(".cn");
                String protocol = signup_url.getProtocol();
                String url_path = signup_url.getFile();
                URL cn_url_def = new URL(protocol, sub_domain, url_path);
                return  IAMConfig.getInstance().isCNSetup() ? cn_url_def.toString() : url;

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return url;
            }
        }
    }

    public static String getPhotoUrl(Context context,UserData userData) {
        String accountsServerURL = userData.getAccountsBaseURL();

        String serverURL;
        Uri baseURLTest;
        // The user's accounts base URL must be non-null, since contains is called on it. Any URL
        // containing "localzoho" as a substring selects the local profile host.
        if (accountsServerURL.contains("localzoho")) {
            baseURLTest = Uri.parse("https://profile.localzoho.com");
        } else {
            baseURLTest = Uri.parse("https://profile.zoho.com");
        }

        Uri baseURLCN;
        // The CN profile host is used only when the config is a CN setup and the SDK also reports
        // China. Otherwise the host chosen above stands.
        if (IAMConfig.getInstance().isCNSetup()&&IAMOAuth2SDK.getInstance(context).isChina()) {
            baseURLCN = Uri.parse("https://profile.zoho.com.cn");
        } else {
            baseURLCN = null;
        }

        serverURL = baseURLCN != null ? baseURLCN.toString() : baseURLTest.toString();
        // The photo path is appended before transformURL receives the URL together with the user.
        return IAMOAuth2SDK.getInstance(context).transformURL(userData,serverURL + "/api/v1/user/self/photo");
    }

    public static String getNativeSignInUrl(Context context,String BASE_URL, String newScopes, String state, String idToken) {
        Uri baseUrl = Uri.parse(BASE_URL+"/accounts/nativesignin");
        Map<String, String> scopeAddMap = new HashMap<>();
        scopeAddMap.put("client_id", IAMConfig.getInstance().getCid());
        scopeAddMap.put("redirect_uri", IAMConfig.getInstance().getRedirectUrl());
        if(!IAMConfig.getInstance().shouldSkipSendingScopes()) {
            scopeAddMap.put("scope", newScopes);
        }
        scopeAddMap.put("state", state);
        // The ID token is sent as a plain query parameter named idtoken. referer carries the app's
        // package name.
        scopeAddMap.put("idtoken", idToken);
        scopeAddMap.put("response_type", "code");
        scopeAddMap.put("access_type", "offline");
        scopeAddMap.put("ss_id", Util.getFromStoredPref(context, "publickey"));
        scopeAddMap.put("referer", context.getPackageName());
        return appendParamMap(baseUrl, scopeAddMap).toString();
    }

    public static String getInitialAccountsURL(Context context) {
        // Resolves the resource by name at runtime. getIdentifier returns 0 when no iam_server_url
        // string exists.
        int accounts_server_id = context.getResources().getIdentifier("iam_server_url", "string", context.getPackageName());
        if (accounts_server_id != 0) {
            return context.getResources().getString(accounts_server_id);
        }

        // Callers receive null in that case and must handle it.
        Log.e("iam_server_url not defined in strings.xml");
        return null;
    }

    public static String getNativeFederatedSignInUrl(String BASE_URL) {
        return Uri.parse(BASE_URL + "/oauth/v2/native/init").toString();
    }

    public static String getRedirectURL(Context context) {
        // No zero-id check is made here, so a missing redir_url resource makes getString throw
        // Resources.NotFoundException.
        int redir_url_id = context.getResources().getIdentifier("redir_url", "string", context.getPackageName());
        return context.getResources().getString(redir_url_id);
    }

}
