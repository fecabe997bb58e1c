/*
 * Runs one background pass that persists in-memory analytics and then tries to upload them. It
 * snapshots, stores and clears events, screens and API calls, then stores the current session and
 * any crash. It resets the session and, if the network is up, syncs the crash and the session.
 * Local copies are deleted only after a reply containing "success".
 */
package com.zoho.janalytics;

import java.util.ArrayList;

class AppBgJobThread extends Thread {
    private Crash crash = null;

    AppBgJobThread() {

    }

    AppBgJobThread(Crash crash) {
        this.crash = crash;
    }

    @Override
    public void run() {
        try {
            new Session();

            // Each batch is stored before it is cleared, so data leaves memory only after the
            // store call has returned.
            ArrayList<Event> events = EventProcessor.getEvents();
            DataWrapper.storeEvents(events);
            EventProcessor.clearEvents(events);

            ArrayList<Screen> screens = ScreenProcessor.getFinishedScreens();
            DataWrapper.storeScreens(screens);
            ScreenProcessor.clearScreens(screens);

            ArrayList<Api> apis = ApiProcessor.getApiList();
            DataWrapper.storeApis(apis);
            ApiProcessor.clearApiList(apis);

            // Collecting Current Session
            Session currentSession = SessionProcessor.getCurrentSession();

            // Saving current session
            int sdId = DataWrapper.storeSession(currentSession);

            // -1 means no crash was stored in this pass, which skips the crash sync.
            int crashId = -1;
            if (crash != null) {
                // Saving crash and getting the id
                crashId = DataWrapper.storeCrash(crash);
                new StringBuilder().append(crashId);
            }

            // The session object captured above is still synced below after this reset.
            SessionProcessor.resetSession();

            // Syncing the stored crash and session when the network is available
            if (Utils.isNetworkConnected()) {
                if (crashId != -1) {
                    String crashSyncResponse = SyncManager.syncCrashReport(DataWrapper.getCrashReport("" + crashId));
                    // Without a "success" reply the crash stays stored locally.
                    if (crashSyncResponse != null && crashSyncResponse.contains("success"))
                        DataWrapper.deleteCrash("" + crashId);
                }

                if (currentSession != null) {
                    String syncResponse = SyncManager.syncSession(currentSession);
                    if (syncResponse != null && syncResponse.contains("success")) {
                        DataWrapper.deleteSession(sdId);
                    }
                }

            }
        } catch (Exception ex) {
            // Any exception ends the pass, and the remaining steps are skipped for this run.
            ex.printStackTrace();
        }
    }
}
