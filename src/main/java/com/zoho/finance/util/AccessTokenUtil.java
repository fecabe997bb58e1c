/*
 * Static helpers over the IAMOAuth2SDK singleton, which most methods look up afresh from the
 * passed Context. Token exchange, token enhancement and logout report back through SDK listeners.
 * These are adapted to the app's own IAMTokenCallBack and LogOutImpl interfaces, which drop the
 * IAMToken itself, so a caller that needs the token string reads it afterwards, for example
 * through getOauthTokenDirectly. User and DCL details are copied into the "ServicePrefs"
 * preferences. getVolleyHeader reads that same file to choose between OAuth and authtoken
 * authorization for outgoing requests.
 */
package com.zoho.finance.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zoho.accounts.zohoaccounts.DCLData;
import com.zoho.accounts.zohoaccounts.IAMConfig;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.finance.R;
import com.zoho.finance.common.BaseAppDelegate;

import java.util.ArrayList;
import java.util.HashMap;

public class AccessTokenUtil {

	public static void initOauthSDK(Context context, String serviceName) {
		IAMOAuth2SDK instance = IAMOAuth2SDK.getInstance(context);
		instance.init(serviceName, false);
	}

	/**
	 * Changes the shared IAMConfig builder, not the SDK instance.
	 */
	public static void shouldOnlyEnhanceIfSeamless (boolean onlyEnhanceIfSeamless) {
		IAMConfig.Builder.getBuilder().shouldOnlyEnhanceIfSeamless(onlyEnhanceIfSeamless);
	}

	public static boolean isUserSignedIn (Context mContext) {
		return IAMOAuth2SDK.getInstance(mContext).isUserSignedIn();
	}

	/**
	 * Requires a current user, since getCurrentUser's result is read directly. apply() queues the
	 * write, so the three keys land together but asynchronously.
	 */
	public static void saveUserData (Context mContext) {
		UserData userData = IAMOAuth2SDK.getInstance(mContext).getCurrentUser();
		SharedPreferences.Editor editor =
				mContext.getSharedPreferences("ServicePrefs",
						Context.MODE_PRIVATE).edit();
		editor.putString("zuid", userData.getZuid());
		editor.putString("name_of_current_user", userData.getDisplayName());
		editor.putString("login_id", userData.getEmail());
		editor.apply();
	}

	public static void saveDCLData(Context mContext) {
		DCLData dclData = IAMOAuth2SDK.getInstance(mContext).getCurrentUser().getDCLData();
		// With no DCL data the three keys keep whatever values they held before.
		if (dclData != null) {
			SharedPreferences sp =
					mContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("is_prefix", dclData.isPrefixed());
			editor.putString("dc_basedomain", dclData.getBaseDomain());
			// The dc_prefix key stores getLocation(), not a separate prefix field.
			editor.putString("dc_prefix", dclData.getLocation());
			editor.apply();
		}
	}

	public static void getOAuthTokenForAuthToken(Context mContext, String oldAuthToken,
			String scopes, String portalName, final IAMTokenCallBack oauthTokenCallBack) {
		// The anonymous adapter relays each of the three SDK events one-to-one, discarding the
		// IAMToken on completion.
		IAMOAuth2SDK.getInstance(mContext).getOAuthTokenForAuthToken(oldAuthToken, scopes,
				portalName, new IAMTokenCallback() {
			@Override
			public void onTokenFetchComplete(IAMToken iamToken) {
				oauthTokenCallBack.onTokenFetchComplete();
			}

			@Override
			public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
				oauthTokenCallBack.onTokenFetchFailed(iamErrorCodes);
			}

			@Override
			public void onTokenFetchInitiated() {
				oauthTokenCallBack.onTokenFetchInitiated();
			}
		});
	}

	/**
	 * Authorization depends on the "is_OAuth" flag. When it is set, the header is "Zoho-oauthtoken
	 * <token>" from the SDK. If getting that token throws, no Authorization header is added and
	 * the exception message is sent to analytics under the get-token-failure event. Otherwise the
	 * stored "authtoken" is used, and a missing one gives "Zoho-authtoken " with a trailing space.
	 */
	public static HashMap<String, String> getVolleyHeader(Context context) {
		String scheme;
		HashMap<String, String> headers = new HashMap<>();
		SharedPreferences preference =
				context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
		boolean isOAuthEnabled = preference.getBoolean("is_OAuth", false);
		if (isOAuthEnabled) {
			String oAuthToken;
			try {
				IAMToken iamToken = IAMOAuth2SDK.getInstance(context).getToken();
				oAuthToken = iamToken.getToken();
				scheme = "Zoho-oauthtoken";
				headers.put("Authorization",scheme + " " + oAuthToken);
			} catch (Exception e) {
				final HashMap<String,String> map = new HashMap<>(1);
				map.put("failure",e.getMessage());
				ZAnalyticsUtil.trackEvent(context.getString(R.string.analytics_action_get_token_failure),
						context.getString(R.string.analytics_group_get_token_failure_exception),
						map);
			}
		} else {
			scheme = "Zoho-authtoken";
			headers.put("Authorization",
					scheme + " " + preference.getString("authtoken", ""));
		}
		headers.put("X-ZB-SOURCE", "zbandroid");
		// Example: package "com.x.app", version "2.1", release "13", manufacturer "Acme", model
		// "X1" give "com.x.app/2.1(Android13;AcmeX1)". If the package lookup throws after the name
		// is appended, the agent is "com.x.app/(Android13;AcmeX1)".
		StringBuilder customAgentBuilder = new StringBuilder("");
		try {
			customAgentBuilder.append(context.getPackageName())
					.append("/");
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			String version = info.versionName;
			customAgentBuilder.append(version);
		} catch (Exception e1) {
			// ignored
		}
		customAgentBuilder.append("(Android")
				.append(Build.VERSION.RELEASE)
				.append(";")
				.append(Build.MANUFACTURER)
				.append(Build.MODEL)
				.append(")");
		headers.put("User-Agent", customAgentBuilder.toString());

		// The numeric versionCode is sent as text, falling back to "1" when the lookup throws.
		try {
			final PackageInfo pInfo =
					context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String s = String.valueOf(pInfo.versionCode);
			headers.put("X-ZB-CLIENT-VERSION", s);
		} catch (Exception e) {
			headers.put("X-ZB-CLIENT-VERSION", "1");
		}
		// The list must hold at least two entries, because index 1 is read unconditionally. Entry
		// 0 names a header carrying the company ID and entry 1 a header carrying versionName; an
		// empty name skips that header.
		final ArrayList<String> headerKeyList = FinanceUtil.getDataKey(context);
		if (!TextUtils.isEmpty(headerKeyList.get(0))) {
			headers.put(headerKeyList.get(0),
					BaseAppDelegate.Companion.getInstance().getCompanyID());
		}
		if (!TextUtils.isEmpty(headerKeyList.get(1))) {
			try {
				final PackageInfo pInfo =
						context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				headers.put(headerKeyList.get(1), String.valueOf(pInfo.versionName));
			} catch (Exception e) {
				//ignore exception
			}
		}
		headers.toString();
		return headers;
	}

	/**
	 * Enhances the current user's token with the SDK's default scopes; the overload below passes
	 * an explicit scopes string.
	 */
	public static void enhanceToken(final Context context, final IAMTokenCallBack tokenCallBack) {
		IAMOAuth2SDK.getInstance(context).enhanceToken(
				IAMOAuth2SDK.getInstance(context).getCurrentUser(), new IAMTokenCallback() {
					@Override
					public void onTokenFetchComplete(IAMToken iamToken) {
						tokenCallBack.onTokenFetchComplete();
					}

					@Override
					public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
						tokenCallBack.onTokenFetchFailed(iamErrorCodes);
					}

					@Override
					public void onTokenFetchInitiated() {
						tokenCallBack.onTokenFetchInitiated();
					}
				});
	}

	public static void enhanceToken(final Context context, String scopes,
			final IAMTokenCallBack tokenCallBack) {
		IAMOAuth2SDK.getInstance(context).enhanceToken(scopes,
				IAMOAuth2SDK.getInstance(context).getCurrentUser(), new IAMTokenCallback() {
					@Override
					public void onTokenFetchComplete(IAMToken iamToken) {
						tokenCallBack.onTokenFetchComplete();
					}

					@Override
					public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
						tokenCallBack.onTokenFetchFailed(iamErrorCodes);
					}

					@Override
					public void onTokenFetchInitiated() {
						tokenCallBack.onTokenFetchInitiated();
					}
				});
	}

	/**
	 * Synchronous and never null: returns "" when there is no SDK instance, no signed-in user, no
	 * token, or an empty token.
	 */
	public static String getOauthTokenDirectly(Context context) {
		IAMOAuth2SDK iamOAuth2SDK = IAMOAuth2SDK.getInstance(context);
		if (iamOAuth2SDK != null && iamOAuth2SDK.isUserSignedIn()) {
			IAMToken iamToken = iamOAuth2SDK.getToken();
			if (iamToken != null && !TextUtils.isEmpty(iamToken.getToken())) {
				return iamToken.getToken();
			}
		}
		return "";
	}

	/**
	 * Returns "" when there is no current user, otherwise whatever getCurrScopes returns.
	 */
	public static String getCurrentUserScopes(Context context) {
		String scopes = "";
		UserData userData = IAMOAuth2SDK.getInstance(context).getCurrentUser();
		if (userData != null) {
			scopes = userData.getCurrScopes();
		}
		return scopes;
	}

	public static void handleRedirection(Activity activity) {
		IAMOAuth2SDK.getInstance(activity).handleRedirection(activity);
	}

	public static void logoutUser(Context context, final LogOutImpl logOutImpl) {
		IAMOAuth2SDK.getInstance(context).logoutAndRemoveCurrentUser(
				new IAMOAuth2SDK.OnLogoutListener() {
					@Override
					public void onLogoutSuccess() {
						logOutImpl.onLogoutSuccess();
					}

					@Override
					public void onLogoutFailed() {
						logOutImpl.onLogoutFailed();
					}
				});
	}

	/**
	 * App-side counterpart of the SDK's IAMTokenCallback, reporting the three fetch stages without
	 * the token.
	 */
	public interface IAMTokenCallBack{
		void onTokenFetchComplete();
		void onTokenFetchFailed(IAMErrorCodes error);
		void onTokenFetchInitiated();
	}

	public interface LogOutImpl {
		void onLogoutSuccess();
		void onLogoutFailed();
	}
}
