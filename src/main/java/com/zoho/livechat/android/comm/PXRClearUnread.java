package com.zoho.livechat.android.comm;

import com.zoho.livechat.android.messaging.wms.common.pex.PEXError;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEvent;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEventHandler;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXException;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXResponse;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXTask;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXTaskTypes;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

public class PXRClearUnread implements PEXEventHandler {
    public void request(String chid) {
        Hashtable<String, Object> data = new Hashtable();
        data.put("chids", chid);
        PEXTask exciteTask = new PEXTask(PEXTaskTypes.CLEAR_UNREAD, data);
        exciteTask.setHandler(this);
        try {
            LiveChatAdapter.process((PEXEvent)exciteTask);
        } catch (PEXException e) {
            LiveChatUtil.log("" + e);
        }
    }

    @Override
    public void onComplete(PEXResponse response, boolean success) {

    }

    @Override
    public void onTimeOut(PEXEvent pexEvent) {

    }

    @Override
    public void onBeforeSend(PEXEvent pexEvent) {

    }

    @Override
    public void onProgress(PEXResponse pexResponse) {

    }

    @Override
    public void onSuccess(PEXResponse pexResponse) {

    }

    @Override
    public void onFailure(PEXError pexError) {

    }
}
