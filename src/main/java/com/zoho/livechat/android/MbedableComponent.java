package com.zoho.livechat.android;

/**
 * This enum lets you pick the up the component your want the mbed the chat widget in to
 */
public enum MbedableComponent {

    /**
     * Chat Component
     */
    CHAT

}
