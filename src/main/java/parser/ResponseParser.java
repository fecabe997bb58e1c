package parser;

import org.json.JSONObject;

import response.ResponseHolder;

/**
 * Turns a server reply into a ResponseHolder: each parser fills the slots of its reply type, and
 * the reply's "code" and "message".
 */
public interface ResponseParser {
    ResponseHolder parse(JSONObject jsonObject);
}
