/*
 * Turns entity operations into requests through executeRequest, addToQueue and getServiceCoupler
 * from ZFVolleyRequest. Each operation builds its URL with the service coupler and converts the
 * RequestOptions priority to Volley's by name. It then passes a method code: 0 for fetch, 1 for
 * create, 2 for update and 3 for delete, the codes OkHttpStack sends as GET, POST, PUT and DELETE.
 * Create, update and conditional pass the string under the "json" key of dataHash; fetch and
 * delete pass an empty string. When URL building throws, the exception is caught and the request
 * is still issued with an empty URL.
 */
package app.network2;

import android.text.TextUtils;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.finance.common.BaseAppDelegate;

import app.tasks.TaskRunner;
import com.android.volley.Request;
import json.AppLogger;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLEncoder;
import java.util.HashMap;

import requests.RequestOptions;

public class EntityRequestSender extends ZFVolleyRequest implements RequestSender {

    /**
     * Marked transient, so it is left out of Java serialization. Nothing here assigns it, so it
     * must be set directly before getNetworkCallback is used.
     */
    public transient NetworkCallback mNetworkCallback;

    /**
     * Throws instead of returning null when mNetworkCallback was never set.
     */
    public final NetworkCallback getNetworkCallback() {
        NetworkCallback networkCallback = this.mNetworkCallback;
        if (networkCallback != null) {
            return networkCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mNetworkCallback");
        throw null;
    }

    public final void submitFilteredRequest(int requestCode, String value, String tag, RequestOptions.RequestPriority priority, boolean applyFilter, String metaJson, String last_modification, String suffix, HashMap<String, Object> dataHash, int requiredFormat) {
        // Any throwable, including the checked UnsupportedEncodingException that URLEncoder.encode
        // declares, is rethrown unchanged through sneakyThrow rather than wrapped.
        try {
            Intrinsics.checkNotNullParameter(priority, "priority");
            Intrinsics.checkNotNullParameter(last_modification, "last_modification");
            Intrinsics.checkNotNullParameter(suffix, "suffix");
            Intrinsics.checkNotNullParameter(dataHash, "dataHash");
            StringBuilder method = new StringBuilder();
            if (applyFilter) {
                // Parameters are appended with &, so value must already hold the start of the
                // query. Example: value items?page=1 with metaJson {"a":1} gives
                // items?page=1&filter_by=%7B%22a%22%3A1%7D.
                method.append(value + "&filter_by=" + URLEncoder.encode(metaJson, "UTF-8"));
            } else {
                method.append(value);
            }
            // An empty modification time adds no parameter.
            if (!TextUtils.isEmpty(last_modification)) {
                String strEncode = "&last_modified_time=" + URLEncoder.encode(last_modification, "UTF-8");
                Intrinsics.checkNotNullExpressionValue(strEncode, "toString(...)");
                method.append(strEncode);
            }
            String strSb = method.toString();
            Intrinsics.checkNotNullExpressionValue(strSb, "toString(...)");
            // Mask 130 is 128 plus 2. Bit 2 turns the null method into "" and bit 128 turns the
            // null orgId into "", so submitFetch receives entity id "" and prefix "", which passes
            // its null checks. The built query arrives as additionalParam, tag and suffix arrive
            // in their usual positions, and requiredFormat arrives unchanged because bit 256 is
            // clear.
            RequestSender.RequestDefaults.submitFetchWithDefaults(this, requestCode, null, strSb, tag, priority, suffix, dataHash, null, requiredFormat, 130);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.network2.RequestSender
    public final void submitCreate(int requestCode, String entityID, String additionalParam, String tag, RequestOptions.RequestPriority priority, String suffix, HashMap<String, Object> dataHash, String prefix, int requiredFormat) {
        Intrinsics.checkNotNullParameter(entityID, "entityID");
        Intrinsics.checkNotNullParameter(additionalParam, "additionalParam");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        Intrinsics.checkNotNullParameter(dataHash, "dataHash");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Object serviceName = "";
        String strB = "";
        try {
            strB = getServiceCoupler().buildUrl(requestCode, entityID, additionalParam, "", "", "", suffix, prefix);
            Intrinsics.checkNotNullParameter(strB, "msg");
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            String.valueOf(dataHash.get("json"));
            BaseAppDelegate instanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        } catch (Exception e) {
            AppLogger appLogger2 = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull3 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            // The exception is reported only when an app instance exists with diagnostics enabled.
            // In every case it is swallowed, strB stays empty and executeRequest below still runs.
            if (instanceOrNull3 != null && instanceOrNull3.diagnosticsEnabled) {
                ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                ZennonixNonFatals.a(e, null);
            }
        }
        if (dataHash.containsKey("json")) {
            serviceName = dataHash.get("json");
        }
        // Without the "json" key, an empty string is sent. A key mapped to null fails here with a
        // NullPointerException, and a non-String value fails the cast on the next line with a
        // ClassCastException.
        Intrinsics.checkNotNull(serviceName);
        executeRequest(1, strB, requestCode, volleyPriority(priority), (String) serviceName, dataHash, tag, requiredFormat);
    }

    /**
     * Works like submitCreate, with the same rules for the "json" entry, but uses method code 2.
     */
    @Override // app.network2.RequestSender
    public final void submitUpdate(int requestCode, String entityID, String additionalParam, String tag, RequestOptions.RequestPriority priority, String suffix, HashMap<String, Object> dataHash, String prefix, int requiredFormat) {
        Intrinsics.checkNotNullParameter(entityID, "entityID");
        Intrinsics.checkNotNullParameter(additionalParam, "additionalParam");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        Intrinsics.checkNotNullParameter(dataHash, "dataHash");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Object serviceName = "";
        String strB = "";
        try {
            strB = getServiceCoupler().buildUrl(requestCode, entityID, additionalParam, "", "", "", suffix, prefix);
            Intrinsics.checkNotNullParameter(strB, "msg");
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            String.valueOf(dataHash.get("json"));
            BaseAppDelegate instanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        } catch (Exception e) {
            AppLogger appLogger2 = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull3 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (instanceOrNull3 != null && instanceOrNull3.diagnosticsEnabled) {
                ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                ZennonixNonFatals.a(e, null);
            }
        }
        if (dataHash.containsKey("json")) {
            serviceName = dataHash.get("json");
        }
        Intrinsics.checkNotNull(serviceName);
        executeRequest(2, strB, requestCode, volleyPriority(priority), (String) serviceName, dataHash, tag, requiredFormat);
    }

    @Override // app.network2.RequestSender
    public final void submitDelete(int requestCode, String entityID, String additionalParam, String tag, RequestOptions.RequestPriority priority, String suffix, HashMap<String, Object> dataHash, String prefix, int requiredFormat) {
        Intrinsics.checkNotNullParameter(entityID, "entityID");
        Intrinsics.checkNotNullParameter(additionalParam, "additionalParam");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        Intrinsics.checkNotNullParameter(dataHash, "dataHash");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        // Holds the built URL despite its name. The string sent is always empty, although dataHash
        // is still passed on.
        String serviceName = "";
        try {
            serviceName = getServiceCoupler().buildUrl(requestCode, entityID, additionalParam, "", "", "", suffix, prefix);
            Intrinsics.checkNotNullParameter(serviceName, "msg");
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter("" + e.getLocalizedMessage(), "msg");
            AppLogger appLogger2 = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            BaseAppDelegate instanceOrNull3 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (instanceOrNull3 != null && instanceOrNull3.diagnosticsEnabled) {
                ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                ZennonixNonFatals.a(e, null);
            }
        }
        executeRequest(3, serviceName, requestCode, volleyPriority(priority), "", dataHash, tag, requiredFormat);
    }

    @Override // app.network2.RequestSender
    public final void downloadAttachment(int requestCode, String id, String type, String attachmentId, String fileName, String tag, RequestOptions.RequestPriority priority, HashMap<String, Object> dataHash, String prefix, String additionalParam, int attemptOAuth) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(attachmentId, "attachmentId");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(dataHash, "dataHash");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(additionalParam, "additionalParam");
        String url = "";
        try {
            url = getServiceCoupler().buildAttachmentUrl(id, type, attachmentId, fileName, prefix, additionalParam, requestCode);
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        } catch (Exception e) {
            AppLogger appLogger2 = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (instanceOrNull2 != null && instanceOrNull2.diagnosticsEnabled) {
                ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                ZennonixNonFatals.a(e, null);
            }
            Intrinsics.checkNotNullParameter("" + e.getLocalizedMessage(), "msg");
            BaseAppDelegate instanceOrNull3 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        }
        // attemptOAuth 0, which RequestDefaults.downloadAttachmentWithDefaults always passes,
        // hands the download to an OAuthTokenFetcher run by TaskRunner instead of queuing it here.
        if (attemptOAuth == 0) {
            TaskRunner.run(new OAuthTokenFetcher(this, url, fileName, requestCode, volleyPriority(priority), dataHash, tag));
            return;
        }
        // Any other value skips that step and queues the request from createJsonRequest under tag,
        // passing attemptOAuth and an empty string along.
        addToQueue(createJsonRequest(this, url, fileName, requestCode, volleyPriority(priority), dataHash, "", attemptOAuth, tag), tag);
    }

    @Override // app.network2.RequestSender
    public final void submitConditional(int requestCode, String entityID, String additionalParam, String tag, RequestOptions.RequestPriority priority, String suffix, HashMap<String, Object> dataHash, String prefix, int requiredFormat) {
        Intrinsics.checkNotNullParameter(entityID, "entityID");
        Intrinsics.checkNotNullParameter(additionalParam, "additionalParam");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        Intrinsics.checkNotNullParameter(dataHash, "dataHash");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Object value2 = "";
        String jsonUrl = "";
        try {
            jsonUrl = getServiceCoupler().buildUrl(requestCode, entityID, additionalParam, "", "", "", suffix, prefix);
            Intrinsics.checkNotNullParameter(jsonUrl, "msg");
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            String.valueOf(dataHash.get("json"));
            BaseAppDelegate instanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        } catch (Exception e) {
            // Unlike the other operations, a URL failure here is never reported to
            // ZennonixNonFatals; jsonUrl simply stays empty.
            Intrinsics.checkNotNullExpressionValue(e.getLocalizedMessage(), "getLocalizedMessage(...)");
            AppLogger appLogger2 = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull3 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        }
        if (dataHash.containsKey("json")) {
            value2 = dataHash.get("json");
        }
        // An empty entityID selects create (code 1), and any other id selects update (code 2) on
        // the same URL. For example, entityID "" posts and "42" puts.
        if (TextUtils.isEmpty(entityID)) {
            Intrinsics.checkNotNull(value2);
            executeRequest(1, jsonUrl, requestCode, volleyPriority(priority), (String) value2, dataHash, tag, requiredFormat);
        } else {
            Intrinsics.checkNotNull(value2);
            executeRequest(2, jsonUrl, requestCode, volleyPriority(priority), (String) value2, dataHash, tag, requiredFormat);
        }
    }

    @Override // app.network2.RequestSender
    public final void submitFetch(int requestCode, String entityID, String additionalParam, String tag, RequestOptions.RequestPriority priority, String suffix, HashMap<String, Object> dataHash, String prefix, int requiredFormat) {
        Intrinsics.checkNotNullParameter(entityID, "entityID");
        Intrinsics.checkNotNullParameter(additionalParam, "additionalParam");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        Intrinsics.checkNotNullParameter(dataHash, "dataHash");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        String strD = "";
        try {
            strD = getServiceCoupler().buildUrl(requestCode, entityID, additionalParam, "", "", "", suffix, prefix);
            Intrinsics.checkNotNullParameter(strD, "msg");
            AppLogger appLogger = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        } catch (Exception e) {
            AppLogger appLogger2 = BaseAppDelegate.logger;
            BaseAppDelegate instanceOrNull2 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (instanceOrNull2 != null && instanceOrNull2.diagnosticsEnabled) {
                ZennonixNonFatals zennonixNonFatals = ZennonixNonFatals.INSTANCE;
                ZennonixNonFatals.a(e, null);
            }
            Intrinsics.checkNotNullParameter("" + e.getLocalizedMessage(), "msg");
            BaseAppDelegate instanceOrNull3 = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
        }
        // Fetches pass an empty string rather than the "json" entry, though dataHash itself still
        // goes to executeRequest.
        executeRequest(0, strD, requestCode, volleyPriority(priority), "", dataHash, tag, requiredFormat);
    }

    /** Volley's priority of the same name: the queue orders requests by it. */
    private static Request.Priority volleyPriority(RequestOptions.RequestPriority priority) {
        // valueOf throws IllegalArgumentException when a RequestOptions constant has no Volley
        // Priority of the same name. Volley's constants are LOW, NORMAL, HIGH and IMMEDIATE.
        return Request.Priority.valueOf(priority.name());
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is demanded. The
        // cast is erased, so the original throwable, even a checked one, propagates untouched. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
