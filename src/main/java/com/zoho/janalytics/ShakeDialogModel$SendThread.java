/*
 * Background thread that posts one feedback report. It builds a JSON payload of device info, a
 * feedinfo object holding the screen class name, time and trimmed report, and the user's email and
 * zuid. The payload is URL-encoded as UTF-8 into the feedinfo query parameter of the add-feedback
 * URL and sent as a POST through the engine's network stack. Failures are only printed.
 */
package com.zoho.janalytics;

import android.app.Activity;

import java.net.URLEncoder;

import org.json.JSONObject;

class ShakeDialogModel$SendThread
  extends Thread
{
  final ShakeDialogModel model;
  String message;
  Activity activity;
  
  ShakeDialogModel$SendThread(ShakeDialogModel paramShakeDialogModel, String message, Activity paramActivity)
  {
    super();
    this.model = paramShakeDialogModel;
    this.message = message;
    this.activity = paramActivity;
  }
  
  @Override
  public void run()
  {
    try
    {
      JSONObject localJSONObject1 = new JSONObject();
      localJSONObject1.put("deviceinfo", BasicInfo.getDeviceInfo());
      JSONObject localJSONObject2 = new JSONObject();
      localJSONObject2.put("screenname", this.activity != null ? this.activity.getClass().getCanonicalName() : "");
      localJSONObject2.put("happendat", Utils.getCurrentTimeMillis());
      // A null message leaves report out of feedinfo, while text that trims to empty stores an
      // empty string.
      if (this.message != null)
      {
        String str2 = this.message.trim();
        if (!str2.isEmpty()) {
          localJSONObject2.put("report", str2);
        } else {
          localJSONObject2.put("report", "");
        }
      }
      localJSONObject1.put("feedinfo", localJSONObject2);
      if (BasicInfo.getUserInfo() != null)
      {
        String str1 = BasicInfo.getUserInfo().getEmailId() == null ? "" : BasicInfo.getUserInfo().getEmailId();
        localJSONObject1.put("emailid", str1);
        // A null or blank zuid becomes the string "0" here, whereas the no-user branch below
        // stores the number 0.
        str1 = (BasicInfo.getUserInfo().getZuid() != null) && (!BasicInfo.getUserInfo().getZuid().trim().equals("")) ? BasicInfo.getUserInfo().getZuid() : "0";
        localJSONObject1.put("zuid", str1);
      }
      else
      {
        localJSONObject1.put("emailid", "");
        localJSONObject1.put("zuid", 0L);
      }
      String str3 = ApiBuilder.getAddFeedbackUrl() + "&feedinfo=" + URLEncoder.encode(localJSONObject1.toString(), "utf-8");
      JSONRequest localJSONRequest = new JSONRequest("");
      Singleton.engine.networkStack.sendRequest(str3, "POST", localJSONRequest, Singleton.engine.lastScreenName);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
