/*
 * Models an available app update and the user's three answers to it. ignoreUpdate, remindLater and
 * download each dismiss the dialog if it is showing and record a remind-later time. Each then
 * posts a message to the engine naming the action and the update ID. download also opens the app's
 * store page.
 */
package com.zoho.janalytics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

public class AppUpdate {

    private String updateId;
    /**
     * Default text; no setter is present, so it always reads this value.
     */
    private String message = "New Version is Available!";
    private String downloadUrl;
    private String releaseNotes;
    private int status = 0;
    private long timeStamp;

    public final String getUpdateId() {
        return updateId;
    }

    public final void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public final String getMessage() {
        return message;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final long getTimeStamp() {
        return timeStamp;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final String getReleaseNotes() {
        return releaseNotes;
    }

    public final void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    private static void dismissUpdateDialog() {
        // Does nothing unless the engine exists and the dialog is currently showing.
        if (Singleton.engine != null && EngineImpl.feedbackDialog != null && EngineImpl.feedbackDialog.isShowing()) {
            EngineImpl.feedbackDialog.dismiss();
        }
    }


    public final void ignoreUpdate() {
        dismissUpdateDialog();
        // Zero clears any saved remind-later time.
        PrefWrapper.saveLong(0, "update_dialog_remind_later_time");
        AppUpdate.sendUpdateMessage(Action.ignore, this.updateId);
    }


    public final void remindLater() {
        dismissUpdateDialog();
        // Stores the current time in milliseconds as the remind-later time.
        PrefWrapper.saveLong(System.currentTimeMillis(), "update_dialog_remind_later_time");
        AppUpdate.sendUpdateMessage(Action.later, this.updateId);
    }


    public final void download() {
        dismissUpdateDialog();
        PrefWrapper.saveLong(0, "update_dialog_remind_later_time");

        final String packageName = Utils.getContext().getPackageName();
        // Tries the store app first through a market URI.
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        try {
            Utils.getContext().startActivity(intent);
        } catch (Exception anfe) {
            // If no activity can open the market URI, falls back to the store's web page in a
            // browser.
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            Utils.getContext().startActivity(browserIntent);
        }

        AppUpdate.sendUpdateMessage(Action.download, this.updateId);
    }


    /**
     * Posts message code 6 with the action name and update ID. A null Singleton.engine throws
     * NullPointerException here.
     */
    private static void sendUpdateMessage(final Action action, final String updateId) {
        Message message = new Message();
        message.what = 6;
        Bundle data = new Bundle();
        data.putString("action", action.toString());
        data.putString("updateId", updateId);
        message.setData(data);
        Singleton.engine.sendMessage(message);
    }

    /**
     * The constant names are the strings sent, for example "later".
     */
    enum Action {
        download,
        later,
        ignore
    }

}
