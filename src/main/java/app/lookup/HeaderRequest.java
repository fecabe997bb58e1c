/*
 * Volley GET (method 0) with no body; the response is parsed as a `JSONObject`, and the given
 * header map is sent with it.
 */
package app.lookup;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class HeaderRequest extends JsonObjectRequest
{
    public final HashMap headers;

    public HeaderRequest(String url, RequestFuture<JSONObject> listener, RequestFuture<JSONObject> errorListener, HashMap headers)
    {
        // One `RequestFuture` serves as both listeners, so callers can block on `get()` for the
        // result or the error.
        super(0, url, null, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public final Map getHeaders()
    {
        return this.headers;
    }
}
