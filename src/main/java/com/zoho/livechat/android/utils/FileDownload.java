/*
 * Downloads one URL on its own thread into the file named fName and reports progress, completion
 * or failure to the listener FileDownloader holds for that URL. run opens the connection and
 * passes a 200 body to writeAttachtoFile, which recreates the file and pipes the bytes through
 * copyStream. Listener callbacks are posted to the application handler, and each posted task looks
 * the listener up again when it runs. The URL must stay in FileDownloader's active list for the
 * whole copy, because copyStream treats its absence as cancellation; run removes it in finally.
 */
package com.zoho.livechat.android.utils;

import android.util.Log;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.listeners.OperatorImageListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownload extends Thread {
	
	public String url=null;
	public String fName=null;
	/**
	 * Expected total bytes, used only to place the 20 progress marks; 0 turns progress reporting
	 * off.
	 */
	public long fSize;
	public OperatorImageListener imageListener=null;
	public Boolean fetchDefaultImage=false;
	
	public FileDownload(String url,String fName,long fSize)
	{
		this.url=url;
		this.fName=fName;
		this.fSize=fSize;
	}
	
	public void run()
	{
		InputStream in=null;
		HttpURLConnection connection=null;
		try
		{
			URL aUrl = new URL(url);
			connection = (HttpURLConnection)aUrl.openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setInstanceFollowRedirects(true);
			
			// Only a 200 response writes the file. Any other code reaches the image listener, and
			// a registered download listener gets failed in that case.
			if(connection.getResponseCode()==HttpURLConnection.HTTP_OK)
			{
				in=connection.getInputStream();
				writeAttachtoFile(in);
				// The file is fully written and closed by now, so onDownloadComplete is posted
				// only once the data is on disk.
				if (FileDownloader.getInstance().getListener(url)!=null)
				{
					ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
						
						@Override
						public void run() {
							try {
								FileDownloader.getInstance().getListener(url).onDownloadComplete();
								FileDownloader.getInstance().removeListener(url);
							} catch (Exception e) {
								LiveChatUtil.log(e);
							}
						}
					});
				}
			}
			else if(imageListener!=null)
			{
				// fetchDefaultImage decides whether the image listener receives the bundled
				// default operator drawable or null.
				if(fetchDefaultImage)
					imageListener.onSuccess(ZohoLiveChat.getApplicationManager().getApplication().getResources().getDrawable(R.drawable.salesiq_operator_default_light));
				else
					imageListener.onSuccess(null);
				imageListener=null;
			}
			// Throwing here reuses the catch block's failure path, e.g. a 404 with a listener
			// registered becomes IOException("HTTP 404").
			if(connection.getResponseCode()!=HttpURLConnection.HTTP_OK && FileDownloader.getInstance().getListener(url)!=null)
			{
				throw new IOException("HTTP " + connection.getResponseCode());
			}
		}
		catch(Exception e)
		{
			if(FileDownloader.getInstance().getListener(url)!=null){
				ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
					
					@Override
					public void run() {
						try {
							FileDownloader.getInstance().getListener(url).onDownloadFailed();
							FileDownloader.getInstance().removeListener(url);
						} catch (Exception e) {
							LiveChatUtil.log(e);
						}
					}
				});
				
			}
		}
		finally
		{
			// The finally block runs on every outcome, so the URL leaves the active list after
			// success, failure or cancellation, and FileDownloader can start it again.
			FileDownloader.getInstance().remove(url);
			try {
				if(in!=null)
					in.close();
			} catch (Exception e) {
				LiveChatUtil.log(e);
			}
		}
	}
	// Copies the stream and reports progress to the listener in 20 steps.
	private void copyStream(InputStream in, OutputStream out)
			throws IOException {
		byte[] buffer = new byte[4096];
		int len;
		final int progress[] = {1};
		boolean pushed = false;
		int byteprogress = 0;
		while (true) {
			len = in.read(buffer);
			if (len == -1) {
				break;
			}
			out.write(buffer, 0, len);
			if (fSize != 0) {
				byteprogress = byteprogress + len;
				final int brk = 20;
				// Falls through to the cancel check and the progress post only when the running
				// total is at or under the current mark, the mark is past 1, and that mark has not
				// been posted yet; otherwise the mark advances once the total reaches it. Example:
				// fSize 100000 gives 5000-byte marks; with 4096-byte reads the mark reaches 5 by
				// the fifth read, and the sixth read (24576, under 25000) posts 5.
				if (!(progress[0] != 1 && byteprogress <= (fSize * progress[0]) / brk && pushed == false)) {
					if(byteprogress >= (fSize * progress[0]) / brk) {
						progress[0]++;
						pushed = false;
						continue;
					}else{
						continue;
					}
				} else {
					pushed = true;
				}
			}else{
				continue;
			}
			// Checked only on reads that post progress; removing the URL from FileDownloader's
			// active list makes this throw, and writeAttachtoFile then deletes the partial file.
			if(FileDownloader.getInstance().isCancelDownload(url)){
				throw new IOException();
			}
			if(FileDownloader.getInstance().getListener(url)!=null) {
				final int current = progress[0];
				ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
					@Override
					public void run() {
						try {
							FileDownloader.getInstance().getListener(url).onProgressUpdate(current,  20);
						} catch (Exception e) {
							LiveChatUtil.log(e);
						}
					}
				});
			}
		}
		out.flush();
	}
	private void writeAttachtoFile (InputStream input) throws Exception {
		FileOutputStream fos=null;
		File file = null;
		try {
			file = ImageUtils.INSTANCE.getFileFromDisk(fName);
			// An existing file is deleted and recreated, so a download never appends to old
			// content.
			if(!file.exists()){
				file.createNewFile();
			}else{
				file.delete();
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			copyStream(input, fos);
		} catch (Exception e) {
			if(file!=null){
				file.delete();
			}
			throw new Exception(e);
		} finally {
			try {
				if (fos != null)
					fos.close();
			} catch (Exception io) {
				Log.e(DeviceConfig.getLogName(), io.getMessage());
			}
		}
	}
	public FileDownload(String url,String fName,long fSize, Boolean fetchDefaultImage, OperatorImageListener imageListener)
	{
		this.url=url;
		this.fName=fName;
		this.fSize=fSize;
		this.fetchDefaultImage = fetchDefaultImage;
		this.imageListener = imageListener;
	}
}
