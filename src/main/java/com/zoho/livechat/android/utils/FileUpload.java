/*
 * Uploads one local file as a hand-built multipart/form-data POST over a raw socket, then sets the
 * chat message's status from the server's reply. run calls doConnect to open the streams,
 * addHeaders to send the request line and headers with a precomputed Content-Length, and addParam
 * to stream the form fields and the file; each step needs the streams or the contentType set by
 * the step before. getParamLength and getFileLength must count exactly the bytes that writeParam,
 * writeFile and copyStream send. A good reply marks the message SENT unless it is already
 * DELIVERED; a bad reply or any exception goes through updateError.
 */
package com.zoho.livechat.android.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.messaging.wms.common.exception.WMSCommunicationException;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URI;
import java.nio.Buffer;
import java.nio.CharBuffer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class FileUpload extends Thread {
	public static final String LINE_FEED = "\r\n";
	public String serparam = new StringBuilder("LiveDesk/1.1(").append(DeviceConfig.getProduct().trim()).append(";").append(DeviceConfig.getOSVersion().trim()).append(")").toString();
	/**
	 * Multipart boundary derived from the creation time; its length enters every Content-Length
	 * term, so it must stay fixed between addHeaders and the body writes.
	 */
	public String boundary = new StringBuilder("SwA").append(Long.toString(System.currentTimeMillis())).append("SwA").toString();
	public String filepath = null;
	public SalesIQMessageAttachment messageMeta=null;
	public SalesIQMessage message = null;
	/**
	 * Holds the request line and headers; all of them must fit in 1024 chars, since a put beyond
	 * the capacity throws BufferOverflowException.
	 */
	public CharBuffer headerBuffer = CharBuffer.allocate(1024);
	public String contentType = null;
	public FileInputStream fis = null;
	public boolean islog = false;
	public Socket socket=null;
	public InputStream in =null;
	public OutputStream out=null;
	/**
	 * Set by updateError; run checks it so that a failed reply never marks the message SENT.
	 */
	public boolean error = false;
	public FileUpload(String filepath,SalesIQMessage message, boolean islog) {

		this.filepath=filepath;
		this.message=message;
		this.islog=islog;
		messageMeta=message.getAttachmentInfo();
	}
	public void run(){
		try {
			doConnect();
			addHeaders();
			addParam();

			// The whole body has been written by now, so the path leaves FileUploader's active
			// list and its listener is dropped before the reply is read.
			FileUploader.getInstance().remove(filepath);
			if(FileUploader.getInstance().getListener(filepath)!=null){
				FileUploader.getInstance().removeListener(filepath);
			}
			StringBuffer buf = new StringBuffer();
			// Reads until the server closes the stream. The request asks the server to close the
			// connection after responding.
			while(true){
				int k=in.read();
				if(k<0)
					break;
				buf.append((char)k);
			}
			if(buf.length() == 0){
				updateError();
			}
			// The status code sits at chars 9 to 11 of the status line, e.g. "HTTP/1.1 200 OK"
			// gives "200"; a 200 whose body names fileupload.operation_not_allowed or maxfilesize
			// still counts as a failure.
			if(!buf.substring(9,12).equals("200")){
				updateError();
			}
			else if(buf.substring(9,12).equals("200") && (buf.toString().contains("fileupload.operation_not_allowed") || buf.toString().contains("maxfilesize"))){
				updateError();
			}
			// Reads the stored copy of the message, so a DELIVERED status set elsewhere during the
			// upload is not overwritten with SENT.
			if(!error && LiveChatUtil.getMessage(message.getMsgid()).getStatus()!=ZohoLDContract.MSGSTATUS.DELIVERED.value()){
				message.setStatus(ZohoLDContract.MSGSTATUS.SENT.value());
				CursorUtility.INSTANCE.syncMessage(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), message);
				Intent in = new Intent("receivelivechat");
				in.putExtra("message", "refreshchat");
				in.putExtra("chid", message.getChid());
				LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(in);
			}
		}
		catch (Exception e) {
			// Any exception from connecting, writing, cancellation or reading the reply ends here
			// as a failed upload.
			LiveChatUtil.log(e);
			updateError();
		} finally{
			closeStream();
		}
	}
	private void updateError(){
		error=true;
		// Only a message that is not yet DELIVERED or SENT is marked FAILURE, so a late error
		// cannot undo a confirmed send; the refresh broadcast is sent in every case.
		if(message.getStatus()!=ZohoLDContract.MSGSTATUS.DELIVERED.value() && message.getStatus()!=ZohoLDContract.MSGSTATUS.SENT.value()){
			message.setStatus(ZohoLDContract.MSGSTATUS.FAILURE.value());
			CursorUtility.INSTANCE.syncMessage(ZohoLiveChat.getApplicationManager().getApplication().getContentResolver(), message);
		}
		Intent in = new Intent("receivelivechat");
		in.putExtra("message", "refreshchat");
		in.putExtra("chid", message.getChid());
		LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(in);
	}
	private void addParam() throws Exception {
		// Adding or removing a field here needs the same change in getTotalBodyLength, or the
		// Content-Length already sent will not match the body.
		writeParam ("sender", message.getSender(), out, boundary);
		writeParam ("chid", message.getChid(), out, boundary);
		writeParam ("mod", "att", out, boundary);
		writeParam ("msgid", message.getMsgid(), out, boundary);
		writeParam("sid", LiveChatUtil.getSID(), out, boundary);
		// getTotalBodyLength counts this field under the same islog condition.
		if(islog)
			writeParam ("filetype", "applogs", out, boundary);
		writeParam ("visitorid", LiveChatUtil.getVisitorID(message.getChid()), out, boundary);
		writeParam ("dname",message.getDname(), out, boundary);
		File uploadFile = new File(filepath);
		fis = new FileInputStream(uploadFile);
		// The file part goes last because copyStream writes the closing boundary right after the
		// file bytes.
		writeFile ((int)uploadFile.length(), messageMeta.getfName().replace(' ', '_'), fis, out, boundary, contentType);
	}
	private void closeStream(){
		try {
			if (in != null){
				in.close();
				in=null;
			}
			if (fis != null){
				fis.close();
				fis = null;
			}
			if (out != null){
				out.close();
				out = null;
			}
			if (socket != null){
				socket.close();
			}
		}
		catch (Exception io) {
			LiveChatUtil.log(io);
		}
	}
	private void addHeaders() throws WMSCommunicationException, UnsupportedEncodingException {
		((Buffer) headerBuffer).clear();
		String header = new StringBuilder()
				.append("\r\nPOST /").append(LiveChatUtil.getScreenName()).append("/upload.ls")
				.append(" HTTP/1.1")
				.append(LINE_FEED).toString();
		headerBuffer.put(header);
		appendHeaderValue("Host", UrlUtil.getServerDomain());
		appendHeaderValue("Connection", "close");
		File uploadFile = new File(filepath);
		// Must run before Content-Length is computed, since getFileLength counts the Content-Type
		// line from this value; when the name has no known type it is null, and both that count
		// and writeFile use the text "null".
		contentType = HttpsURLConnection.getFileNameMap().getContentTypeFor(uploadFile.getName());
		// Content-Length = file size + the lengths of the precomputed parts. Values and the file
		// name are counted in encoded bytes, as they are written. The
		// param order differs from addParam, but the sum is the same.
		appendHeaderValue("Content-Length", String.valueOf((int)(uploadFile.length()+ getTotalBodyLength())));
		appendHeaderValue("Origin", UrlUtil.getServiceUrl());
		appendHeaderValue("Content-Type", new StringBuilder("multipart/form-data; boundary=").append(boundary).toString());
		appendHeaderValue("user-agent", serparam);
		headerBuffer.put(LINE_FEED);
		((Buffer) headerBuffer).flip();
		byte abyte0[] = headerBuffer.toString().getBytes("UTF-8");
		writeBytes(abyte0);
	}
	private void appendHeaderValue(final String key, final String value) {
		headerBuffer.put(key);
		headerBuffer.put(": ");
		headerBuffer.put(value);
		headerBuffer.put(LINE_FEED);
	}

	private void writeBytes(final byte input[]) throws WMSCommunicationException {
		try {
			out.write(input);
			out.flush();
		} catch(IOException ioe) {
			throw new WMSCommunicationException("IOException on write");
		}
	}
	private void doConnect() throws Exception {
		try{
			String url = UrlUtil.getServiceUrl()+"/"+LiveChatUtil.getScreenName()+"/upload.ls";
			URI aur=new URI(url);
			String host = aur.getHost();
			// HTTPS always connects on port 443; init with nulls uses the platform's default key
			// and trust managers. A raw SSLSocket does not check the host name, so the default
			// HttpsURLConnection verifier checks it against the session after the handshake.
			if (aur.getScheme().equalsIgnoreCase("https")){
				SSLContext sc = SSLContext.getInstance("TLS");
				sc.init(null, null, null);
				SSLSocketFactory factory = sc.getSocketFactory();
				SSLSocket sslSocket = (SSLSocket) factory.createSocket(host,443);
				sslSocket.startHandshake();
				if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.getSession())) {
					sslSocket.close();
					throw new SSLPeerUnverifiedException("Hostname verification failed for " + host);
				}
				socket = sslSocket;
			}
			else{
				// getPort returns -1 when the URL has no port, which selects 80.
				int port = (aur.getPort()<=0)?80:aur.getPort();
				socket = new Socket(host,port);
			}
			in = socket.getInputStream();
			out = socket.getOutputStream();
		}
		catch(Exception e){
			// Connect failures are rethrown with their message only, and run treats them as a
			// failed upload.
			throw new Exception("Exception : "+e.getMessage());
		}
	}
	// Writes the file and reports progress to the listener in 20 steps.
	private void copyStream(int filesz, FileInputStream in, OutputStream out) throws Exception {
		byte[] buffer = new byte[4096];
		int len;
		final int progress[] = {1};
		boolean pushed=false;
		int byteprogress=0;
		while ((len = in.read(buffer)) != -1) {
			// Checked before each chunk: removing the path from FileUploader's active list cancels
			// the upload, and run then marks the message failed.
			if(!FileUploader.getInstance().isAlreadyUploading(filepath)) throw new Exception("upload cancelled");
			out.write(buffer, 0, len);
			out.flush();
			if (filesz != 0){
				byteprogress= byteprogress+len;
				final int brk = 20;
				// Posts progress only when the running total is at or under the current mark, the
				// mark is past 1 and that mark has not been posted; otherwise the mark advances
				// once the total reaches it. Example: filesz 100000 gives 5000-byte marks; with
				// 4096-byte reads the sixth read (24576, under 25000) posts 5.
				if((progress[0]!=1 && byteprogress <= (filesz*progress[0])/brk) && pushed==false){
					pushed=true;
				}else if(byteprogress >= (filesz*progress[0])/brk){
					progress[0]++;
					pushed=false;
					continue;
				}else{
					continue;
				}
			}else{
				continue;
			}
			if(FileUploader.getInstance().getListener(filepath)!=null) {
				final int current = progress[0];
				ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
					@Override
					public void run() {
						try {
							// Looked up again because run may drop the listener before this task
							// runs; callback failures are ignored.
							if(FileUploader.getInstance().getListener(filepath)!=null) {
								FileUploader.getInstance().getListener(filepath).onProgressUpdate(current, 20);
							}
						}
						catch (Exception e) {
						}
					}
				});
			}
		}
		// This trailing CRLF and the closing boundary are counted by getFileLength, not by the
		// file size.
		out.write(LINE_FEED.getBytes());
		out.write(("--" + boundary + "--").getBytes());
		out.flush();
	}
	/**
	 * Mirrors writeParam byte for byte. Example for mod=att with a boundary of B chars: B+4 for
	 * the boundary line, 43 for the disposition line, 39 and 33 for the two header lines, 2 for
	 * the blank line, 3 for the value and 2 for its CRLF, B+126 in all.
	 */
	private int getParamLength(String attribute,String value,String boundary){
		int len = 0;
		String temp = "--" + boundary + LINE_FEED;
		len = len + temp.length();
		temp = "content-disposition:form-data; name=\"" + attribute + "\"" + LINE_FEED;
		len = len + temp.length();
		len = len + "Content-Type:text/plain;charset=UTF-8".length() + LINE_FEED.length();
		len = len + "Content-Transfer-Encoding: 8bit".length() + LINE_FEED.length();
		len = len + LINE_FEED.length();
		len = len + value.getBytes().length;
		len = len + LINE_FEED.length();
		return len;
	}

	/**
	 * Counts the file part's headers plus the CRLF and closing boundary that copyStream writes
	 * after the file; the file bytes themselves are added in addHeaders.
	 */
	private int getFileLength(String fName,String boundary,String contentType){
		int len = 0;
		String temp = "--" + boundary + LINE_FEED;
		len = len + temp.length();
		temp = new StringBuilder().append("content-disposition:form-data;name=\"").append("file1").append("\";filename=\"").append(fName).append("\"")
				.append(LINE_FEED).toString();
		len = len + temp.getBytes().length;
		len = len + "Content-Transfer-Encoding: binary".length() + LINE_FEED.length();
		len = len + ("Content-Type:"+contentType).length() + LINE_FEED.length();
		len = len + LINE_FEED.length();
		len = len + LINE_FEED.length();
		len = len + ("--" + boundary + "--").length();
		return len;
	}
	private int getTotalBodyLength(){
		int len = 0;
		len = len + getParamLength ("sender", message.getSender(), boundary);
		len = len + getParamLength ("chid", message.getChid(), boundary);
		len = len + getParamLength("mod", "att", boundary);
		len = len + getParamLength ("msgid", message.getMsgid(), boundary);
		if(islog)
			len = len + getParamLength ("filetype", "applogs", boundary);
		len = len + getParamLength("sid", LiveChatUtil.getSID(), boundary);
		len = len + getParamLength ("visitorid", LiveChatUtil.getVisitorID(message.getChid()), boundary);
		len = len + getParamLength ("dname", message.getDname(), boundary);
		len = len + getFileLength (messageMeta.getfName().replace(' ', '_'), boundary, contentType);
		return len;
	}
	private void writeParam(String name,String value,OutputStream out,String boundary) throws IOException{
		StringBuilder sb = new StringBuilder();
		sb.append("--").append(boundary).append(LINE_FEED);
		out.write(sb.toString().getBytes());
		sb = new StringBuilder();
		sb.append("content-disposition:form-data; name=\"").append(name).append("\"").append(LINE_FEED);
		out.write(sb.toString().getBytes());
		byte b[] = "Content-Type:text/plain;charset=UTF-8".getBytes();
		out.write(b);
		out.write(LINE_FEED.getBytes());
		b = "Content-Transfer-Encoding: 8bit".getBytes();
		out.write(b);
		out.write(LINE_FEED.getBytes());
		out.write(LINE_FEED.getBytes());
		out.write(value.getBytes());
		out.write(LINE_FEED.getBytes());
		out.flush();
	}
	private void writeFile (int filesz, String fName, FileInputStream in, OutputStream out, String boundary, String contentType) throws Exception{
		StringBuilder sb = new StringBuilder();
		sb.append("--").append(boundary).append(LINE_FEED);
		out.write(sb.toString().getBytes());
		sb = new StringBuilder();
		sb.append("content-disposition:form-data;name=\"").append("file1").append("\";filename=\"").append(fName).append("\"")
		.append(LINE_FEED);
		out.write(sb.toString().getBytes());
		out.write("Content-Transfer-Encoding: binary".getBytes());
		out.write(LINE_FEED.getBytes());
		out.write(("Content-Type:"+contentType).getBytes());
		out.write(LINE_FEED.getBytes());
		out.write(LINE_FEED.getBytes());
		copyStream(filesz, in, out);
	}
}
