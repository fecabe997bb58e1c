package com.zoho.livechat.android.messaging.wms.common.pex;

/** Callbacks of one realtime event. */
public interface PEXEventHandler {
    void onComplete(PEXResponse response, boolean success);

    void onTimeOut(PEXEvent event);

    void onBeforeSend(PEXEvent event);

    void onProgress(PEXResponse response);

    void onSuccess(PEXResponse response);

    void onFailure(PEXError error);
}
