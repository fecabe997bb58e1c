/*
 * Shared HTTP client that sends blocking form POSTs with OkHttp and expects a JSON object in every
 * response. It reports each outcome as a ResultHolder instead of throwing. InstanceFactory builds
 * the single instance and a Volley queue once. Each call that passes a Context rebuilds the static
 * default headers, which executePost merges into every request. getInstance should therefore run
 * with a Context before posting, or requests go out without a User-agent.
 */
package network2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.zoho.accounts.zohoaccounts.AccountsErrorCode;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class IamApiClient {
    /**
     * Set once by InstanceFactory.getInstance and never cleared.
     */
    public static IamApiClient instance;
    public OkHttpClient httpClient;
    public RequestQueue requestQueue;
    public MediaType mediaType;
    /**
     * Null until getInstance runs with a non-null Context; each such call replaces the whole map.
     */
    public static HashMap<String, String> defaultHeaders;

    /**
     * Builds a new client on every call. It follows redirects, including HTTP to HTTPS switches,
     * with a 60-second connect timeout; other timeouts keep the library defaults.
     */
    public static OkHttpClient getHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(60000L, unit);
        return builder.build();
    }

    /**
     * Mutates and returns the caller's map. Default entries overwrite caller entries with the same
     * key.
     */
    public static Map<String, String> addDefaultHeaders(HashMap<String, String> headers) {
        if (defaultHeaders != null) {
            headers.putAll(defaultHeaders);
        }
        return headers;
    }

    /**
     * A null params map yields an empty form body, which is still posted.
     */
    public final ResultHolder postForm(String url, HashMap<String, String> params, HashMap<String, String> headers) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String name = entry.getKey();
                String value = entry.getValue();
                // The form body percent-encodes names and values with the form reserved-character
                // set.
                form.add(name, value);
            }
        }
        FormBody formBody = form.build();
        return executePost(url, formBody, headers);
    }

    /**
     * Blocking call; on Android it must run off the main thread. Failures are returned in the
     * holder instead of thrown.
     */
    public final ResultHolder executePost(String url, RequestBody requestBody, HashMap<String, String> headers) {
        // The caller's map is changed in place, so a reused map keeps the merged defaults.
        addDefaultHeaders(headers);
        Headers.Builder builder = new Headers.Builder();
        ResultHolder resultHolder = new ResultHolder();
        // Headers.Builder.add rejects names or values with illegal characters; that exception
        // becomes iam_network_response_error with its message as the cause.
        try {
            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                builder.add(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            resultHolder.isSuccess = false;
            String localizedMessage = e.getLocalizedMessage();
            AccountsErrorCode accountsErrorCode = AccountsErrorCode.iam_network_response_error;
            // The cause is set on the shared AccountsErrorCode value, not on a copy, so later
            // failures overwrite it for every holder that refers to it.
            accountsErrorCode.cause = new Exception(localizedMessage);
            resultHolder.errorCode = accountsErrorCode;
            resultHolder.exception = e;
            return resultHolder;
        }
        Request.Builder builder2 = new Request.Builder();
        builder2.url(url);
        builder2.headers(builder.build());
        builder2.method("POST", requestBody);
        Request request = builder2.build();
        try {
            ResponseBody responseBody = null;
            Response execute;
            // Without an httpClient the body stays null, so the JSON step throws and the generic
            // catch reports NETWORK_ERROR.
            if (httpClient != null) {
                execute = httpClient.newCall(request).execute();
            } else {
                execute = null;
            }
            if (execute != null) {
                responseBody = execute.body();
            }
            // Success means only that the body parsed as a JSON object; the HTTP status is not
            // checked. A non-JSON body throws JSONException, which is reported as NETWORK_ERROR.
            JSONObject jsonObject = new JSONObject(responseBody.string());
            resultHolder.responseHeaders = execute.headers();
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

    /**
     * The static synchronized method locks on InstanceFactory's class, so concurrent first calls
     * cannot build two clients.
     */
    public static final class InstanceFactory {
        public static synchronized IamApiClient getInstance(Context context) {
            // Lazily creates the singleton under the class lock, so only one client is built.
            if (IamApiClient.instance == null) {
                IamApiClient client = new IamApiClient();
                client.httpClient = IamApiClient.getHttpClient();
                client.mediaType = MediaType.get("application/json; charset=utf-8");
                client.httpClient = IamApiClient.getHttpClient();
                HurlStack httpStack;
                try {
                    httpStack = new HurlStack();
                } catch (Exception e) {
                    httpStack = new HurlStack();
                }
                // The queue is created only when the first call has a Context. Later calls skip
                // this block because instance is already set, so a null first Context leaves
                // requestQueue null.
                if (context != null) {
                    client.requestQueue = Volley.newRequestQueue(context, httpStack);
                }
                IamApiClient.instance = client;
            }
            // Runs on every call that has a Context, so the User-agent reflects the signed-in user
            // at that moment.
            if (context != null) {
                HashMap<String, String> hashMap = new HashMap<>();
                String packageName = context.getPackageName();
                String model = "";
                String appVersion = "";
                String locale;
                try {
                    // If the package lookup fails, both appVersion and locale stay empty, because
                    // locale is computed inside the same try.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    appVersion = packageInfo.versionName + " (" + packageInfo.versionCode + ")";
                    locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
                } catch (Exception e) {
                    locale = "";
                }
                // Called before reading the static userData so that the field can be filled in
                // first.
                IAMOAuth2SDK.getInstance(context);
                UserData userData = IAMOAuth2SDK.userData;
                // The user segment is "NONE" with no user data; otherwise it is "SSO/" or "GUEST/"
                // followed by the zuid, for example "GUEST/123".
                String userInfo = "NONE";
                if (userData != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(userData.isSSOAccount ? "SSO" : "GUEST");
                    stringBuilder.append('/');
                    stringBuilder.append(userData.zuid);
                    userInfo = stringBuilder.toString();
                }
                String sdkVersion = "6.3.7";
                String versionSuffix = "";
                String manufacturer;
                // A version like "x-y" is reported as version "x" with the suffix " : y".
                if (StringsKt.contains("6.3.7", "-", false)) {
                    // Trailing empty pieces are dropped: "1.2-beta-" splits into [1.2, beta, ""],
                    // which is trimmed to [1.2, beta], giving version "1.2" and suffix " : beta".
                    // "6.3.7" has no dash, so this branch is skipped.
                    List split = new Regex("-").split("6.3.7", 0);
                    List trimmed = Collections.emptyList();
                    if (!split.isEmpty()) {
                        ListIterator listIterator = split.listIterator(split.size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                trimmed = CollectionsKt.take(split, listIterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    String[] versionParts = (String[]) trimmed.toArray(new String[0]);
                    versionSuffix = " : " + versionParts[1];
                    sdkVersion = versionParts[0];
                }
                // The Charset overload of URLEncoder.encode exists only from API 33. Older levels
                // use the overload that relies on the platform default encoding. Both encode
                // spaces as '+'.
                if (Build.VERSION.SDK_INT >= 33) {
                    manufacturer = URLEncoder.encode(Build.MANUFACTURER, Charset.defaultCharset());
                    model = URLEncoder.encode(Build.MODEL, Charset.defaultCharset());
                } else {
                    manufacturer = URLEncoder.encode(Build.MANUFACTURER);
                    model = URLEncoder.encode(Build.MODEL);
                }
                // With an empty suffix this gives, for example, "Z_IAMSDK/6.3.7 (SSO)
                // com.example.app/1.0 (5) Android/34 (maker; model; en-US) (GUEST/123)".
                String format = String.format("Z_IAMSDK/%s (SSO%s) %s/%s Android/%s (%s; %s; %s) (%s)",
                        Arrays.copyOf(new Object[]{sdkVersion, versionSuffix, packageName, appVersion,
                        Integer.valueOf(Build.VERSION.SDK_INT), manufacturer, model, locale, userInfo}, 9));
                hashMap.put("User-agent", format);
                // executePost merges these defaults into every request, overriding any caller
                // "User-agent" entry with the same key.
                IamApiClient.defaultHeaders = hashMap;
            }
            return IamApiClient.instance;
        }
    }
}
