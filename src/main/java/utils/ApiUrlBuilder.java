/*
 * Assembles an absolute API URL in a fixed order in one StringBuilder: scheme, optional
 * data-centre prefix, service subdomain, domain, API root, path pieces, then the query with the
 * organization id and extra parameters. A service URL saved in ServicePrefs replaces everything
 * before the API root. buildApiUrlWithDefaults blanks optional arguments according to a bit mask
 * and takes the API root from the delegate before delegating to buildApiUrl.
 */
package utils;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import app.ui3.AppDelegateUtils;
import app.ui3.AppUtils;

import com.zoho.finance.common.BaseAppDelegate;

import json.AppLogger;

public final class ApiUrlBuilder {
    public static String buildApiUrl(String url, String orgDomain, String additionalParams, String suffix, String apiRoot) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(additionalParams, "additionalParams");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        Intrinsics.checkNotNullParameter(apiRoot, "apiRoot");
        StringBuilder sb = new StringBuilder("https://");
        BaseAppDelegate baseAppDelegateInstanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        if (baseAppDelegateInstanceOrNull != null && baseAppDelegateInstanceOrNull.isPrefix) {
            BaseAppDelegate baseAppDelegateInstanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            String dcPrefix;
            if (baseAppDelegateInstanceOrNull2 == null || (dcPrefix = baseAppDelegateInstanceOrNull2.dcPrefix) == null) {
                dcPrefix = "";
            }
            sb.append(dcPrefix);
            sb.append("-");
        }
        Context context = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        // The delegate must exist at this point; checkNotNull throws otherwise, unlike the
        // null-tolerant lookups above and below.
        Intrinsics.checkNotNull(context);
        sb.append(AppUtils.getServiceSubdomain(context.getPackageName()));
        // A null or empty delegate value falls back to the fixed domain.
        if (TextUtils.isEmpty(AppDelegateUtils.getDelegateValue())) {
            sb.append("service.example");
        } else {
            sb.append(AppDelegateUtils.getDelegateValue());
        }
        sb.append("/");
        // The server the app is set to (ServicePrefs "zf_service_url", as ApiController reads it)
        // stands for the data centre's address.
        String serviceUrl = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zf_service_url", "");
        if (!TextUtils.isEmpty(serviceUrl)) {
            // setLength(0) discards the scheme, prefix, subdomain and domain, so the saved value
            // has to carry its own scheme. The regex strips every trailing slash before one is
            // added back, so exactly one slash sits before apiRoot.
            sb.setLength(0);
            sb.append(serviceUrl.replaceAll("/+$", "")).append("/");
        }
        sb.append(apiRoot);
        sb.append(url);
        // TextUtils.isEmpty treats a null orgDomain as empty, so the segment and its slash are
        // skipped.
        if (!TextUtils.isEmpty(orgDomain)) {
            sb.append("/");
            sb.append(orgDomain);
        }
        if (!TextUtils.isEmpty(suffix)) {
            sb.append("/");
            sb.append(suffix);
        }
        // The question mark is always written, even when no organization id follows.
        // additionalParams is appended with no separator: org 123 with &x=1 gives
        // ?organization_id=123&x=1.
        sb.append("?");
        String appIdentifier = AppConstants.appIdentifier;
        BaseAppDelegate baseAppDelegateInstanceOrNull3 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        if (!TextUtils.isEmpty(baseAppDelegateInstanceOrNull3 != null ? baseAppDelegateInstanceOrNull3.orgId : null)) {
            sb.append("organization_id=");
            BaseAppDelegate baseAppDelegateInstanceOrNull4 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            sb.append(baseAppDelegateInstanceOrNull4 != null ? baseAppDelegateInstanceOrNull4.orgId : null);
        }
        sb.append(additionalParams);
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    // Bits of defaultsMask select which optional arguments fall back to an empty string
    public static String buildApiUrlWithDefaults(String url, String orgDomain, String additionalParams, String suffix, int defaultsMask) {
        // The API root stays empty when there is no delegate or its apiPath is null.
        String apiPath = "";
        // Bit 2 blanks orgDomain, bit 4 blanks additionalParams and bit 8 blanks suffix. For
        // example, mask 12 keeps orgDomain but sends an empty parameter string and no suffix; url
        // is never replaced.
        if ((defaultsMask & 2) != 0) {
            orgDomain = "";
        }
        if ((defaultsMask & 4) != 0) {
            additionalParams = "";
        }
        if ((defaultsMask & 8) != 0) {
            suffix = "";
        }
        AppLogger appLogger = BaseAppDelegate.logger;
        BaseAppDelegate baseAppDelegateInstanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        if (baseAppDelegateInstanceOrNull != null) {
            String delegateApiPath = baseAppDelegateInstanceOrNull.apiPath;
            if (delegateApiPath != null) {
                apiPath = delegateApiPath;
            }
        }
        return buildApiUrl(url, orgDomain, additionalParams, suffix, apiPath);
    }
}
