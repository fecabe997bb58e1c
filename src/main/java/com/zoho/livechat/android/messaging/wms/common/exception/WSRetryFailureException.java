package com.zoho.livechat.android.messaging.wms.common.exception;

/** A WebSocket command that failed after its retries. */
public class WSRetryFailureException extends WMSException {
    public WSRetryFailureException(String message) {
        super(message);
    }
}
