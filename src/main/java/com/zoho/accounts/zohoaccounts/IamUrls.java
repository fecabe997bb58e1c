/*
 * Builds query-string URLs for the accounts server (token, mobile OAuth authorization and sign-up)
 * from IAMConfig.instance settings. appendQueryParams is the shared step that adds map entries to
 * a base URI, and getDeviceInfo supplies the encrypted verify_app value. buildSignUpUrl nests a
 * full mobile auth URL inside its serviceurl parameter.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for building standard IAM URLs
 */
public final class IamUrls {

    /**
     * Keeps any query already on uri and appends each entry whose key and value are both non-null;
     * for example, {a=1, b=null} adds only a=1. The order follows the map's key iteration, which
     * is unspecified for a HashMap.
     */
    public static Uri appendQueryParams(Uri uri, Map<String, String> params) {
        Uri.Builder builder = uri.buildUpon();
        for (String s : params.keySet()) {
            if(s!=null && params.get(s)!=null){
                builder.appendQueryParameter(s, params.get(s));
            }
        }
        return builder.build();
    }

    /**
     * Returns the encrypted JSON of device details, or null if anything throws (or the native key
     * library is missing). deviceName is
     * MODEL followed by BRAND with no separator.
     */
    public static String getDeviceInfo(Context mContext) {
        try {
            String model = Build.MODEL;
            String brand = Build.BRAND;
            String packageName = mContext.getPackageName();
            // For example, MODEL "X1" and BRAND "acme" give "X1acme".
            String deviceName = model + brand;
            JSONObject obj = new JSONObject();
            try {
                obj.put("deviceModel", model);
                obj.put("packageName", packageName);
                obj.put("deviceName", deviceName);
                obj.put("timestamp",System.currentTimeMillis());
                if(DeviceIDHelper.getDeviceId(mContext)!=null){
                    obj.put("deviceId",DeviceIDHelper.getDeviceId(mContext));
                }
            } catch (JSONException e) {
                //ignore
            }
            String encryptedData = CryptoUtil.encrypt(obj.toString().getBytes());
            return encryptedData;
        } catch (Exception | UnsatisfiedLinkError exp) {
            return null;
        }
    }

    /**
     * Returns the token cached on the passed user, else asks the SDK for the signed-in user's token
     */
    public static String getUserToken(Context context, UserData userData) {
        if (userData != null) {
            String cachedToken = userData.accessToken;
            if (cachedToken != null) {
                return cachedToken;
            }
        }
        IAMOAuth2SDK provider = AccountsProvider.getInstance(context);
        String baseUrl = IAMConfig.instance.getAccountsBaseUrl();
        IAMOAuth2SDK sdk = provider;
        String token;
        // Falls back to the SDK's static signed-in user, not the passed userData; with no
        // signed-in user the result is null.
        if (sdk.isUserSignedIn()) {
            UserData currentUser = IAMOAuth2SDK.userData;
            token = sdk.getUserToken(currentUser, baseUrl);
        } else {
            token = null;
        }
        return token;
    }


    /**
     * Gets token url for service
     */
    public static String buildTokenUrl(String baseUrl) {
        // Plain concatenation: base "B" gives "B/oauth/v2/token", and a base that ends in a slash
        // yields a double slash.
        return Uri.parse(baseUrl + "/oauth/v2/token").toString();
    }

    /**
     * Gets the mobile OAuth authorization url
     */
    public static String buildMobileAuthUrl(Context mContext, String scope,HashMap<String,String> params) {
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!IAMConfig.instance.skipSendingScopes) {
            paramsMap.put("scope", scope);
        }
        paramsMap.put("client_id", IAMConfig.instance.cid);
        paramsMap.put("redirect_uri", IAMConfig.instance.redirectUrl);
        paramsMap.put("response_type", "code");
        paramsMap.put("ss_id", IamPreferences.getPreference(mContext, "publickey"));
        paramsMap.put("access_type", "offline");

        if (IAMConfig.instance.mdmRestrictedToken != null) {
            paramsMap.put("token", IAMConfig.instance.getMdmToken());
        }
        // If getDeviceInfo returns null, appendQueryParams drops verify_app; ss_id is dropped the
        // same way when the preference is null.
        paramsMap.put("verify_app", com.zoho.accounts.zohoaccounts.IamUrls.getDeviceInfo(mContext));

        // Caller params go in last, so they override any default above that has the same key.
        if(params!=null && !params.isEmpty()){
            paramsMap.putAll(params);
        }

        Uri uri = Uri.parse(IAMConfig.instance.getAccountsBaseUrl() + "/oauth/v2/mobile/auth");
        uri = com.zoho.accounts.zohoaccounts.IamUrls.appendQueryParams(uri, paramsMap);
        return uri.toString();
    }

    /**
     * Gets signUp url converting passed params to string followed by already formed servicUrl(mobileAuth)
     */
    public static String buildSignUpUrl(Context mContext, Map<String, String> params) {
        HashMap<String, String> finalParams = new HashMap<>();
        if (params != null) {
            finalParams.putAll(params);
        }
        // Put after the caller's params, so IAM_CID always comes from the config.
        finalParams.put("IAM_CID", IAMConfig.instance.cid);
        HashMap<String, String> additionalParams = null;
        if ("com.zoho.accounts.oneauth".equalsIgnoreCase(mContext.getPackageName())) {
            additionalParams = new HashMap<>();
            additionalParams.put("is_new_app", "true");
        }
        String serviceurl = com.zoho.accounts.zohoaccounts.IamUrls.buildMobileAuthUrl(mContext, IAMConfig.instance.initScopes, additionalParams);
        // Appending with "&" works because response_type and access_type are always set, so the
        // mobile auth URL already has a query string.
        serviceurl = serviceurl + "&forcelogout=true";
        // appendQueryParameter encodes the nested URL as a single value, so its own & and =
        // characters do not split the outer query.
        finalParams.put("serviceurl", serviceurl);

        if (IAMConfig.instance.isCustomSignUp) {
            String signUpUrl = mContext.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE).getString("custom_sign_up_url", null);
            String cnUrl = mContext.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE).getString("custom_sign_up_cn_url", null);

            // A stored CN URL is used when isCNSetup is set; with no stored CN URL, one is derived
            // from the sign-up URL.
            if (cnUrl != null) {
                signUpUrl = IAMConfig.instance.isCNSetup ? cnUrl : signUpUrl;
            } else {
                try {
                    URL sign_up_url = new URL(signUpUrl);
                    // For example, host "a.b" becomes "a.b.cn", and the protocol and file (path
                    // plus query) are kept.
                    String h = sign_up_url.getHost().concat(".cn");
                    cnUrl = new URL(sign_up_url.getProtocol(), h, sign_up_url.getFile()).toString();
                    signUpUrl = IAMConfig.instance.isCNSetup ? cnUrl : signUpUrl;
                } catch (MalformedURLException male) {
                }
            }

            Uri uri = Uri.parse(signUpUrl);
            uri = com.zoho.accounts.zohoaccounts.IamUrls.appendQueryParams(uri, finalParams);
            return uri.toString();
        } else {
            // Without a custom sign-up URL, the request goes to /register on the accounts base
            // URL, with servicename fixed.
            finalParams.put("servicename", "aaaserver");
            Uri uri = Uri.parse(IAMConfig.instance.getAccountsBaseUrl() + "/register");
            uri = com.zoho.accounts.zohoaccounts.IamUrls.appendQueryParams(uri, finalParams);
            return uri.toString();
        }
    }
}
