package com.zoho.livechat.android.messaging.wms.common.exception;

public class WMSCommunicationException extends WMSException {
    public WMSCommunicationException(String message) {
        super(message);
    }
}
