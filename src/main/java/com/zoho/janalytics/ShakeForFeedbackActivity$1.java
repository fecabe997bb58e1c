/*
 * Builds a feedback report and uploads it with the saved screenshot. The JSON holds device info, a
 * feedinfo object (the originating screen name, a timestamp and the typed message) and the user's
 * email and id. It is URL-encoded into the query string, and the screenshot bitmap becomes the
 * request body.
 */
package com.zoho.janalytics;

import java.net.URLEncoder;

import org.json.JSONObject;

class ShakeForFeedbackActivity$1 implements Runnable {

    final ShakeForFeedbackActivity activity;
    final String message;

    ShakeForFeedbackActivity$1(ShakeForFeedbackActivity activity, String message) {
        this.activity=activity;
        this.message=message;
    }

    @Override
    public void run() {
        try {

            JSONObject device = new JSONObject();

            device.put("deviceinfo", BasicInfo.getDeviceInfo());

            JSONObject feedInfo = new JSONObject();

            feedInfo.put("screenname", activity.fromActivity != null ? activity.fromActivity : "");

            feedInfo.put("happendat", Utils.getCurrentTimeMillis());

            if (message != null) {
                feedInfo.put("report", message);
            } else {
                feedInfo.put("report", ""); //No i18n
            }

            device.put("feedinfo", feedInfo);

            if(BasicInfo.getUserInfo() != null) {
                device.put("emailid", BasicInfo.getUserInfo().getEmail() != null ? BasicInfo.getUserInfo().getEmail() : "");
                // A present user with a null or blank unique id, such as "   ", is sent as the
                // string "0"; with no user at all, zuid is the number 0.
                device.put("zuid", BasicInfo.getUserInfo().getUniqueId() != null && !BasicInfo.getUserInfo().getUniqueId().trim().equals("") ? BasicInfo.getUserInfo().getUniqueId() : "0");
            }else{
                device.put("emailid", "");
                device.put("zuid", 0L);
            }

            String url = ApiBuilder.getAddFeedbackUrl()+"&feedinfo="+ URLEncoder.encode(device.toString(),"utf-8");

            ImageRequest data = new ImageRequest(PrefWrapper.loadBitmap(Utils.getContext(),"bitmap", "sff"));
            // Finishing comes before the upload, so the screen closes whatever the request
            // returns.
            activity.finish();

            Singleton.engine.networkStack.executeRequest(url, "POST", data,Singleton.engine.lastScreenName); //No i18n
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
