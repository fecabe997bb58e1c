/*
 * Forwards to ApiProcessor: trackApi returns beginApiTracking's string, and logApi calls
 * endApiTracking.
 */
package com.zoho.janalytics;

public class JAnalyticsApiTracker {

    public static String trackApi(String name, String url){
        return ApiProcessor.beginApiTracking(name, url);
    }

    public static void logApi(String trackingId, String statusMessage){
        ApiProcessor.endApiTracking(trackingId, statusMessage);
    }

}
