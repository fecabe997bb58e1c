package network2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import bu.i_2;

import com.android.volley.toolbox.c_2;
import com.android.volley.toolbox.h_2;
import com.android.volley.toolbox.q_2;
import com.zoho.accounts.zohoaccounts.AccountsErrorCode;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UserData;

import app.collections.u_2;
import app.collections.w_2;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import kb.o_2;

import org.json.JSONObject;

import qu.d0_2;
import qu.e0_2;
import qu.f0_2;
import qu.p_2;
import qu.s_2;
import qu.t_2;
import qu.v_2;
import qu.x_2;
import qu.z_2;

public final class IamApiClient {
    public static IamApiClient instance;
    public x_2 httpClient;
    public o_2 requestQueue;
    public v_2 mediaType;
    public static HashMap<String, String> defaultHeaders;

    public static x_2 getHttpClient() {
        x_2.a_2 builder = new x_2.a_2();
        builder.h = true;
        builder.i = true;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Sets the builder's w field to 60000 ms, converted through the helper with the given
        // unit.
        builder.w = ru.b_2.b(60000L, unit);
        return new x_2(builder);
    }

    /**
     * Mutates and returns the given map; default headers overwrite caller entries with the same
     * name. Throws if headers is null.
     */
    public static Map<String, String> addDefaultHeaders(HashMap<String, String> headers) {
        if (defaultHeaders != null) {
            headers.putAll(defaultHeaders);
        }
        return headers;
    }

    public final ResultHolder postForm(String url, HashMap<String, String> params, HashMap<String, String> headers) {
        List names = new ArrayList();
        List values = new ArrayList();
        if (params != null) {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String name = entry.getKey();
                String value = entry.getValue();
                // Names and values are percent-encoded with the same reserved-character set before
                // building the form body.
                names.add(t_2.b_2.a(name, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
                values.add(t_2.b_2.a(value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            }
        }
        p_2 formBody = new p_2(names, values);
        return executePost(url, formBody, headers);
    }

    public final ResultHolder executePost(String url, d0_2 requestBody, HashMap<String, String> headers) {
        // Throws NullPointerException here if headers is null, before any result is built.
        addDefaultHeaders(headers);
        s_2.a_2 builder = new s_2.a_2();
        ResultHolder resultHolder = new ResultHolder();
        try {
            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                builder.a(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            resultHolder.isSuccess = false;
            String localizedMessage = e.getLocalizedMessage();
            AccountsErrorCode accountsErrorCode = AccountsErrorCode.iam_network_response_error;
            // The cause is stored on a shared enum constant, so concurrent failures can overwrite
            // each other's cause.
            accountsErrorCode.cause = new Exception(localizedMessage);
            resultHolder.errorCode = accountsErrorCode;
            resultHolder.exception = e;
            return resultHolder;
        }
        z_2.a_2 builder2 = new z_2.a_2();
        builder2.h(url);
        builder2.e(builder.e());
        builder2.f("POST", requestBody);
        z_2 request = builder2.b();
        try {
            f0_2 responseBody = null;
            e0_2 execute;
            if (httpClient != null) {
                execute = httpClient.a(request).e();
            } else {
                execute = null;
            }
            if (execute != null) {
                responseBody = execute.x;
            }
            // With no client or no response, responseBody stays null and this throws, ending in
            // NETWORK_ERROR.
            JSONObject jsonObject = new JSONObject(responseBody.l());
            resultHolder.responseHeaders = execute.w;
            resultHolder.isSuccess = true;
            resultHolder.json = jsonObject;
            resultHolder.errorCode = AccountsErrorCode.OK;
            return resultHolder;
        } catch (SSLException e) {
            resultHolder.isSuccess = false;
            resultHolder.exception = e;
            AccountsErrorCode accountsErrorCode2 = AccountsErrorCode.SSL_ERROR;
            accountsErrorCode2.cause = e;
            resultHolder.errorCode = accountsErrorCode2;
        } catch (Exception e) {
            resultHolder.isSuccess = false;
            AccountsErrorCode accountsErrorCode3 = AccountsErrorCode.NETWORK_ERROR;
            accountsErrorCode3.cause = e;
            resultHolder.errorCode = accountsErrorCode3;
            resultHolder.exception = e;
        }
        return resultHolder;
    }

    public static final class InstanceFactory {
        public static IamApiClient instance(Context context) {
            // Lazily creates the singleton without locking, so two threads can each build a
            // client.
            if (IamApiClient.instance == null) {
                IamApiClient client = new IamApiClient();
                client.httpClient = IamApiClient.getHttpClient();
                client.mediaType = v_2.a_2.b("application/json; charset=utf-8");
                client.httpClient = IamApiClient.getHttpClient();
                h_2 httpStack;
                try {
                    httpStack = new h_2();
                } catch (Exception e) {
                    httpStack = new h_2();
                }
                // Without a context no request queue is created and it stays null on the instance.
                if (context != null) {
                    client.requestQueue = q_2.a(context, new c_2(httpStack));
                }
                IamApiClient.instance = client;
            }
            // Default headers are rebuilt on every call with a context, even when the instance
            // already exists.
            if (context != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                String packageName = context.getPackageName();
                String model = "";
                String appVersion = "";
                String locale;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    appVersion = packageInfo.versionName + " (" + packageInfo.versionCode + ")";
                    // If the package lookup fails, locale is left empty while appVersion stays
                    // empty too.
                    locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
                } catch (Exception e) {
                    locale = "";
                }
                IAMOAuth2SDKImpl.sdkHelper.init(context);
                UserData userData = IAMOAuth2SDKImpl.currentUser;
                String userInfo = "NONE";
                if (userData != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Yields "SSO/<zuid>" or "GUEST/<zuid>"; with no current user the value is
                    // "NONE".
                    stringBuilder.append(userData.isSSO ? "SSO" : "GUEST");
                    stringBuilder.append('/');
                    stringBuilder.append(userData.zuid);
                    userInfo = stringBuilder.toString();
                }
                String sdkVersion = "6.3.7";
                String versionSuffix = "";
                String manufacturer;
                // A version like "x-y" is reported as version "x" with the suffix " : y".
                if (bu.t_2.y("6.3.7", "-", false)) {
                    List split = new i_2("-").d(0, "6.3.7");
                    List trimmed = w_2.r;
                    if (!split.isEmpty()) {
                        // Scans from the end to drop trailing empty segments, so "6.3-" splits to
                        // just ["6.3"].
                        ListIterator listIterator = split.listIterator(split.size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                trimmed = u_2.U(split, listIterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    String[] versionParts = (String[]) trimmed.toArray(new String[0]);
                    // Assumes at least two parts after trimming; "6.3-" would throw
                    // ArrayIndexOutOfBoundsException here.
                    versionSuffix = " : " + versionParts[1];
                    sdkVersion = versionParts[0];
                }
                // The Charset overload of URLEncoder.encode exists only from API 33; older levels
                // use the deprecated form.
                if (Build.VERSION.SDK_INT >= 33) {
                    manufacturer = URLEncoder.encode(Build.MANUFACTURER, Charset.defaultCharset());
                    model = URLEncoder.encode(Build.MODEL, Charset.defaultCharset());
                } else {
                    manufacturer = URLEncoder.encode(Build.MANUFACTURER);
                    model = URLEncoder.encode(Build.MODEL);
                }
                // Example: "Z_IAMSDK/6.3.7 (SSO) pkg/1.0 (5) Android/33 (maker; model; en-US)
                // (NONE)".
                String format = String.format("Z_IAMSDK/%s (SSO%s) %s/%s Android/%s (%s; %s; %s) (%s)",
                        Arrays.copyOf(new Object[]{sdkVersion, versionSuffix, packageName, appVersion,
                        Integer.valueOf(Build.VERSION.SDK_INT), manufacturer, model, locale, userInfo}, 9));
                hashMap.put("User-agent", format);
                IamApiClient.defaultHeaders = hashMap;
            }
            return IamApiClient.instance;
        }
    }
}
