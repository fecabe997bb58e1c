package com.zoho.livechat.android.messaging.wms.common.exception;

public class WMSEventException extends WMSException {
    public WMSEventException(String message) {
        super(message);
    }
}
