/*
 * Supplies the core network layer with request headers, header names, domain, debug flag, prefix
 * value and exception logging, all read from the app delegate singletons at call time.
 * buildRequestHeaders and getDefaultHeaders gather the same source, user-agent and version-name
 * values, and the first also adds authorization and the organization id. getDefaultHeaders reads
 * header names back through the interface stored in AccessTokenUtil, so that field must be set
 * first.
 */
package net.selrelio;

import activities.WrapperFactory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.common.IamTokenCoroutine;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.ZennonixTracker;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import common.AppDelegate;

import app.auth.AccessTokenUtil;
import corenetwork.api.CoreNetworkInterface;

import ht.h_2;

import okhttp3.Headers;

import java.util.ArrayList;
import java.util.HashMap;

public final class NetworkConfigImpl implements CoreNetworkInterface {
   @Override
   public final Headers buildRequestHeaders(String oAuth, Headers existHeaders) {
      // Throws at once if oAuth is null, whereas an empty value leads to the token lookup below.
      Intrinsics.checkNotNullParameter(oAuth, "oAuth");
      Headers.Builder headerBuilder = new Headers.Builder();
      AppDelegate appDelegate = AppDelegate.Companion.getInstance();
      headerBuilder.a("X-ZB-SOURCE", "zbandroid");
      String userAgent = appDelegate.userAgent().toString();
      Intrinsics.checkNotNullExpressionValue(userAgent, "toString(...)");
      headerBuilder.a("User-Agent", userAgent);
      headerBuilder.a("X-ZB-CLIENT-VERSION", "222");

      String headerKey;
      try {
         // The package lookup and the versionName null check share one try, so a failure or a null
         // versionName leaves out this header and building goes on.
         PackageInfo packageInfo = appDelegate.getApplicationContext().getPackageManager().getPackageInfo(appDelegate.getApplicationContext().getPackageName(), 0);
         String versionName = packageInfo.versionName;
         headerKey = "X-ZE-Android-Version-Name";
         Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
         headerBuilder.a(headerKey, versionName);
      } catch (Exception e) {
      }

      if (!TextUtils.isEmpty(oAuth)) {
         headerBuilder.a("Authorization", "Zoho-oauthtoken " + oAuth);
      } else {
         try {
            Context applicationContext = appDelegate.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // With no token given, the value comes from passing this coroutine object to the call
            // below and taking the string form of the result.
            IamTokenCoroutine iamTokenBlocking = new IamTokenCoroutine(applicationContext, null);
            headerBuilder.a("Authorization", "Zoho-oauthtoken " + du.e_2.e(h_2.r, iamTokenBlocking).toString());
         } catch (Exception e) {
            // A failed lookup is not rethrown. It is recorded as an analytics event with one
            // failure property, which holds the text null when the exception has no message, and
            // header building goes on.
            HashMap map = new HashMap(1);
            String message = e.getMessage();
            map.put("failure", String.valueOf(message));
            headerKey = appDelegate.getApplicationContext().getString(R.string.analytics_action_get_token_failure);
            Intrinsics.checkNotNullExpressionValue(headerKey, "getString(...)");
            String group = appDelegate.getApplicationContext().getString(R.string.analytics_group_get_token_failure_exception);
            Intrinsics.checkNotNullExpressionValue(group, "getString(...)");
            ZennonixTracker.trackEventWithProperties(headerKey, group, map);
         }
      }

      String orgIdOverride;
      try {
         orgIdOverride = "dynamic_org_id";
         // A non-empty dynamic_org_id in the existing headers wins over the delegate's org id, and
         // that name is then passed to the builder's g call. An empty or missing value falls back
         // to appDelegate.orgId. Any exception here, such as a null existHeaders, is swallowed.
         String dynamicOrgId = existHeaders.c(orgIdOverride);
         if (!TextUtils.isEmpty(dynamicOrgId)) {
            Intrinsics.checkNotNull(dynamicOrgId);
            headerBuilder.a("X-com-zoho-expense-organizationid", dynamicOrgId);
            headerBuilder.g(orgIdOverride);
         } else {
            headerBuilder.a("X-com-zoho-expense-organizationid", appDelegate.orgId);
         }
      } catch (Exception e) {
      }

      return headerBuilder.e();
   }

   @Override
   public final ArrayList<String> getExtraHeaderNames() {
      ArrayList<String> extraHeadersName = new ArrayList<>();
      extraHeadersName.add("X-com-zoho-expense-organizationid");
      // The second name is empty, which getDefaultHeaders treats as absent, so its extra value is
      // skipped when this class is the registered interface.
      extraHeadersName.add("");
      return extraHeadersName;
   }

   @Override
   public final void logException(String message, HashMap map) {
      ZennonixTracker.trackEventWithProperties("iam_exception", message, map);
   }

   @Override
   public final String getDomain() {
      BaseAppDelegate appDelegate = BaseAppDelegate.Companion.getInstanceOrNull();
      String domain;
      if (appDelegate == null || (domain = appDelegate.domain) == null) {
         domain = "";
      }

      // A missing delegate, a null domain and an empty domain all end in the built-in default
      // host.
      return domain.length() == 0 ? "zoho.com" : domain;
   }

   @Override
   public final boolean isDebugMode() {
      BaseAppDelegate appDelegate = BaseAppDelegate.Companion.getInstanceOrNull();
      // False whenever no delegate exists yet.
      return appDelegate != null && appDelegate.isPrefix;
   }

   @Override
   public final String getAppToken() {
      BaseAppDelegate appDelegate = BaseAppDelegate.Companion.getInstanceOrNull();
      if (appDelegate != null) {
         String dcPrefix = appDelegate.dcPrefix;
         if (dcPrefix != null) {
            return dcPrefix;
         }
      }

      return "";
   }

   @Override
   public final HashMap<String, String> getDefaultHeaders() {
      HashMap defaultHeader = WrapperFactory.newHashMap("X-ZB-SOURCE", "zbandroid");
      defaultHeader.put("User-Agent", BaseAppDelegate.Companion.getInstance().userAgent().toString());

      try {
         Context context = AppDelegate.Companion.getInstance().getApplicationContext();
         defaultHeader.put("X-ZE-Android-Version-Name", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
      } catch (Exception e) {
         // Any lookup failure puts the fixed value 1 instead of dropping the header.
         defaultHeader.put("X-ZE-Android-Version-Name", "1");
      }

      CoreNetworkInterface coreNetwork = AccessTokenUtil.coreNetworkInterface;
      if (coreNetwork == null) {
         // Throws if AccessTokenUtil.coreNetworkInterface was never set; the list it returns must
         // hold at least two entries, or get(1) below throws.
         Intrinsics.throwUninitializedPropertyAccessException("coreNetworkInterface");
         throw null;
      } else {
         ArrayList extraHeaderNames = coreNetwork.getExtraHeaderNames();
         boolean isEmpty = TextUtils.isEmpty((CharSequence)extraHeaderNames.get(0));

         if (!isEmpty) {
            Object extraHeader = extraHeaderNames.get(0);
            BaseAppDelegate appDelegate = BaseAppDelegate.Companion.getInstanceOrNull();
            // Put as null when no delegate exists.
            defaultHeader.put(extraHeader, appDelegate != null ? appDelegate.orgId : null);
         }

         if (!TextUtils.isEmpty((CharSequence)extraHeaderNames.get(1))) {
            try {
               defaultHeader.put(extraHeaderNames.get(1), "3.8.6");
            } catch (Exception e) {
            }
         }

         return defaultHeader;
      }
   }
}
