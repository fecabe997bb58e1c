package com.zoho.livechat.android.messaging.wms.common.websocket;

/** What a WebSocket tells its owner: the channel opened, a text frame came, the channel closed. */
public interface WebSocketHandler {
    void onOpen();

    void onMessage(String message);

    /** With one of WebSocketV13.Status's states (CLOSED). */
    void onClose(int status);
}
