package network;

import java.io.IOException;
import java.util.ArrayList;

import app.expense.ExpenseApi;

import parser.ResponseParser;
import response.ResponseHolder;

/**
 * The service's calls to the app's server, on ExpenseApi's url building and request execution:
 * each returns the parsed reply, and a non-zero reply code is thrown as an ApiException.
 */
public final class ExpenseApiRequestHandler extends ExpenseApi {

    private ExpenseApiRequestHandler() {
    }

    public static ResponseHolder request(String url, ResponseParser parser, String method, ArrayList params, String body, String extra) {
        return execute(url, parser, method, params, body, extra);
    }

    /** An action on an entity (submit, approve, archive …): a POST without a body. */
    public static ResponseHolder sendAction(String url, ResponseParser parser) {
        return execute(url, parser, "post", null, "", "");
    }

    public static ResponseHolder post(String url, ResponseParser parser, String json) {
        return postJson(url, parser, json);
    }

    public static ResponseHolder put(String url, ResponseParser parser, String json) {
        return putJson(url, parser, json);
    }

    /** The reply body as it came, unparsed. */
    public static String requestString(String url, String json, String method) throws IOException {
        return fetchRaw(url, json, method);
    }
}
