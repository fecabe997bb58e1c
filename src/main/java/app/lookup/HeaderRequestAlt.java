package app.lookup;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.n_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The same as HeaderRequest: a GET with no body that sends the supplied headers. It is used only
 * on the lookup-fields search path.
 */
public final class HeaderRequestAlt extends JsonObjectRequest
{
    public final HashMap headers;

    public HeaderRequestAlt(String url, n_2 listener, n_2 errorListener, HashMap headers)
    {
        super(0, url, null, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public final Map getHeaders() {
        return headers;
    }
}
