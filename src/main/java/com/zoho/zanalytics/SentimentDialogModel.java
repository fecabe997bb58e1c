/*
 * Prepares and opens the shake-for-feedback screen, and closes its dialog. Both open methods turn
 * the shared user and device detail maps into Utils.feedbackLines and join Utils.feedbackItems
 * into Utils.feedbackText. They then start SentimentActivity from the current activity with a
 * "source" extra and a "type" extra: 1 without a screenshot, 0 with one. The dismiss methods act
 * on the shared ShakeForFeedbackEngine.dialog only while it is showing. The getters resolve the
 * public resource-id fields against Utils.getContext() on each call.
 */
package com.zoho.zanalytics;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Map;

public class SentimentDialogModel extends b0.l.a {

    //SINGLETON
    public static class SingletonHelper {
        /**
         * Holder-class idiom: the shared instance is created when SingletonHelper is first loaded.
         */
        public static final SentimentDialogModel instance = new SentimentDialogModel();
    }
    //SINGLETON ENDS


    public int backgroundRes = R.color.janalytics_wite;
    /**
     * These are resource ids, not color values; a getter reads them on every call, so reassigning
     * one changes later results.
     */
    public int greyColorRes = R.color.janalytics_grey;
    public int blackColorRes = R.color.janalytics_black;
    public int titleColorRes = R.color.janalytics_black;

    /**
     * Sent to SentimentActivity as the "source" extra by both open methods.
     */
    public int sourceType = 0;

    /*Feedback Actions*/
    public void openFeedbackWithoutScreenshot() {
        try {

            // A header entry is added only when its map is non-empty. Example: userDetails
            // {name=A} and empty deviceDetails give ["HEADER:User Details\n", "\nname\nA"].
            ArrayList<String> formattedList = new ArrayList<>();
            if (Utils.userDetails.size() > 0) {
                formattedList.add("HEADER:" + "User Details\n");
            }
            for (Map.Entry<String, String> entry : Utils.userDetails.entrySet()) {
                formattedList.add("\n" + entry.getKey() + "\n" + entry.getValue());
            }
            if (Utils.deviceDetails.size() > 0) {
                formattedList.add("HEADER:" + "\nDevice Details\n");
            }
            for (Map.Entry<String, String> entry : Utils.deviceDetails.entrySet()) {
                formattedList.add("\n" + entry.getKey() + "\n" + entry.getValue());
            }
            Utils.feedbackLines = formattedList;

            StringBuilder feedbackText = new StringBuilder();
            // Each item is followed by a newline, so items "a" and "b" give "a\nb\n", and an empty
            // list gives "".
            for (int i = 0; i < Utils.feedbackItems.size(); i++) {
                feedbackText.append(Utils.feedbackItems.get(i)).append("\n");
            }
            Utils.feedbackText = feedbackText.toString();
            // Here the dialog is closed after the feedback data is built; the screenshot path
            // closes it before.
            if (ShakeForFeedbackEngine.dialog != null && ShakeForFeedbackEngine.dialog.isShowing()) {
                ShakeForFeedbackEngine.dialog.dismiss();
            }

            Intent in = new Intent(Utils.getCurrentActivity(), SentimentActivity.class);
            in.putExtra("source", sourceType);
            in.putExtra("type", 1);
            Utils.getCurrentActivity().startActivity(in);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void openFeedbackWithScreenshot() {
        try {

            // Dismissed first, so the screen capture below runs after the dialog has been closed.
            if (ShakeForFeedbackEngine.dialog != null && ShakeForFeedbackEngine.dialog.isShowing()) {
                ShakeForFeedbackEngine.dialog.dismiss();
            }

            ArrayList<String> formattedList = new ArrayList<>();
            if (Utils.userDetails.size() > 0) {
                formattedList.add("HEADER:" + "User Details\n");
            }
            for (Map.Entry<String, String> entry : Utils.userDetails.entrySet()) {
                formattedList.add("\n" + entry.getKey() + "\n" + entry.getValue());
            }
            if (Utils.deviceDetails.size() > 0) {
                formattedList.add("HEADER:" + "\nDevice Details\n");
            }
            for (Map.Entry<String, String> entry : Utils.deviceDetails.entrySet()) {
                formattedList.add("\n" + entry.getKey() + "\n" + entry.getValue());
            }
            Utils.feedbackLines = formattedList;

            StringBuilder feedbackText = new StringBuilder();
            for (int i = 0; i < Utils.feedbackItems.size(); i++) {
                feedbackText.append(Utils.feedbackItems.get(i)).append("\n");
            }
            Utils.feedbackText = feedbackText.toString();


            Bitmap bitmap = ZAnalyticsScreenCapture.captureScreen(Utils.getCurrentActivity());
            // The previously saved bitmap is cleared before the new capture is saved under
            // "bitmap" with "sff".
            PrefWrapper.clearSavedBitmap(Utils.getCurrentActivity());
            PrefWrapper.saveBitmap(bitmap, Utils.getCurrentActivity(), "bitmap", "sff");

            Intent in = new Intent(Utils.getCurrentActivity(), SentimentActivity.class);
            in.putExtra("source", sourceType);
            in.putExtra("type", 0);
            Utils.getCurrentActivity().startActivity(in);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void dismissAndNotify() {
        if (ShakeForFeedbackEngine.dialog != null && ShakeForFeedbackEngine.dialog.isShowing()) {
            // State is reset and the disable listener is notified only when the dialog is showing;
            // otherwise the call does nothing.
            ShakeForFeedback.resetState();
            if (ConfigLoaders.disableListener != null) {
                ConfigLoaders.disableListener.onDisabled();
            }
            ShakeForFeedbackEngine.dialog.dismiss();
        }
    }

    public void dismissDialog() {
        if (ShakeForFeedbackEngine.dialog != null && ShakeForFeedbackEngine.dialog.isShowing()) {
            ShakeForFeedbackEngine.dialog.dismiss();
        }
    }


    /**
     * Colors getters
     */


    public Drawable getBackgroundDrawable() {
        // Resolved through the application context each time, so a changed backgroundRes takes
        // effect on the next call.
        Resources res = Utils.getContext().getResources();
        return res.getDrawable(backgroundRes);
    }

    public int getTitleColor() {
        Resources res = Utils.getContext().getResources();
        return res.getColor(titleColorRes);
    }

    public int getGreyColor() {
        Resources res = Utils.getContext().getResources();
        return res.getColor(greyColorRes);
    }


    public int getBlackColor() {
        Resources res = Utils.getContext().getResources();
        return res.getColor(blackColorRes);
    }
}
