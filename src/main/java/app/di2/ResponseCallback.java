/*
 * Single-method callback that is handed a ResponseHolder.
 */
package app.di2;

import response.ResponseHolder;

public interface ResponseCallback {
    void onResponse(ResponseHolder responseHolder);
}
