/*
 * Callback contract for request results, each delivered as a request code plus an untyped result
 * object.
 */
package app.expense.listeners;

import app.click.BaseRequestCallback;

public interface RequestCallback extends BaseRequestCallback {
    void onRequestResult(int requestCode, Object result);

}
