/*
 * Callback that receives a request label, a status code and the response.
 */
package submission;

public interface RequestEventListener {
    void onRequestEvent(String requestType, int status, Object response);
}
