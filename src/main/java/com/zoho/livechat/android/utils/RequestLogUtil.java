/*
 * Captures recent logcat output and sends it in a chat as a text file attachment. requestlogstring
 * runs logcat once and returns its text split into chunks. sendLog joins those chunks and writes
 * them to a file through writeStringtoFile. It then stores a message record through CursorUtility
 * and starts the upload through FileUploader. Each stage logs and absorbs its own exceptions, so
 * sendLog does nothing visible when the log text or the written file is empty.
 */
package com.zoho.livechat.android.utils;

import android.app.Application;
import android.content.ContentResolver;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.models.SalesIQMessageBuilder;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

public class RequestLogUtil {
	
	/**
	 * A chunk is closed once it reaches 500 characters, so each chunk holds 500 characters or
	 * slightly more and ends on a line break. The remainder is added after reading, so the list
	 * always ends with one possibly empty string, even after a caught exception.
	 */
	public static ArrayList<String> requestlogstring() {
		ArrayList<String> log = new ArrayList<String>();

        StringBuilder builder = new StringBuilder();
        Process process = null;

        try {
            // -d dumps the buffer and exits, which lets the read loop end. -v time adds
            // timestamps, and -t 4000 limits output to the last 4000 lines.
            String command = "logcat -d -v time -t 4000" ;
            process = Runtime.getRuntime().exec(command);
            String pid = null;

            int myPid = android.os.Process.myPid();
            if (myPid > 0) {
                pid = Integer.toString(myPid) + "):" ;
            }

            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()),
                    8192);

            String line;
            try {
            while ((line = bufferedReader.readLine()) != null) {
                // Filtering by process id is disabled; every line is collected
                if (false) {
                    if (line.contains(pid)) {
                        builder.append(line + "\n");
                        
                        if(builder.length() >= 500){
                        	log.add(builder.toString());
                        	builder = new StringBuilder();
                        }
                       
                    }
                }
                else{
                	
                	builder.append(line + "\n");
                    if(builder.length() >= 500){
                    	log.add(builder.toString());
                    	builder = new StringBuilder();
                    }
                }
            }
            } finally {
                bufferedReader.close();
            }
        }
        catch (Exception e) {
            LiveChatUtil.log(e);
        }
        finally {
            if (process != null) {
                // destroy ends the logcat process whether reading finished or failed.
                process.destroy();
            }
        }
        log.add(builder.toString());
        return log;
	}
	
	/**
	 * msgid goes in as the builder's first argument, while the message's own msgid is set to the
	 * server timestamp as a string.
	 */
	public static void sendLog(String msgid,ArrayList<String> requestlogstring) {
		try {
			long timestamp = LDChatConfig.getServerTime();

			StringBuilder logBuilder = new StringBuilder();

			Iterator<String> it = requestlogstring.iterator();
			while(it.hasNext()){
				logBuilder.append(it.next());
			}

			// An empty joined log skips file creation and sending entirely.
			if (logBuilder.length() > 0) {
				File file = writeStringtoFile(logBuilder, ImageUtils.INSTANCE.getFileName("app_logs.txt", timestamp));

				// The size is read from disk and stays 0 if writing failed, so no message is
				// created for a failed write.
				if (file.length() > 0) {
					Application context = ZohoLiveChat.getApplicationManager().getApplication();
					ContentResolver resolver = context.getContentResolver();


					// The attachment records the MIME type text/plain, the byte size, a display
					// name, and the absolute path that the uploader reads from.
					SalesIQMessageAttachment attachment = new SalesIQMessageAttachment("text/plain", null, null, file.length(), "app_logs.txt", file.getAbsolutePath(), timestamp);
					SalesIQMessage sent_msg = new SalesIQMessageBuilder(msgid, 4, LiveChatUtil.getAnnonID(), timestamp, timestamp, ZohoLDContract.MSGSTATUS.SENDING.value())
							.setDname(LiveChatUtil.getVisitorName())
							.setMsgid(timestamp+"")
							.setAttachment(attachment)
							.createMessage();
					// The message is synced to the local store with SENDING status before the
					// upload is started.
					CursorUtility.INSTANCE.syncMessage(resolver, sent_msg);
					FileUploader.getInstance().uploadFile(file.getAbsolutePath(), sent_msg, true);
				}
			}

		}
		catch (Exception e) {
			LiveChatUtil.log(e);
		}
	}

	/**
	 * The msgid parameter here receives a file name. The writer opens in append mode, so an
	 * existing file keeps its content and gets the new text plus a newline after it. The File is
	 * returned even if writing failed.
	 */
	public static File writeStringtoFile(StringBuilder str, String msgid) {
		File file = ImageUtils.INSTANCE.getFileFromDisk(msgid);
		try {
			file.createNewFile();
			BufferedWriter buf = new BufferedWriter(new FileWriter(file, true));
			try {
				buf.append(str);
				buf.newLine();
			} finally {
				buf.close();
			}
		}
		catch (Exception e) {
			LiveChatUtil.log(e);
		}
		return file;
	}

}
