/*
 * Holds the app's sign-in settings in one shared instance: client ID, redirect URL, scopes,
 * accounts URL, data-center and UI flags, animation maps and location metadata. The nested Builder
 * writes straight into that instance and returns the same builder object, so calls chain and every
 * reader of getInstance sees the values at once. Some builder calls read earlier settings, so call
 * order matters: setInitScopes checks isOneAuth at the moment it runs. Most getters return fields
 * unchanged, while the animation and accounts-URL getters add fallbacks and overrides.
 */
package com.zoho.accounts.zohoaccounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class IAMConfig {
    /**
     * Created eagerly when the class loads; every Builder setter mutates this object rather than
     * building a new one.
     */
    public static final IAMConfig instance = new IAMConfig();
    public Map<String, String> signUpParams;
    public String redirectUrl;
    public String cid;
    public String initScopes;
    public String accountsBaseUrl;
    public boolean isCNSetup = false;
    public boolean isCNSetupForToolbar = false;
    public boolean isLoginRestricted = false;
    public String mdmDefaultDC;
    public String mdmRestrictedToken;
    public boolean fr = false;
    public boolean isOneAuth = false;
    public boolean shouldShowFeedBackTag = false;
    public boolean shouldShowFeedBackTagInToolbar = false;
    public boolean shouldShowDCTag = false;
    public boolean shouldShowDCTagInToolbar = false;
    public String restrictedEmail;
    public boolean migrartedFromV2 = false;
    public boolean skipSendingScopes = false;
    public boolean isDefaultBrowser = false;
    public boolean shouldSeamlessEnhanceScope = false;
    public boolean isInactiveAlertsHandled = false;
    public int chromeTabColor = -2;
    /**
     * The getters read the keys START_ENTER_ANIMATION, START_EXIT_ANIMATION,
     * FINISH_ENTER_ANIMATION and FINISH_EXIT_ANIMATION, and unbox each value to int.
     */
    public Map<String, Integer> activityAnimationResources = null;
    public Map<String, Integer> customTabAnimationResources = null;
    /**
     * Set only through setLocationMeta, which also saves the raw text to stored preferences.
     */
    public JSONArray locationMeta = null;
    public boolean isCustomSignUp = false;
    public boolean finishActivityAndRemoveTask = false;
    /** The sign-in screens follow the app's night theme. */
    public boolean nightMode = false;

    private Map<String, Integer> getActivityAnimationResources() {
        return activityAnimationResources;
    }

    private Map<String, Integer> getCustomTabAnimationResources() {
        return customTabAnimationResources;
    }

    public static IAMConfig getInstance() {
        return instance;
    }

    /**
     * Custom-tab animations count as configured only when the map has exactly four entries; the
     * keys themselves are not checked.
     */
    private boolean hasCustomTabAnimation() {
        return getCustomTabAnimationResources() != null && getCustomTabAnimationResources().size() == 4;
    }

    public String getAccountsBaseUrl() {
        // A CN setup always wins over any URL given to setAccountsBaseUrl.
        if (isCNSetup)
            return Uri.parse("https://accounts.zoho.com.cn").toString();
        return accountsBaseUrl;
    }

    public int getActivityFinishEnterAnimation() {
        // The map value is unboxed, so a null map or an absent key throws NullPointerException;
        // call this only after hasActivityAnimation returns true.
        return getActivityAnimationResources().get("FINISH_ENTER_ANIMATION");
    }

    public int getActivityFinishExitAnimation() {
        return getActivityAnimationResources().get("FINISH_EXIT_ANIMATION");
    }

    public int getActivityStartEnterAnimation() {
        return getActivityAnimationResources().get("START_ENTER_ANIMATION");
    }

    public int getActivityStartExitAnimation() {
        return getActivityAnimationResources().get("START_EXIT_ANIMATION");
    }

    public int getChromeTabColor() {
        return chromeTabColor;
    }

    public String getCid() {
        return cid;
    }

    /**
     * For SSO accounts the client ID is read from the auth token stored under "client_id" on the
     * matching AccountManager account, with a fixed fallback string when that is null or empty;
     * other accounts get the configured cid.
     */
    public String getCid(Context context, UserData userData) {
        if (userData.isSSOAccount()) {
            AccountManager accountManager = AccountManager.get(context);
            Account account = AccountsHandler.getInstance(context).getAccountFromAccountManager("com.zoho.accounts.oneauth", userData.getEmail());
            String clientId = accountManager.peekAuthToken(account, "client_id");
            if(clientId == null || clientId.isEmpty())
                return "YOUR_ONEAUTH_CLIENT_ID";
            return clientId;
        }
        return cid;
    }

    /**
     * Any failure reading the custom-tab map, such as a null map or a missing key, falls back to
     * the matching activity animation, which itself needs a complete activity map.
     */
    public int getCustomTabFinishEnterAnimation() {
        try {
            return getCustomTabAnimationResources().get("FINISH_ENTER_ANIMATION");
        } catch (Exception e) {
            return getActivityFinishEnterAnimation();
        }

    }

    /**
     * Same fallback rule as the finish-enter getter.
     */
    public int getCustomTabFinishExitAnimation() {
        try {
            return getCustomTabAnimationResources().get("FINISH_EXIT_ANIMATION");
        } catch (Exception e) {
            return getActivityFinishExitAnimation();
        }
    }

    public int getCustomTabStartEnterAnimation() {
        try {
            return getCustomTabAnimationResources().get("START_ENTER_ANIMATION");
        } catch (Exception e) {
            return getActivityStartEnterAnimation();
        }
    }

    public int getCustomTabStartExitAnimation() {
        try {
            return getCustomTabAnimationResources().get("START_EXIT_ANIMATION");
        } catch (Exception e) {
            return getActivityStartExitAnimation();
        }
    }

    public String getInitScopes() {
        return initScopes;
    }

    public JSONArray getLocationMeta() {
        // Reads the shared instance's field rather than this object's, so a separately created
        // IAMConfig still returns the shared metadata.
        return instance.locationMeta;
    }

    public String getMdmDefaultDC() {
        return mdmDefaultDC;
    }

    public String getMdmToken() {
        return mdmRestrictedToken;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRestrictedEmail() {
        return restrictedEmail;
    }

    public Map<String, String> getSignUpParams() {
        return signUpParams;
    }

    public boolean hasActivityAnimation() {
        // As with custom tabs, the map counts only when it has exactly four entries.
        return getActivityAnimationResources() != null && getActivityAnimationResources().size() == 4;
    }

    public boolean hasAnimation() {
        // True if either map is complete; the custom-tab getters still need the activity map for
        // any key they cannot read.
        return hasActivityAnimation() || hasCustomTabAnimation();
    }

    public boolean isCNSetup() {
        return isCNSetup;
    }

    public boolean isCustomSignUp() {
        return isCustomSignUp;
    }

    public boolean isDefaultBrowser() {
        return isDefaultBrowser;
    }

    public boolean isFinishActivityAndRemoveTask() {
        return finishActivityAndRemoveTask;
    }

    public boolean isFR() {
        return fr;
    }

    public boolean isInactiveAlertsHandled() {
        return isInactiveAlertsHandled;
    }

    public boolean isLoginRestricted() {
        return isLoginRestricted;
    }

    public boolean isMigrartedFromV2() {
        return migrartedFromV2;
    }

    public boolean isOneAuth() {
        return isOneAuth;
    }

    public boolean isShouldShowDCTagInToolbar() {
        return shouldShowDCTagInToolbar;
    }

    public boolean isShouldShowFeedBackTagInToolbar() {
        return shouldShowFeedBackTagInToolbar;
    }

    public void setActivityAnimationResources(Map<String, Integer> activityAnimationResources) {
        this.activityAnimationResources = activityAnimationResources;
    }

    public void setCustomSignUp(boolean customSignUp) {
        isCustomSignUp = customSignUp;
    }

    public void setCustomTabAnimationResources(Map<String, Integer> customTabAnimationResources) {
        this.customTabAnimationResources = customTabAnimationResources;
    }

    public void setFinishActivityAndRemoveTask(boolean finishActivityAndRemoveTask) {
        this.finishActivityAndRemoveTask = finishActivityAndRemoveTask;
    }

    public void setLocationMeta(Context context, String meta) {
        try {
            // Null or empty text is ignored; the in-memory array and the stored preference change
            // only after parsing succeeds, so invalid JSON is logged and the previous value is
            // kept.
            if (meta != null && !meta.isEmpty()) {
                JSONArray array = new JSONArray(meta);
                instance.locationMeta = array;
                Util.setIntoStoredPref(context, "X-Location-Meta", meta);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.logNonFatalToJanalytics(e);
        }
    }

    public void setSignUpParams(Map<String, String> signUpParams) {
        this.signUpParams = signUpParams;
    }

    public boolean shouldSeamlessEnhanceScope() {
        return shouldSeamlessEnhanceScope;
    }

    public boolean shouldShowDCTag() {
        return shouldShowDCTag;
    }

    public boolean shouldShowFeedBackTag() {
        return shouldShowFeedBackTag;
    }

    public boolean shouldSkipSendingScopes() {
        return skipSendingScopes;
    }

    public static class Builder {
        /**
         * The single Builder that every setter returns, so chained calls all act on one object.
         */
        public static final Builder builder = new Builder();

        /**
         * Lower-cases the scopes and orders them with DBHelper.getOrderedScopes. Null or empty
         * input becomes the three default profile scopes. When isOneAuth is set, the given scopes
         * are used without adding the defaults; otherwise the defaults are appended, so "Foo.Read"
         * becomes foo.read followed by the three defaults before ordering.
         */
        public static String cleanScopesString(String scopeString) {
            if (scopeString == null || scopeString.isEmpty())
                scopeString = "aaaserver.profile.read,zohoprofile.userphoto.read,zohoprofile.userphoto.update";
            else {
                if (instance.isOneAuth) {
                    return DBHelper.getOrderedScopes(scopeString.toLowerCase(Locale.ENGLISH));
                }
                scopeString += "," + "aaaserver.profile.read,zohoprofile.userphoto.read,zohoprofile.userphoto.update";
            }
            scopeString = scopeString.toLowerCase(Locale.ENGLISH);
            return DBHelper.getOrderedScopes(scopeString);
        }

        public static Builder getBuilder() {
            return builder;
        }

        public Builder isInactiveAlertsHandled(boolean isInactiveAlertsHandled) {
            instance.isInactiveAlertsHandled = isInactiveAlertsHandled;
            return builder;
        }

        public Builder isMigratedFromV2(boolean isMigratedFromV2) {
            instance.migrartedFromV2 = isMigratedFromV2;
            return builder;
        }

        /**
         * Set the initial scopes as a comma-separated list.
         *
         * @param initialScopes
         * @return
         */
        public Builder setInitScopes(String initialScopes) {
            // Null leaves the current scopes unchanged. Because isOneAuth is read here,
            // setIsOneAuth must come earlier in the chain if the trimmed scopes are to be kept
            // uncleaned and without the default profile scopes.
            if (initialScopes != null) {
                if (instance.isOneAuth)
                    instance.initScopes = initialScopes.trim();
                else
                    instance.initScopes = cleanScopesString(initialScopes.trim());
            }

            return builder;
        }

        public Builder setAccountsBaseUrl(String accountsBaseUrl) {
            // Trims surrounding spaces; a null argument throws NullPointerException.
            instance.accountsBaseUrl = accountsBaseUrl.trim();
            return builder;
        }

        public Builder setChromeTabColor(int color) {
            instance.chromeTabColor = color;
            return builder;
        }

        public Builder setCid(String cid) {
            instance.cid = cid;
            return builder;
        }

        public Builder setDefaultBrowser(boolean useDefaultBrowser) {
            instance.isDefaultBrowser = useDefaultBrowser;
            return builder;
        }

        public Builder setIsCNSetup(Boolean isCN) {
            // The Boolean is unboxed, so passing null throws NullPointerException.
            instance.isCNSetup = isCN;
            return builder;
        }

        public Builder setIsLoginRestricted(boolean isLoginRestricted) {
            instance.isLoginRestricted = isLoginRestricted;
            return builder;
        }

        public Builder setIsOneAuth(Boolean isOneAuth) {
            // The Boolean is unboxed here too, so null throws NullPointerException.
            instance.isOneAuth = isOneAuth;
            return builder;
        }

        public Builder setMdmDefaultDC(String defaultDC) {
            instance.mdmDefaultDC = defaultDC;
            return builder;
        }

        public Builder setMdmRestrictedToken(String token) {
            instance.mdmRestrictedToken = token;
            return builder;
        }

        public Builder setRedirectUrl(String redirectUrl) {
            if (redirectUrl.endsWith("://"))
                instance.redirectUrl = redirectUrl;
            else
                instance.redirectUrl = redirectUrl + "://";
            return builder;
        }

        public Builder setRestrictedEmail(String restrictedEmail) {
            instance.restrictedEmail = restrictedEmail;
            return builder;
        }

        public Builder setToFR() {
            return builder;
        }

        /**
         * @param onlyEnhanceIfSeamless Only try to seamless enhance, if failed, no enhance is done
         */
        public void shouldOnlyEnhanceIfSeamless(boolean onlyEnhanceIfSeamless) {
            // Returns nothing, so this must be the last call in a builder chain.
            instance.shouldSeamlessEnhanceScope = onlyEnhanceIfSeamless;
        }

        public Builder showDCFlag(boolean showFlag) {
            instance.shouldShowDCTag = showFlag;
            return builder;
        }

        public Builder showDCFlagInToolBar(boolean showFlagInToolBar) {
            instance.shouldShowDCTagInToolbar = showFlagInToolBar;
            return builder;
        }

        public Builder showFeedbackFlag(boolean showFlag) {
            instance.shouldShowFeedBackTag = showFlag;
            return builder;
        }

        public Builder showFeedbackFlagInToolBar(boolean showFlagInToolBar) {
            instance.shouldShowFeedBackTagInToolbar = showFlagInToolBar;
            return builder;
        }

        public Builder skipSendingScopes(boolean skipSendingScopes) {
            instance.skipSendingScopes = skipSendingScopes;
            return builder;
        }

        /**
         * Primitive overload of setIsOneAuth: a literal true or false selects this one, while a
         * Boolean object selects the one above.
         */
        public Builder setIsOneAuth(boolean isOneAuth) {
            instance.isOneAuth = isOneAuth;
            return builder;
        }
    }
}
