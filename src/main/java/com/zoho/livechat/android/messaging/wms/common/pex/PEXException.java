package com.zoho.livechat.android.messaging.wms.common.pex;

import com.zoho.livechat.android.messaging.wms.common.exception.WMSException;

public class PEXException extends WMSException {
    public PEXException(String message) {
        super(message);
    }
}
