/*
 * Background jobs for crash storage, user updates and removal, app start-up and anonymity sync.
 * Each constant is a singleton, and a caller sets its object field before running it, so that
 * input is shared by all uses of the constant. run picks a branch by ordinal. Branches update both
 * the stored records through DataWrapper and the in-memory state in UInfoProcessor, and some call
 * the remote APIs through UserUtils or ApiEngine.
 */
package com.zoho.zanalytics;

import android.app.Application;

import org.json.JSONObject;

public enum LPRunner implements Runnable {

    NON_FATAL,
    UPDATE_USER,
    REMOVE_USER,
    INIT_APP,
    USER_OPT_IN_OR_OUT;

    /**
     * Used on USER_OPT_IN_OR_OUT to hold the last anonymity value pushed. Setting it to null makes
     * the next opt run push again.
     */
    public Boolean isAnonymous;
    public Object object;

    @Override
    public void run() {
        // Cases follow the declaration order of the constants, so reordering the constants changes
        // which branch runs.
        switch (ordinal()) {
            case 0: {
                DataWrapper.addNonFatal((Crash) object);
            }
            break;
            case 1: {
                UInfo uinfoObj = (UInfo) object;
                UInfo dbu = DataWrapper.isUInfoExist(uinfoObj);

                // For a known user, the incoming flags are copied onto the stored record, which
                // becomes current. isAnonymous is reset when that record is a different object
                // from the current user.
                if (dbu != null) {
                    dbu.setAnonymous(uinfoObj.getAnonymous());
                    dbu.setDontSend(uinfoObj.getDontSend());
                    dbu.setSendCrash(uinfoObj.getSendCrash());
                    DataWrapper.switchUser(dbu);
                    if (dbu != UInfoProcessor.uInfo) {
                        USER_OPT_IN_OR_OUT.isAnonymous = null;
                    }
                    UInfoProcessor.uInfo = dbu;
                    UInfoProcessor.isUserAvailable = true;
                    int indexAll = -1;
                    // The loop keeps the last index equal to the incoming user. That entry is
                    // dropped and the stored record is appended at the end.
                    for (int i = 0; i < UInfoProcessor.allUInfo.size(); i++) {
                        if (uinfoObj.equals(UInfoProcessor.allUInfo.get(i))) {
                            indexAll = i;
                        }
                    }
                    if (indexAll != -1) {
                        UInfoProcessor.allUInfo.remove(indexAll);
                        UInfoProcessor.allUInfo.add(dbu);
                    }

                } else {
                    // For a new user, the local id comes from addUInfo and the user is appended to
                    // allUInfo. It becomes current only when isCurrent is true.
                    USER_OPT_IN_OR_OUT.isAnonymous = null;
                    uinfoObj.setLocalId(DataWrapper.addUInfo(uinfoObj));
                    DataWrapper.switchUser(uinfoObj);
                    UInfoProcessor.allUInfo.add(uinfoObj);

                    if (uinfoObj.isCurrent()) {
                        UInfoProcessor.uInfo = uinfoObj;
                        UInfoProcessor.isUserAvailable = true;
                    }

                    // This reads the current user, which is the new one only when isCurrent held.
                    // That user is added remotely if it has no jpId and its email passes the "mam"
                    // check.
                    if ((UInfoProcessor.uInfo.getJpId() == null || UInfoProcessor.uInfo.getJpId().isEmpty()) && Validator.INSTANCE.validate("mam", UInfoProcessor.uInfo.getEmailId())) {
                        UserUtils.addUser(UInfoProcessor.uInfo);
                    }

                    // Brings the engine's status in line with ZAnalytics.isEnabled, changing it
                    // only when they differ.
                    if (ZAnalytics.isEnabled()) {
                        if (Singleton.engine != null && !Singleton.engine.status) {
                            Singleton.engine.setEnabled((Application) Utils.getContext(), true);
                        }
                    } else {
                        if (Singleton.engine != null && Singleton.engine.status) {
                            Singleton.engine.setEnabled((Application) Utils.getContext(), false);
                        }
                    }

                }
            }
            break;
            case 2: {
                // remove user
                USER_OPT_IN_OR_OUT.isAnonymous = null;
                // Stats are backed up and the local record removed before the synced status is
                // read by email.
                UInfoProcessor.backupStats();
                UInfo uinfo = (UInfo) object;
                DataWrapper.removeUser(uinfo.getEmailId());
                String isSynced = DataWrapper.getSyncedStatus(uinfo.getEmailId());
                if (uinfo.getJpId() == null || uinfo.getJpId().isEmpty()) {
                    UserUtils.addUser(uinfo);
                }

                // Example: with isSynced "false" and dontSend "false", the opt status is pushed
                // first and the remote removal happens only if that succeeds. Any other
                // combination removes at once.
                if (isSynced != null && isSynced.equals("false") && (uinfo.getDontSend().equals("false") || uinfo.getSendCrash().equals("true"))) {
                    if (UserUtils.updateUserOptStatus(uinfo)) {
                        UserUtils.removeUser(uinfo);
                    }
                } else {
                    UserUtils.removeUser(uinfo);
                }
            }
            break;
            case 3: {
                try {
                    DInfoProcessor.getDInfoId();
                    UInfoProcessor.setUInfoOnInit();
                    // The device is sent only when it has no jpId and its body validates. With
                    // more than one device-info record it is updated, otherwise registered. A
                    // successful response's "data" is saved as jpId in storage and in memory.
                    if (DInfoProcessor.dInfoObj.getJpId() == null || DInfoProcessor.dInfoObj.getJpId().equals("")) {
                        if (Validator.INSTANCE.validate("deviceBody", DInfoProcessor.getDInfoJson().toString())) {
                            String resultObj;
                            if (DInfoProcessor.totalDeviceInfoCount > 1) {
                                resultObj = ApiEngine.INSTANCE.updateDevice();
                            } else {
                                resultObj = ApiEngine.INSTANCE.registerDevice();
                            }
                            if (resultObj != null) {
                                JSONObject jsonObject = new JSONObject(resultObj);
                                if (Validator.INSTANCE.isSuccessfulResponse(jsonObject)) {
                                    String jpid = jsonObject.getString("data");
                                    DataWrapper.updateJpId(DInfoProcessor.getDInfoId() + "", jpid);
                                    DInfoProcessor.dInfoObj.setJpId(jpid);
                                }
                            }
                        }
                    }
                    // Re-applies disable at start-up when analytics is off.
                    if (!ZAnalytics.isEnabled()) {
                        ZAnalytics.disable((Application) Utils.getContext());
                    }
                } catch (Exception ex) {
                    Utils.printErrorLog(ex);
                }
            }
            break;
            case 4: {

                // Boolean.valueOf returns the shared TRUE or FALSE instance, so != compares values
                // here, and a null isAnonymous always differs. Example: stored anonymity true and
                // isAnonymous null, so it is set to TRUE and pushed.
                if (USER_OPT_IN_OR_OUT.isAnonymous != Boolean.valueOf(UInfoProcessor.getUInfo().getAnonymous())) {
                    USER_OPT_IN_OR_OUT.isAnonymous = Boolean.valueOf(UInfoProcessor.getUInfo().getAnonymous());
                    DataWrapper.setAnonymity(UInfoProcessor.getUInfo().getEmailId(), UInfoProcessor.getUInfo().getAnonymous());
                    UserUtils.updateUserOptStatus(UInfoProcessor.getUInfo());
                }
            }
            // Case 4 has no break and runs into this empty default.
            default: {
                //Do Nothing
            }
        }
    }
}
