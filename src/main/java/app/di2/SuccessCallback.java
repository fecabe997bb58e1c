/*
 * Extends ResponseCallback, so an implementer handles both a ResponseHolder and a success String.
 */
package app.di2;

public interface SuccessCallback extends ResponseCallback {
    void onSuccess(String responseObject);
}
