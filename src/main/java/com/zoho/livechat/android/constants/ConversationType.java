/*
 * Names the six states a conversation can be in.
 */
package com.zoho.livechat.android.constants;

public enum ConversationType {
    CONNECTED,
    WAITING,
    OPEN,
    CLOSED,
    MISSED,
    ENDED
}
