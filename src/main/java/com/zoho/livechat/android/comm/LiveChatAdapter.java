package com.zoho.livechat.android.comm;

import android.content.SharedPreferences;
import android.util.Log;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.messaging.wms.common.pex.PEX;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXConnectionHandler;
import com.zoho.livechat.android.messaging.wms.common.pex.PEXEvent;
import com.zoho.livechat.android.messaging.wms.common.pex.credentials.PEXAuthToken;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveChatAdapter {
    public static ChatMessageHandler messageHandler = new ChatMessageHandler();
    public static PEX pex;

    public static enum Status {
        CONNECTING,
        DISCONNECTED,
        RECONNECT,
        CONNECTED
    }

    public static Status status = Status.DISCONNECTED;

    public static boolean isforcedisconnect = false;
    public static int recvar = 0;
    public static String sid = null;
    public static String xa = null;
    public static Timer timer;
    public static boolean isreconnect = false;
    public static List<Long> rectime = Arrays.asList(5000L, 15000L, 30000L, 60000L, 900000L);
    public static final Long BW = 2097152L;

    public static synchronized void setNoReconnect() {
        isforcedisconnect = true;
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        recvar = 0;
    }

    public static void clearSid() {
        sid = null;
        xa = null;
        System.clearProperty("sid");
        System.clearProperty("xa");
        System.clearProperty("insid");
        System.clearProperty("pnskey");
    }

    public static void connect() {
        if (pex == null) {
            pex = PEX.getInstance();
            pex.setHandler(new WMSPEXConnectionHandler());
        }
        if (timer == null) {
            timer = new Timer();
        }
        if (isHold()) {
            return;
        }

        if (status == Status.CONNECTING) {
            isforcedisconnect = false;
        }

        if (status == Status.RECONNECT) {
            isreconnect = false;
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            recvar = 0;
            status = Status.DISCONNECTED;
        }

        SharedPreferences pref = DeviceConfig.getPreferences();
        System.setProperty("enablelog", "false");
        if (status == Status.DISCONNECTED && pref.contains("annonid")) {
            status = Status.CONNECTING;
            isreconnect = false;
            isforcedisconnect = false;
            String annonId = pref.getString("annonid", null);
            System.setProperty("pex.prd", "LD");
            System.setProperty("pex.config", "15");
            HashMap wmsData = new HashMap<>();
            wmsData.put("X-Pex-Agent", DeviceConfig.getUserAgentDetails());
            wmsData.put("x-pex-bw", String.valueOf(BW));
            wmsData.put("x-appkey", LiveChatUtil.getAppkey());
            if (pref.contains("insid")) {
                System.setProperty("insid", pref.getString("insid", null));
            }
            if (pref.contains("pnskey")) {
                System.setProperty("pnskey", pref.getString("pnskey", null));
            }
            PEXAuthToken authToken = new PEXAuthToken(LiveChatUtil.getAccesskey());
            authToken.setBundleId(ZohoLiveChat.getApplicationManager().getApplication().getPackageName());
            authToken.setUserAgent(DeviceConfig.getOs());
            authToken.setUserName(annonId);
            authToken.setDisplayName(LiveChatUtil.getVisitorName());
            pex.setEventTimeout(60);
            try {
                pex.init(getWmsServerUrl() + "/pconnect", authToken, wmsData);
                LiveChatUtil.log("PEX | PCONNECT INIT");
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }

    }

    public static String getWmsServerUrl() {
        if ("localzoho".equals(System.getProperty("livechat_domain"))) {
            return "wss://wms.localdomain.example";
        }
        return "wss://wms" + UrlUtil.getDataCenter().getDomain() + UrlUtil.getDataCenter().getSufix();
    }

    public static void hold() {
        setNoReconnect();
        if (status == Status.CONNECTED) {
            try {
                pex.hold();
                LiveChatUtil.log("PEX | HOLD");
            } catch (Exception e) {
                Log.e(DeviceConfig.getLogName(), e.toString());
            }
        }
    }

    public static boolean isHold() {
        try {
            if (pex.isHold()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static void resume() {
        try {
            if (status != Status.DISCONNECTED) {
                isforcedisconnect = false;
                pex.resume();
                LiveChatUtil.log("PEX | RESUME");
            }
        } catch (Exception e) {
            Log.e(DeviceConfig.getLogName(), e.toString());
        }
    }

    public static void process(PEXEvent event) {
        if (status == Status.CONNECTED) {
            try {
                pex.process(event);
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }
    }

    public static void disconnect() {
        setNoReconnect();
        try {
            status = Status.DISCONNECTED;
            pex.shutDown();
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }

    }

    public static ChatMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public static Status getStatus() {
        return status;
    }

    public static void networkDown() {
        setNoReconnect();
    }

    public static void startReconnect() {
        try {
            pex.reconnect(sid, xa);
            LiveChatUtil.log("PEX | RECONNECT");
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    public static class WMSPEXConnectionHandler implements PEXConnectionHandler {

        @Override
        public void onBeforeConnect() {

        }

        @Override
        public void onDisconnect() {
            status = Status.DISCONNECTED;
            LiveChatUtil.log("PEX | DISCONNECTED");
            messageHandler.onDisconnect();
            try {
                if ((!isforcedisconnect)) {
                    status = Status.RECONNECT;
                }
                if (!isreconnect && !isforcedisconnect && !pex.isHold()) {
                    isreconnect = true;
                    schedule();
                }
            } catch (Exception e) {
                LiveChatUtil.log( e);
            }
        }

        private void schedule() {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    startReconnect();
                    synchronized (LiveChatAdapter.class) {
                        if (recvar < 4)
                            recvar++;
                        if (status != Status.CONNECTED && isreconnect && !isforcedisconnect) {
                            schedule();
                        }
                    }

                }
            }, rectime.get(recvar));
        }

        @Override
        public void onConnect() {
            synchronized (LiveChatAdapter.class) {
                status = Status.CONNECTED;
                isreconnect = false;
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                recvar = 0;
            }
            LiveChatUtil.log("PEX | CONNECT");
        }

        @Override
        public void onMessage(Hashtable aBuffer) {
            LiveChatUtil.log("PEX | Data: " + HttpDataWraper.getString(aBuffer));
            int cmdID = Integer.parseInt(aBuffer.get("mtype").toString());
            if(cmdID == 0) {
                Hashtable msg = (Hashtable) aBuffer.get("msg");
                xa = (String) msg.get("xa");
                sid = (String) msg.get("sid");
                SharedPreferences pref = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor = pref.edit();
                if(pref.contains("sid")) {
                    editor.remove("sid");
                }
                String stime = null;
                if(msg.containsKey("t")) {
                    stime = (String) msg.get("t");
                }
                if(stime != null && stime.trim().length() > 0) {
                    Long time = Long.valueOf(stime);
                    Long localTime = System.currentTimeMillis();
                    editor.putString("stime", String.valueOf(localTime - time));
                }
                editor.putString("sid", sid);
                editor.putString("wmsid", msg.get("zuid").toString());
                editor.apply();

                String embedname = (String) msg.get("accesskey");
                String screen = (String) msg.get("screenname");
                SharedPreferences.Editor prefeditor = pref.edit();
                prefeditor.putString("screenname", screen);
                prefeditor.putString("embeduname", embedname);
                prefeditor.apply();

                messageHandler.onConnect();
            } else if (cmdID == -3) {
                synchronized (LiveChatAdapter.class) {
                    status = Status.CONNECTED;
                    isreconnect = false;
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    recvar = 0;
                }
                messageHandler.onReconnect();
            } else if (cmdID == -4) {
                synchronized (LiveChatAdapter.class) {
                    status = Status.CONNECTED;
                    isreconnect = false;
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    recvar = 0;
                }
                messageHandler.onNetworkUp();
            } else if (cmdID == -5) {
                isforcedisconnect = true;
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                recvar = 0;
                messageHandler.onDisconnect();
            } else if (cmdID == 2) {
                Hashtable msg = (Hashtable) aBuffer.get("msg");
                messageHandler.onCustomMessage(msg);
            } else if (cmdID == 12) {
                Hashtable msg = (Hashtable) aBuffer.get("msg");
                messageHandler.onTextMessage(msg);
            } else if (cmdID == 20) {
                Hashtable msg = (Hashtable) aBuffer.get("msg");
                messageHandler.onAttachmentMessage(msg);
            } else if (cmdID == 104) {
                Hashtable msg = (Hashtable) aBuffer.get("msg");
                messageHandler.onTyping(msg);
            } else if (cmdID == 105) {
                Hashtable msg = (Hashtable) aBuffer.get("msg");
                messageHandler.onIdle(msg);
            } else if (cmdID == 110) {
                Hashtable msg = (Hashtable) aBuffer.get("msg");
                messageHandler.onTextEntered(msg);
            }  else {
                Object msg = aBuffer.get("msg");
                if(msg instanceof Hashtable) {
                    messageHandler.onMessage(cmdID, (Hashtable) msg);
                }
            }
        }
    }
}
