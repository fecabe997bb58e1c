/*
 * Turns an install referrer broadcast into a tracked campaign event. The referrer string is
 * URL-decoded and split into key/value pairs, which are recorded as custom properties of the
 * "JAnalyticsCampaignData" event. Any exception in this path is swallowed, so a bad broadcast
 * records nothing.
 */
package com.zoho.janalytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Always add this Class as a receiver with the <action android:name="com.android.vending.INSTALL_REFERRER" /> in the
 * manifest file do not add this into any Activity or Application class. or else it won't work
 *
 *<code><receiver android:name=".AppInstallReferrer">
            <intent-filter>
                <action android:name="com.android.vending.INSTALL_REFERRER" />
            </intent-filter>
        </receiver></code>
 */
public class JAnalyticsInstallReferrer extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Utils.logVersion("Install Referrer Received");

        try{
            // With no extras bundle, nothing is recorded.
            Bundle b = (Bundle)intent.getExtras();
            if(b!=null){
                String referralData = b.getString("referrer");
                // A missing referrer extra makes decode throw, and the catch below ends the call
                // silently.
                referralData = URLDecoder.decode(referralData, "utf-8");
                if(referralData== null || referralData.isEmpty()){
                    return;
                }
                // Only pairs of the exact form key=value are kept, for example
                // "utm_source=a&utm_medium=b&x" gives {utm_source=a, utm_medium=b}, and "k=v=w"
                // splits into three parts and is dropped.
                String[] args = referralData.split("&");
                HashMap<String, String> referrerData = new HashMap<String, String>();
                for(String arg: args){
                    String[] value = arg.split("=");
                    if(value.length == 2){
                        referrerData.put(value[0], value[1]);
                    }
                }

                if(!referrerData.isEmpty()){
                    Utils.logVersion("Recording Campaign Data");
                    // The activity name is null, and the event is dropped if the map's text form
                    // exceeds 10000 characters.
                    JAnalyticsEvents.trackEvent("JAnalyticsCampaignData", null, referrerData);
                    Utils.logVersion(context.getApplicationContext().getClass().getCanonicalName());
                    if(context.getApplicationContext() instanceof InstallReferrerListener){
                        Utils.logVersion("Throwing referrer data callback");
                        context.getApplicationContext();
                    }
                }
            }
        }catch (Exception ignored){

        }
    }
}
