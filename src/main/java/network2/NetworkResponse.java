/*
 * Pairs a response's raw body bytes with its header map, as built by
 * BaseRequest.parseNetworkResponse.
 */
package network2;

import java.util.Map;

public final class NetworkResponse {
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
