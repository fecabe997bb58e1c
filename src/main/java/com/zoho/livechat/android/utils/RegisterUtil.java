/*
 * Sends a device register or unregister request on a separate thread and records the outcome in
 * shared preferences. The caller passes the register flag and form parameters to the constructor,
 * may set the three header values, then starts the thread. run picks the endpoint from the flag
 * and posts the parameters URL-encoded. Only on HTTP 200 with a parsed "status" of "success" does
 * it set or remove the "pushstatus" preference. Any exception is logged and goes no further, so
 * the caller gets no result back.
 */
package com.zoho.livechat.android.utils;

import android.content.SharedPreferences;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

public class RegisterUtil extends Thread {
	
	public static final char PARAMETER_DELIMITER = '&';
	
	public static final char PARAMETER_EQUALS_CHAR = '=';
	
	/**
	 * True targets the register endpoint and sets "pushstatus" on success; false targets
	 * unregister and removes that preference.
	 */
	public boolean isregister;
	
	/**
	 * Form fields sent as the POST body; null produces an empty body.
	 */
	public Map<String, String> params;
	
	/**
	 * This value and the two below are each sent as a request header only when non-null.
	 */
	public String appKey;
	
	public String accessKey;
	
	public String bundleID;
	
	public RegisterUtil(boolean flag,Map<String, String> paramas) {
		this.isregister = flag;
		this.params = paramas;
	}
	
	public void setAppKey(String key){
		this.appKey = key;
	}
	
	public void setAccessKey(String key){
		this.accessKey = key;
	}
	
	public void setBundleID(String bundleID){
		this.bundleID = bundleID;
	}

    /**
     * Joins entries as name=value pairs separated by '&', URL-encoding only the values in UTF-8
     * while names go in raw; for {a="x y"} the result is "a=x+y". Pair order follows the map's key
     * iteration, and a null map gives "".
     */
    public static String createQueryStringForParameters(Map<String, String> parameters)  throws UnsupportedEncodingException {
        StringBuilder parametersAsQueryString = new StringBuilder();
        if (parameters != null) {
             boolean firstParameter = true;
             for (String parameterName : parameters.keySet()) {
                 // The delimiter goes before every pair except the first, so the string never ends
                 // with '&'.
                 if (!firstParameter) {
                     parametersAsQueryString.append(PARAMETER_DELIMITER);
                 }

                 parametersAsQueryString.append(parameterName).append(PARAMETER_EQUALS_CHAR).append(URLEncoder.encode(parameters.get(parameterName), "UTF-8"));
                 firstParameter = false;
            }
        }
        return parametersAsQueryString.toString();
    }
    
    @Override
    public void run() {
    	try {
	    	String unregurl = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/unregisterdevice.sdk";
	    	
			String regurl = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/registerdevice.sdk";
			// Both URLs are built, and the unregister one replaces the register one when the flag
			// is false.
			if(!isregister){
				regurl = unregurl;
			}
			
			URL url = new URL(regurl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			
			conn.setConnectTimeout(30000);
			if(appKey != null){
				conn.addRequestProperty("x-appkey", appKey);
			}
			if(accessKey != null){
				conn.addRequestProperty("x-accesskey", accessKey);
			}
			
			if(bundleID != null){
				conn.addRequestProperty("x-bundleid", bundleID);
			}
			conn.setReadTimeout(30000 /* milliseconds */);		
			
			String query = createQueryStringForParameters(params);
			// Fixed-length streaming needs the byte count before writing, and the body printed
			// below must match this length exactly.
			byte[] poststring = query.getBytes();
			conn.setFixedLengthStreamingMode(poststring.length);

			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");			
            PrintWriter out = new PrintWriter(conn.getOutputStream());
            out.print(query);
            out.flush();
            out.close();
			
			// getResponseCode sends the request and waits for the status; any code other than 200
			// leaves preferences untouched.
			int returnRes = conn.getResponseCode();
			
			if(returnRes == 200){
				
				InputStream responseStream = conn.getInputStream();
				StringBuffer responseStr = new StringBuffer();			
				int ch;
				// Each byte read is appended as one char.
				while ((ch = responseStream.read()) != -1) {
					responseStr.append((char) ch);
				}
				responseStream.close();
				conn.disconnect();
				
				if(responseStr.toString().trim().length() > 0){
					
					// The body must parse to a Hashtable; any other shape fails the cast and the
					// exception is logged by the catch below.
					Hashtable res =  (Hashtable) HttpDataWraper.getObject(responseStr.toString());
					
					String status = (String) res.get("status");
					
					if(status != null && status.equalsIgnoreCase("success")){
					
						SharedPreferences.Editor pref = DeviceConfig.getPreferences().edit();
						
						// Register stores "true" and saves with asynchronous apply; unregister
						// removes the key and saves with synchronous commit.
						if(isregister){
							pref.putString("pushstatus", "true");
							pref.apply();
						}
						else{
							pref.remove("pushstatus");
							pref.commit();
						}
						
					}
				
				}
			
			}
			
    	}
    	catch (Exception e) {
    		LiveChatUtil.log(e);
		}
    	
    }

}
