/*
 * Request subclass that forwards its arguments to BaseRequest and adds an optional revoke-token
 * listener.
 */
package network2;

import com.zoho.accounts.zohoaccounts.RevokeTokenListener;
import com.zoho.accounts.zohoaccounts.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public final class AuthRequest extends BaseRequest {
    /**
     * BaseRequest.deliverResponse reads this; leaving it null means a delivered response triggers
     * no callback.
     */
    public RevokeTokenListener listener;

    public AuthRequest(String url, HashMap<String, String> params, Map<String, String> headers, ResponseCallback callback) {
        super(url, params, headers, callback);
    }
}
