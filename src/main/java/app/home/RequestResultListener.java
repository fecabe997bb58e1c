/*
 * View callback that receives each request's tag, a numeric status and an optional payload.
 */
package app.home;

import app.click.BaseRequestCallback;

public interface RequestResultListener extends BaseRequestCallback {
    void onRequestResult(String requestTag, int requestStatus, Object requestData);
}
