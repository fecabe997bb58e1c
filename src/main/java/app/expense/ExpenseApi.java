/*
 * Builds expense API URLs and runs HTTP requests against them, turning each JSON reply into a
 * ResponseHolder. The request helpers (get, postJson, post, putJson) only choose the method and
 * body, then hand off to execute. execute opens the stream through HttpConnectionUtil, reads it as
 * UTF-8 text, parses it with the caller's parser and rejects nonzero codes. fetchRaw returns the
 * text without parsing it. buildUrl reads shared settings on ZExpenseService to pick the host, and
 * checked exceptions leave undeclared through rethrowUnchecked.
 */
package app.expense;

import activities.CursorValueReader;

import android.text.TextUtils;

import kotlin.text.StringsKt;

import app.common.HttpConnectionUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import api.ApiException;
import network.ConnectionException;
import api.MessageResponseParser;
import parser.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

import service.ZExpenseService;

/**
 * Every member except get is static, so most calls need no instance.
 */
public abstract class ExpenseApi {
    /**
     * Sends no parameter list, an empty body and an empty extra argument; the parsed holder is
     * returned only when its code is 0.
     */
    public final ResponseHolder get(String url, ResponseParser responseParser) {
        Intrinsics.checkNotNullParameter(url, "url");
        return ExpenseApi.execute(url, responseParser, "get", null, "", "");
    }

    /**
     * Appends paging to query, raising a page below 1 to 1 and a perPage below 1 to 10. For
     * example, pageQuery(0, 0, "a=1") gives a=1&page=1&per_page=10, and a null query gives a
     * string that starts with &.
     */
    public static String pageQuery(int page, int perPage, String query) {
        StringBuilder stringBuilder = new StringBuilder();
        if (query != null) {
            stringBuilder.append(query);
        }
        int n = page < 1 ? 1 : page;
        perPage = perPage < 1 ? 10 : perPage;
        query = stringBuilder.append("&page=").append(n).append("&per_page=").append(perPage).toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        return query;
    }

    public static String buildUrl(String url, String suffix, String additionalParams) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        Intrinsics.checkNotNullParameter(additionalParams, "additionalParams");
        // TextUtils.isEmpty is true for null as well as an empty string, so either one falls
        // through to the data-centre host built below.
        if (!TextUtils.isEmpty(ZExpenseService.serviceUrl)) {
            // The server the app is set to stands for the data centre's address.
            StringBuilder setServer = new StringBuilder(ZExpenseService.serviceUrl.replaceAll("/+$", "")).append('/');
            CursorValueReader.appendAll(setServer, "api/v1/", url, suffix, "?");
            return setServer.append(additionalParams).toString();
        }
        StringBuilder stringBuilder = new StringBuilder("https://");
        if (ZExpenseService.usePrefix) {
            stringBuilder.append(ZExpenseService.dcPrefix);
            stringBuilder.append("-");
        }
        stringBuilder.append("expense.");
        if (TextUtils.isEmpty((CharSequence)ZExpenseService.dcBaseDomain)) {
            stringBuilder.append("service.example/");
        } else {
            stringBuilder.append(ZExpenseService.dcBaseDomain);
            stringBuilder.append("/");
        }
        CursorValueReader.appendAll(stringBuilder, "api/v1/", url, suffix, "?");
        String result = stringBuilder.append(additionalParams).toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Same path as execute with method post and the JSON string as the body; json must not be
     * null.
     */
    public static ResponseHolder postJson(String url, ResponseParser responseParser, String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return ExpenseApi.execute(url, responseParser, "post", null, json, "");
    }

    /**
     * Posts an empty body, but the reply still has to be a JSON object whose code is 0.
     */
    public static ResponseHolder post(String url, MessageResponseParser emptyResponseParser) {
        return ExpenseApi.execute(url, emptyResponseParser, "post", null, "", "");
    }

    public static ResponseHolder putJson(String url, ResponseParser responseParser, String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        return ExpenseApi.execute(url, responseParser, "put", null, json, "");
    }

    /**
     * Encodes with form-encoding rules in UTF-8, so a space becomes +; for example,
     * encodeParam("&q=", "a b") gives &q=a+b. The prefix is added as is. The checked encoding
     * exception and the null check on str both leave through rethrowUnchecked.
     */
    public static String encodeParam(String prefix, String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "str");
            String encoded = prefix + URLEncoder.encode(str, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encoded, "toString(...)");
            return encoded;
        } catch (Throwable throwable) {
            throw ExpenseApi.rethrowUnchecked(throwable);
        }
    }

    /**
     * params and extra go to HttpConnectionUtil.openStream unchanged; body is the request body and
     * may be empty.
     */
    public static ResponseHolder execute(String url, ResponseParser responseParser, String method, ArrayList params, String body, String extra) {
        try {
            ResponseHolder responseHolder;
            try {
                InputStream inputStream = HttpConnectionUtil.openStream(url, body, params, method, extra);
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    // Lines are joined without separators, so line breaks between them are
                    // dropped; a JSON body needs none.
                    for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                        stringBuilder.append(line);
                    }
                } finally {
                    // The stream is closed whether reading succeeds or fails.
                    inputStream.close();
                }
                // The whole body must be one JSON object: an array, an empty body or malformed
                // text throws JSONException, and a JSONException from the parser itself lands in
                // the same catch.
                responseHolder = responseParser.parse(new JSONObject(stringBuilder.toString()));
            } catch (IOException e) {
                String message = e.getMessage() == null ? "" : e.getMessage();
                // An IOException with a null message is treated as an empty message.
                Intrinsics.checkNotNull(message);
                // The match is case-sensitive. A message containing unavailable is passed on as it
                // is, and any other IOException gets a fixed retry message.
                if (StringsKt.contains(message, "unavailable", false)) {
                    throw new ConnectionException(e.getMessage());
                }
                throw new ConnectionException("Problem in connection please try again");
            } catch (JSONException e) {
                // The parse error is replaced by a fixed message meant for the user.
                throw new JSONException("Unable to parse. Please try again.");
            }
            Intrinsics.checkNotNull(responseHolder);
            // Any nonzero code, positive or negative, becomes an ApiException carrying the
            // server's code and message.
            if (responseHolder.getCode() != 0) {
                responseHolder.getMessage();
                throw new ApiException(responseHolder.getCode(), responseHolder.getMessage());
            }
            return responseHolder;
        } catch (Throwable throwable) {
            // ConnectionException, JSONException, ApiException and anything else the parser throws
            // all reach here and are rethrown unchanged, not wrapped.
            throw ExpenseApi.rethrowUnchecked(throwable);
        }
    }

    /**
     * Uses the same read loop as execute, but with no params, no parsing and no code check;
     * IOException is declared and passes through unchanged.
     */
    public static String fetchRaw(String url, String json, String method) throws IOException {
        Intrinsics.checkNotNullParameter(json, "json");
        InputStream inputStream = HttpConnectionUtil.openStream(url, json, null, method, "");
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                stringBuilder.append(line);
            }
        } finally {
            inputStream.close();
        }
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause,
        // and the erased cast rethrows the original throwable as it is. The RuntimeException
        // return type lets callers write throw rethrowUnchecked(...), which ends the branch for
        // the compiler.
        throw (T) thrown;
    }
}
