/*
 * Callback contract adding onResult, which receives text, an int code and a result object.
 */
package app.listeners;

import app.click.BaseRequestCallback;

public interface ResultListener
extends BaseRequestCallback {
    public void onResult(String text, int code, Object resource_result);
}
