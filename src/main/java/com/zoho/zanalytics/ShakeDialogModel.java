/*
 * Drives the in-app feedback flow through the AlertDialog held in ShakeForFeedbackEngine.dialog,
 * which the dialog methods read or replace. showFeedbackDialog builds that dialog and wires the
 * ShakeDialogModel$1, $2 and $3 listeners to it. openFeedbackScreen instead captures the current
 * screen and opens ShakeForFeedbackActivity. Sending runs on SendThread, which builds a JSON
 * report and posts it through Singleton.instance.requestHandler. A few getters read colours and a
 * drawable from resources.
 */
package com.zoho.zanalytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class ShakeDialogModel {

    /**
     * ShakeDialogModel$3 copies this into each SendThread, and it is sent as feedinfo.source. It
     * stays 0 unless a caller changes it.
     */
    public  int source=0;




    public ShakeDialogModel() {

    }

    /**
     * Closes any open feedback dialog, then grabs the current activity's root view through its
     * drawing cache. The cache is copied into a Bitmap before caching is turned off.
     */
    public void openFeedbackScreen() {
       try {
           AlertDialog alertDialog = ShakeForFeedbackEngine.dialog;
           if (alertDialog != null && alertDialog.isShowing()) {
               ShakeForFeedbackEngine.dialog.dismiss();
           }
           View rootView = Utils.getCurrentActivity().getWindow().getDecorView().getRootView();
           rootView.setDrawingCacheEnabled(true);
           Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
           rootView.setDrawingCacheEnabled(false);
           // The screenshot is handed to PrefWrapper.saveBitmap under the names "bitmap" and
           // "sff".
           PrefWrapper.saveBitmap(bitmap, Utils.getCurrentActivity(), "bitmap" , "sff");

           Intent openFeddback = new Intent(Utils.getCurrentActivity(), ShakeForFeedbackActivity.class);
           // The extra "from_activity" carries the canonical class name of the screen that was
           // captured.
           openFeddback.putExtra("from_activity", Utils.getCurrentActivity().getClass().getCanonicalName());
           Utils.getCurrentActivity().startActivity(openFeddback);
       }catch (Exception e){
           // Failures, such as having no current activity, are printed, and the screen is not
           // opened.
           e.printStackTrace();
       }
    }

    /**
     * Acts only when the dialog is showing: it calls ShakeForFeedback.disable(), notifies
     * ConfigLoaders.onDisableListener if one is set, then dismisses. With a hidden or null dialog,
     * this does nothing.
     */
    public void dismissFeedbackDialog() {
        AlertDialog alertDialog = ShakeForFeedbackEngine.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            ShakeForFeedback.disable();
            ShakeForFeedbackOnDisableListener listener = ConfigLoaders.onDisableListener;
            if(listener != null) {
                listener.onDisable();
            }
            ShakeForFeedbackEngine.dialog.dismiss();
        }
    }

    /**
     * Uses the same showing check, but only dismisses.
     */
    public void dismissDialog() {
        AlertDialog alertDialog = ShakeForFeedbackEngine.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            ShakeForFeedbackEngine.dialog.dismiss();
        }
    }

    /**
     * Replaces the shared builder and dialog on every call, after dismissing any dialog still
     * showing.
     */
    public void showFeedbackDialog(){
        AlertDialog alertDialog = ShakeForFeedbackEngine.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            ShakeForFeedbackEngine.dialog.dismiss();
        }
        View feedbackView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.janalytics_feedback_dialog, null);
        ShakeForFeedbackEngine.dialogBuilder = new AlertDialog.Builder(Utils.getCurrentActivity());
        final EditText feedbackText = (EditText) feedbackView.findViewById(R.id.et_janalytics_feedback);
        View mailDetail = feedbackView.findViewById(R.id.mail_detail);
        final Switch enableId = (Switch) feedbackView.findViewById(R.id.anoyn_switch);
        TextView mName = (TextView) feedbackView.findViewById(R.id.email);
        UInfo userInfo = BasicInfo.getUserInfo();
        // The email row appears and the switch starts checked only for a non-empty address that
        // matches Patterns.EMAIL_ADDRESS. Otherwise both keep their layout defaults.
        if (userInfo != null && userInfo.getEmail() != null && !userInfo.getEmail().equals("") && Patterns.EMAIL_ADDRESS.matcher(userInfo.getEmail()).matches()) {
            mailDetail.setVisibility(View.VISIBLE);
            mName.setText(userInfo.getEmail());
            enableId.setChecked(true);
        }
        ShakeForFeedbackEngine.dialogBuilder.setView(feedbackView);
        feedbackText.addTextChangedListener(new ShakeDialogModel$1(this));


        // Send gets a null listener here, and its real handler is set on the button after show().
        // A handler given to the builder would close the dialog on every tap, even when $3 rejects
        // empty text or finds no network.
        ShakeForFeedbackEngine.dialogBuilder.setPositiveButton("Send", null);
        ShakeForFeedbackEngine.dialogBuilder.setNegativeButton("Cancel", new ShakeDialogModel$2(this));
        ShakeForFeedbackEngine.dialog = ShakeForFeedbackEngine.dialogBuilder.create();
        ShakeForFeedbackEngine.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ShakeForFeedbackEngine.dialog.show();
        // getButton returns the button only after the dialog is shown, so these two calls must
        // follow show(). Send starts disabled until ShakeDialogModel$1 sees text.
        ShakeForFeedbackEngine.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        ShakeForFeedbackEngine.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ShakeDialogModel$3(this, feedbackText, enableId, userInfo));
    }




    /**
     * Inner class, so instances are created through a ShakeDialogModel (dialogModel.new
     * SendThread). The setters must be called before start() for run() to see their values.
     */
    public class SendThread extends Thread {

        public String report;

        public String userId;

        /**
         * Sent as the "mam" header, but only on the paths that have no user id.
         */
        public String mam;

        public Activity activity;

        public int source = 0;

        public SendThread(String report, Activity activity) {
            this.report = report;
            this.activity = activity;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setUserId(String id){
            this.userId = id;
        }

        public void setMam(String mam) {
            this.mam = mam;
        }


        @Override
        public void run() {
            try {
                JSONObject threadObject = new JSONObject();

                threadObject.put("deviceinfo", BasicInfo.getDeviceInfo());

                JSONObject feedinfoSub = new JSONObject();

                // A null activity sends an empty screen name.
                feedinfoSub.put("screenname", activity != null ? activity.getClass().getCanonicalName() : "");
                feedinfoSub.put("happendat", Utils.getCurrentTime());
                feedinfoSub.put("sessionstarttime", BasicInfo.getSessionStartTime());
                feedinfoSub.put("source", source);
                feedinfoSub.put("type", 1);


                // The report is trimmed before sending. A null report leaves the key out, and an
                // all-space report sends an empty string.
                if (report != null) {
                    String trimmedReport = report.trim();
                    if (!trimmedReport.isEmpty()) {
                        feedinfoSub.put("report", trimmedReport);
                    } else {
                        feedinfoSub.put("report", "");
                    }
                }

                threadObject.put("feedinfo", feedinfoSub);
                HashMap<String,String> headers = new HashMap<>();
                headers.put("zak", Singleton.instance.getApiKey());
                // A null currentInfo throws on the next line, and the catch drops the report.
                DInfo d = DInfoProcessor.currentInfo;
                String url;
                // The URL is chosen in this order. A device id plus a user id gives the
                // user-specific feedback URL. A device id alone passes null for the user and adds
                // the mam header if one is set. No device id uses the anonymous URL plus a uuid
                // header. For example, with deviceId set, userId null and mam set, the second
                // branch runs and adds one extra header.
                if(d.getDeviceId()!=null && userId!=null){
                    url = ApiBuilder.getFeedbackUrl(d.getDeviceId(),userId);
                }else if(d.getDeviceId()!=null){
                    url = ApiBuilder.getFeedbackUrl(d.getDeviceId(),null);
                    if(mam!=null){
                        headers.put("mam",mam);
                    }
                }else {
                    url = ApiBuilder.getAnonymousFeedbackUrl();
                    headers.put("uuid",Utils.getUuid());
                    if(mam!=null){
                        headers.put("mam",mam);
                    }
                }
                // The whole JSON goes into the query string, URL-encoded as UTF-8 after an '&'.
                // The request body is a JSONRequest built from an empty string.
                url = url +"&feedinfo=" + URLEncoder.encode(threadObject.toString(),"utf-8");
                JSONRequest json = new JSONRequest("");
                Singleton.instance.requestHandler.sendRequest(url, "POST", json, headers, Singleton.instance.requestCallback);
            } catch (Exception e) {
                // Failures are only printed; nothing is retried.
                e.printStackTrace();
            }
        }
    }

    /**
     * These getters resolve resources through Utils.getContext() on every call. This one loads a
     * colour resource as a Drawable.
     */
    public Drawable getWhiteDrawable() {
        return Utils.getContext().getResources().getDrawable(R.color.janalytics_wite);
    }

    public int getGreenColor() {
        return Utils.getContext().getResources().getColor(R.color.janalytics_green);
    }

    public int getGreyColor() {
        return Utils.getContext().getResources().getColor(R.color.janalytics_grey);
    }

    public int getBlackColor() {
        return Utils.getContext().getResources().getColor(R.color.janalytics_black);
    }

}
