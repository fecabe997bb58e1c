/*
 * Periodic timer job that syncs collected analytics. It runs only while the network is connected.
 * For each of events, finished screens and API records, it copies the processor's list, clears
 * that copy from the processor and hands it to SyncManager, then asks SyncManager to send pending
 * data.
 */
package com.zoho.janalytics;

import java.util.ArrayList;
import java.util.TimerTask;

class TimelyTask extends TimerTask
{

    @Override
    public void run() {
        try {
            if(Utils.isNetworkConnected()) {
                // A non-empty copy is both cleared and synced, so nothing is sent when a list is
                // empty.
                ArrayList eventsSnapped = new ArrayList<>(EventProcessor.getEvents());
                if(eventsSnapped.size() > 0) {
                    EventProcessor.clearEvents(eventsSnapped);
                    SyncManager.syncEvents(eventsSnapped);
                }
                ArrayList screenListSnapped = new ArrayList<>(ScreenProcessor.getFinishedScreens());
                if(screenListSnapped.size() > 0) {
                    ScreenProcessor.clearScreens(screenListSnapped);
                    SyncManager.syncScreens(screenListSnapped);
                }
                ArrayList apiListSnapped= new ArrayList<>(ApiProcessor.getApiList());
                if(apiListSnapped.size() > 0) {
                    ApiProcessor.clearApiList(apiListSnapped);
                    SyncManager.syncApis(apiListSnapped);
                }
                SyncManager.syncPendingData();
            }
        }catch (Exception e){
            // Catching here keeps an exception from ending the Timer thread that runs this task.
            e.printStackTrace();
        }
    }
}
