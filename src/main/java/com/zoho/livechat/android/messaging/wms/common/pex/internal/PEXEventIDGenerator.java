package com.zoho.livechat.android.messaging.wms.common.pex.internal;

import java.util.UUID;

/** Ids of realtime events: random, so replies can be matched to their request. */
public class PEXEventIDGenerator {
    public static String getRandomId() {
        return UUID.randomUUID().toString();
    }
}
