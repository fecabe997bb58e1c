/*
 * Callback taking a request tag, a result code and optional data.
 */
package presenter;

import app.click.BaseRequestCallback;

public interface ResultCallback
        extends BaseRequestCallback
{
    public abstract void onResult(String requestTag, int resultCode, Object data);
}
