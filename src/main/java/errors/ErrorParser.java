package errors;

import java.util.Hashtable;

import app.timeout.JsonParser;

/** Reads the chat service's error replies. */
public final class ErrorParser {

    /** The code of an {"error":{"code":n}} reply; -1 when the text holds none. */
    public static int getErrorCode(String json) {
        Object parsed = JsonParser.parse(json);
        if (parsed instanceof Hashtable && ((Hashtable) parsed).get("error") instanceof Hashtable) {
            Object code = ((Hashtable) ((Hashtable) parsed).get("error")).get("code");
            if (code instanceof Number) {
                return ((Number) code).intValue();
            }
        }
        return -1;
    }
}
