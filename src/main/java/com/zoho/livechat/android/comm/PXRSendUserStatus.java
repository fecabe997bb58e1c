/*
 * Posts the fixed status code "105" for one chat to the sendstatus.mls endpoint, with the visitor
 * id, session id and display name taken from LiveChatUtil. It sends only while LiveChatAdapter is
 * connected, and because every callback is empty, the response, errors and timeouts are all
 * ignored.
 */
package com.zoho.livechat.android.comm;

import android.util.Log;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.messaging.wms.common.WmsService;
import com.zoho.livechat.android.messaging.wms.common.exception.WMSEventException;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXError;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEvent;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEventHandler;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXException;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXRequest;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXResponse;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

public class PXRSendUserStatus implements PEXEventHandler {
    /**
     * chid is the only input. A null chid makes Hashtable.put throw NullPointerException, which
     * the catch clauses do not handle.
     */
    public void process(String chid) {
        try {

            // A disconnected call returns silently and is not retried.
            if (!(LiveChatAdapter.getStatus() == LiveChatAdapter.Status.CONNECTED)) {
                return;
            }
            Hashtable<String, String> _parameters = new Hashtable<String, String>();

            _parameters.put("chid", chid);
            // The user id here is the same value PXRSendPredictMessage sends as sender.
            _parameters.put("userid", LiveChatUtil.getAnnonID());
            _parameters.put("sid", LiveChatUtil.getSID());
            _parameters.put("status", "105");
            _parameters.put("dname", LiveChatUtil.getVisitorName());

            PEXRequest _pex = new PEXRequest(WmsService.LIVEDESK, LiveChatUtil.getScreenName() + "/sendstatus.mls", _parameters);
            _pex.addHeader("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
            _pex.addHeader("X-Mobilisten-Version-Name", LiveChatUtil.getMobilistenVersionName());
            _pex.addHeader("X-Mobilisten-Platform", LiveChatUtil.getPlatformName());
            _pex.setMethod("POST");
            _pex.setHandler(this);
            // The adapter calls back into this object, but those handlers do nothing with the
            // outcome.
            LiveChatAdapter.process(_pex);
        } catch (PEXException pe) {
            Log.e(DeviceConfig.getLogName(), pe.getMessage());
        } catch (WMSEventException we) {
            Log.e(DeviceConfig.getLogName(), we.getMessage());
        }
    }

    @Override
    public void onBeforeSend(PEXEvent pex) {

    }

    @Override
    public void onComplete(PEXResponse pr, boolean b) {

    }

    @Override
    public void onTimeOut(PEXEvent pex) {

    }

    @Override
    public void onFailure(PEXError pexe) {

    }

    @Override
    public void onSuccess(PEXResponse pr) {

    }

    @Override
    public void onProgress(PEXResponse pr) {

    }
}
