/*
 * Gathers the fixed strings the accounts code shares: parameter and JSON field names, HTTP header
 * names, extra and preference keys, scope lists, a cipher transformation, a verification-message
 * pattern and a few flag values. Every member is a public static final String, so the class holds
 * no state and callers read the values directly. Because these are compile-time constants, Java
 * copies their values into each class that uses them, so changing one means recompiling those
 * classes as well.
 */
package com.zoho.accounts.zohoaccounts.constants;

public class IAMConstants {
    public static final String DOMAIN_BASE = "com";

    /**
     * REFRESH_TOKEN here and JSON_REFERSH_TOKEN below hold the same text, refresh_token, so a key
     * written with one constant is found by a lookup that uses the other.
     */
    public static final String GRANT_TYPE = "grant_type";
    public static final String CLIENT_ID = "client_id";
    public static final String CLIENT_ZID = "client_zid";
    public static final String CLIENT_SECRET = "client_secret";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String LOCAL_BASE = "localzoho";

    /**
     * CIPHER_SUITE has the algorithm/mode/padding form that javax.crypto.Cipher.getInstance takes:
     * RSA, ECB mode and PKCS#1 v1.5 padding. CRYPTO_ALGORITHM repeats only its first part.
     */
    public static final String ENCODING_UTF8 = "UTF-8";
    public static final String CRYPTO_PROVIDER = "BC";
    public static final String CRYPTO_ALGORITHM = "RSA";
    public static final String CIPHER_SUITE = "RSA/ECB/PKCS1Padding";

    public static final String JSON_ACCESS_TOKEN = "access_token";
    public static final String JSON_REFERSH_TOKEN = "refresh_token";
    public static final String JSON_ERROR = "error";
    public static final String JSON_EXPIRES_IN = "expires_in";

    /**
     * Scope lists are comma-separated with no spaces. Splitting on ',' gives two scopes for
     * PHOTO_UPDATE_SCOPE and five for ONEAUTH_SCOPES, while IAM_DEFAULT_SCOPES has no comma and is
     * a single scope.
     */
    public static final String IAM_DEFAULT_SCOPES = "aaaserver.profile.read";
    public static final String PHOTO_UPDATE_SCOPE = "zohoprofile.userphoto.read,zohoprofile.userphoto.update";
    public static final String SCOPE = "scope";
    public static final String SCOPE_ENHANCED = "scope_enhanced";
    public static final String SCOPE_ALREADY_ENHANCED = "scope_already_enhanced";
    public static final String SCOPE_TOKEN = "scope_token";
    public static final String CN = "cn";
    public static final String HIDE_SMARTBANNER_PARAM_NAME = "hide_smartbanner";
    public static final String C_ID = "c_id";

    public static final String PREF_LOCATION = "location";
    public static final String PREF_PUBLICKEY = "publickey";
    public static final String PREF_PRIVATEKEY = "privatekey";

    public static final String MDM_TOKEN = "mdm_token";

    /**
     * The trailing space is part of the value, so OAUTH_PREFIX + token forms the whole
     * Authorization header value. If the value were trimmed, the scheme word would run straight
     * into the token.
     */
    public static final String OAUTH_PREFIX = "Zoho-oauthtoken ";
    public static final String HIDE_GOOGLE_SIGNIN = "hidegooglesignin";
    public static final String ONEAUTH_CLIENT_ID = "YOUR_ONEAUTH_CLIENT_ID";
    public static final String LOCAL_ONEAUTH_CLIENT_ID = "YOUR_LOCAL_ONEAUTH_CLIENT_ID";
    public static final String ONEAUTH_SCOPES = "AaaServer.mfaSetup.CREATE,AaaServer.mfaSetup.UPDATE,AaaServer.profile.UPDATE,zohocontacts.userphoto.READ,AaaServer.profile.READ";

    public static final String SUCCESS = "success";

    public static final String EXTRA_URL_FOR = "com.zoho.accounts.url_for";
    public static final String EXTRA_URL = "com.zoho.accounts.url";
    public static final String EXTRA_COLOR = "com.zoho.accounts.color";

    public static final String DESCRIPTION = "description";
    public static final String MESSAGE = "message";
    public static final String ERROR_CODE = "error_code";
    public static final String STATUS = "status";
    public static final String FAILURE = "failure";

    public static final String ACTIVITY_START_ENTER_ANIMATION = "START_ENTER_ANIMATION";
    public static final String ACTIVITY_START_EXIT_ANIMATION = "START_EXIT_ANIMATION";
    public static final String ACTIVITY_FINISH_ENTER_ANIMATION = "FINISH_ENTER_ANIMATION";
    public static final String ACTIVITY_FINISH_EXIT_ANIMATION = "FINISH_EXIT_ANIMATION";
    public static final String PROVIDER = "provider";

    /**
     * HTTP compares header names without regard to case, so only the spelling of these names has
     * to match.
     */
    public static final String KEY_LOCATION_META = "X-Location-Meta";
    public static final String X_MDM_TOKEN = "X-MDM-Token";
    public static final String X_DEVICE_ID = "X-Device-Id";
    public static final String X_CLIENT_ID = "X-Client-Id";
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String DEVICE_VERIFY_TOKEN = "device_verify_token";

    public static final String DEVICE_ID = "deviceId";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String PACKAGE_NAME = "packageName";
    public static final String DEVICE_NAME = "deviceName";
    public static final String DEVICE_BRAND = "devicebrand";
    public static final String DEVICE_MODEL = "deviceModel";

    public static final String DEVICE_ID_ACCOUNT_NAME = "zohoaccountsdeviceid";

    public static final String DEVICE_ID_PACKAGE_NAME = "com.zoho.accounts.device_id";
    /**
     * Both constants are the one-character string "1" rather than an int. They go into text
     * parameters as they are, and they must be compared with equals, not ==.
     */
    public static final String DEVICE_TYPE_ANDROID = "1";
    public static final String DEVICE_ID_ANDROID = "1";
    public static final String HAND_SHAKE_ID = "handShakeId";

    public static final String REASON = "reason";

    public static final String LOGIN_PARAMS = "login_params";

    public static final String MILLIS_REMAINING = "millisRemaining";

    public static final String PARAM_CODE = "code";

    public static final String PARAM_ACCOUNTS_SERVER = "accounts-server";

    public static final String REDIRECTION_ACTIVATE_TOKEN = "token_activation";
    public static final String TEMP_TOKEN = "temp_token";
    public static final String TOKEN = "token";
    public static final String TIMESTAMP = "timestamp";

    public static final String EXTRAS_PARAMS = "params";

    public static final String REDIRECT_URI = "redirect_uri";

    /**
     * Matches exactly seven digits, one space and then the fixed sentence in the parentheses. The
     * dot is not escaped, so it matches any character. On a match, group(1) holds only the
     * sentence, so the seven digits are the first seven characters of group(0).
     */
    public static final String SMSREGX = "\\d{7} (is your Zoho Verification Code.)";

    public static final String MZUID = "mzuid";

    public static final String CUSTOM_SIGN_UP_URL = "custom_sign_up_url";
    public static final String CUSTOM_SIGN_UP_CN_URL = "custom_sign_up_cn_url";
    public static final String FEEDBACK = "Feedback";

    public static final String ENHANCEMENT_SCOPE = "enhancement_scope";
    public static final String APP_VERIFY = "app_verify";
    public static final String TEAM_PARAMS = "teamParams";
    public static final String CHINA_STANDARD_TIME = "China Standard Time";

    public static final String DC_SWITCH = "DC SWITCH";

    /**
     * TRUE is text, not a boolean: Boolean.parseBoolean(TRUE) gives true. Match it with equals,
     * because == compares references.
     */
    public static final String NOT_CONFIGURED = "NOT_CONFIGURED";
    public static final String TRUE = "true";

    public static final String CSEC_COOKIE_NAME = "gt_sec";
    public static final String GTHASH_COOKIE_NAME = "gt_hash";

    public static final String REDIRECT_URL = "redirect_url";

    public static final String SSO_PACKAGE_NAME = "com.zoho.accounts.oneauth";

    public static final String X_MOBILE_MIGRATED_V2 = "x_mobileapp_migrated_s2";
}
