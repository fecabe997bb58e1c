/*
 * Keeps the current user-info record in static state and forwards user updates and removals to the
 * running engine as messages. refresh loads the record through DataWrapper and sets the loaded
 * flag only when a record comes back. The getters reload only when that flag is set but the cached
 * record is null. sendUInfoUpdate and removeUInfo share one lock and send nothing when the engine
 * is absent or not running.
 */
package com.zoho.janalytics;

import android.os.Message;

class UInfoProcessor {
    static boolean isUInfoLoaded;
    private static final Object syncLock = new Object();
    static UInfo currentUInfo;

    static void refresh() {
        currentUInfo = DataWrapper.loadUInfo();
        if(currentUInfo != null) {
            isUInfoLoaded = true;
        }
    }

    static UInfo getUInfo() {
        if(isUInfoLoaded && currentUInfo == null) {
            currentUInfo = DataWrapper.loadUInfo();
        }
        return currentUInfo;
    }

    static String getUserIdString() {
        if(isUInfoLoaded && currentUInfo == null) {
            currentUInfo = DataWrapper.loadUInfo();
        }
        // With no record, callers get the text -1 instead of a user id.
        if(currentUInfo == null) { return "-1"; }
        return currentUInfo.getUserId() + "";
    }

    static void sendUInfoUpdate(String email, String uniqueId, boolean verified, String firstName, String phoneNumber, String lastName) {
        // At least one of email and unique id must hold non-blank text; for example, email null
        // and unique id of only spaces throws.
        if((email == null || email.trim().isEmpty()) && (uniqueId == null || uniqueId.trim().isEmpty())) {
            throw new IllegalArgumentException("Email Id and Unique Id, both cannot be empty.");
        }

        UInfo uInfo = new UInfo();
        // Nulls become empty strings so every text field of the sent record holds a string; the
        // user id is not set here.
        uInfo.setEmail(email==null ? "" : email);
        uInfo.setUniqueId(uniqueId==null ? "" : uniqueId);
        uInfo.setVerified(verified);
        uInfo.setFirstName(firstName==null ? "" : firstName);
        uInfo.setLastName(lastName==null ? "" : lastName);
        uInfo.setPhoneNumber(phoneNumber==null ? "" : phoneNumber);

        synchronized (syncLock) {
            if (Singleton.engine != null && Singleton.engine.isRunning) {
                // Updates are sent as code 2; removals use code 3.
                Message message = new Message();
                message.what = 2;
                message.obj = uInfo;
                Singleton.engine.sendMessage(message);
            }
        }
    }

    static void removeUInfo(String email, String uniqueId) {
        synchronized (syncLock) {
            if (Singleton.engine != null && Singleton.engine.isRunning) {
                // The cache is dropped if its email matches, or else if its unique id matches. A
                // drop also clears the loaded flag, so the getters do not reload it.
                boolean cleared = false;

                if(!cleared) {
                    if (currentUInfo != null && currentUInfo.getEmail() != null && email != null) {
                        if (currentUInfo.getEmail().equals(email)) {
                            cleared = true;
                            currentUInfo = null;
                            isUInfoLoaded = false;
                        }
                    }
                }

                if(!cleared) {
                    if (currentUInfo != null && currentUInfo.getUniqueId() != null && uniqueId != null) {
                        if (currentUInfo.getUniqueId().equals(uniqueId)) {
                            cleared = true;
                            currentUInfo = null;
                            isUInfoLoaded = false;
                        }
                    }
                }

                // The removal message is sent whether or not the cache matched, carrying the given
                // email and id, which may be null.
                UInfo uInfo = new UInfo();
                uInfo.setEmail(email);
                uInfo.setUniqueId(uniqueId);
                Message message = new Message();
                message.what = 3;
                message.obj = uInfo;
                Singleton.engine.sendMessage(message);
            }
        }
    }
}
