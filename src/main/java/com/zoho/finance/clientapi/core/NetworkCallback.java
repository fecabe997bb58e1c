package com.zoho.finance.clientapi.core;

/**
 * Callback that receives success or error results, each tagged with a request code.
 */
public abstract interface NetworkCallback {

    void notifyErrorResponse(Integer requestCode, Object response);

    void notifySuccessResponse(Integer requestCode, Object response);
}
