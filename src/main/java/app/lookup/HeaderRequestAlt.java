/*
 * Same GET request as `HeaderRequest`, with a caller-supplied header map; the adapter uses it for
 * its lookup-field searches.
 */
package app.lookup;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class HeaderRequestAlt extends JsonObjectRequest
{
    public final HashMap headers;

    public HeaderRequestAlt(String url, RequestFuture<JSONObject> listener, RequestFuture<JSONObject> errorListener, HashMap headers)
    {
        // Passing the future as both listeners lets `future.get()` return the response or throw
        // with the Volley error.
        super(0, url, null, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public final Map getHeaders() {
        return headers;
    }
}
