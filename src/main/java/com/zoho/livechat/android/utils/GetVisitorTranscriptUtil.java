/*
 * Fetches a chat transcript from the live chat service on a background thread and merges the
 * returned messages into local storage for the chat id. The constructor only stores the query
 * values; run() reads them to build a GET URL. If the reply is HTTP 200, the body is parsed by
 * HttpDataWraper and passed to syncMessages. Any other reply is only logged.
 */
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.TimeZone;

public class GetVisitorTranscriptUtil extends Thread
{
	public String chid;
	public String visitorid;
	public String zldt;
	public long fromtime;
	public boolean conversation;
	public GetVisitorTranscriptUtil(String chatid, String visitor_id, String uvid, long fromtime, boolean is_conversation)
	{
		chid = chatid;
		this.visitorid = visitor_id;
		this.zldt = uvid;
		this.fromtime = fromtime;
		this.conversation = is_conversation;
	}

	public void run()
	{
		InputStream inputStream = null;
		try
		{

			String annonid = DeviceConfig.getPreferences().getString("annonid", null);
			// The offset is in milliseconds, so dividing by 60000 gives minutes; for example,
			// UTC+5:30 is 19800000 ms, which gives 330.
			String urlParameters = UrlUtil.getServiceUrl()+"/"+LiveChatUtil.getScreenName()+"/getvisitortranscript.ls?tzoffset="+TimeZone.getDefault().getOffset(System.currentTimeMillis())/60000+"&uid="+annonid;

			// The conversation flag chooses between the type=mobile and conversation=true query
			// forms. It also decides whether a JSON Accept header is sent below.
			if(!conversation) {
				urlParameters += "&type=mobile";
			} else {
				urlParameters += "&conversation=true";
			}

			// Null visitor or uvid values and a zero fromtime are left out of the query entirely.
			if(visitorid != null) {
				urlParameters += "&visitorid="+visitorid;
			}

			if(zldt != null) {
				urlParameters += "&uvid="+zldt;
			}

			if(fromtime != 0) {
				urlParameters += "&ftime="+fromtime;
			}

			URL url = new URL(urlParameters);

			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(30*1000);
			urlConnection.setReadTimeout(30*1000);
			urlConnection.setInstanceFollowRedirects(true);

			if(conversation) {
				urlConnection.setRequestProperty("Accept", "application/json");
			}
			
			int responseCode = urlConnection.getResponseCode();
			String response = "";
			LiveChatUtil.log("Visitor Transcript | code : "+responseCode);
			if (responseCode == HttpURLConnection.HTTP_OK) {
				inputStream = urlConnection.getInputStream();
				BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
				String line;
				// Lines are joined without their line breaks.
				while ((line = rd.readLine()) != null) {
					response += line;
				}
				LiveChatUtil.log("Visitor Transcript | response : "+response);
				// A parsed value that is not a list throws a ClassCastException, which the catch
				// below logs.
				ArrayList messages = (ArrayList) HttpDataWraper.getObject(response);
				if(messages != null) {
					LDChatConfig.getPexUtil().syncMessages(chid, messages, false);
				}
			} else {
				// A failed request's body is only logged, and no messages are synced.
				InputStream errorStream = urlConnection.getErrorStream();
				String line2;
				BufferedReader in = new BufferedReader(new InputStreamReader(errorStream));
				while ((line2 = in.readLine()) != null) {
					response += line2;
				}
				in.close();
				LiveChatUtil.log("Visitor Transcript | response "+response);
			}
		}
		catch (Exception e)
		{
			LiveChatUtil.log(e);
		}
		finally 
		{
			try
			{
				// This closes only the success stream; the error reader is closed inline.
				if(inputStream!=null)
					inputStream.close();
			}
			catch(Exception e)
			{
				LiveChatUtil.log(e);
			}
		}
	}
}
