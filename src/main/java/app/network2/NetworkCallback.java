/*
 * Receives a request's outcome by request id: data and tag on success, an error object on failure.
 */
package app.network2;

public interface NetworkCallback {
    void onResult(Integer requestId,Object data,String tag);
    void onError(Integer requestId, Object error);
}
