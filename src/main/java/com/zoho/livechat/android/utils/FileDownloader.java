/*
 * Keeps the process-wide record of which URLs are downloading and which listener each URL reports
 * to, and starts one FileDownload thread per URL. The active list both blocks duplicate downloads
 * and signals cancellation: FileDownload checks it while copying and removes its URL when done.
 */
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.listeners.OperatorImageListener;
import com.zoho.livechat.android.ui.listener.FileDownloadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class FileDownloader {
	/**
	 * Keyed by URL; the WeakHashMap holds keys weakly, so an entry may vanish once nothing else
	 * references that URL string.
	 */
	public Map<String, FileDownloadingListener> downloadlisteners=null;
	/**
	 * URLs with a running thread; a URL appears at most once because both downloadFile overloads
	 * check the list before adding.
	 */
	public ArrayList<String> downloadfilesmap = null;
	public static FileDownloader fileDownloader=null;
	public static FileDownloader getInstance()
	{
		if(fileDownloader==null)
			fileDownloader=new FileDownloader();
		return fileDownloader;
	}
	public FileDownloader()
	{
		downloadlisteners = Collections.synchronizedMap(new WeakHashMap<String, FileDownloadingListener>());
		downloadfilesmap = new ArrayList<String>();
	}
	public synchronized void downloadFile(String url,String fName,long fSize, FileDownloadingListener fdListener)
	{
		// The listener is stored even when the URL is already downloading, so a later caller
		// replaces the earlier one and receives the remaining callbacks; onDownloadStarted fires
		// only when a new thread starts.
		if(fdListener!=null)
			downloadlisteners.put(url, fdListener);
		
		if(!isAlreadyDownloading(url))
		{
			downloadfilesmap.add(url);
			new FileDownload(url,fName, fSize).start();
			if (fdListener!=null) {
				fdListener.onDownloadStarted();
			}
		}
	}
	/**
	 * True once the URL has left the active list, which happens when the thread finishes or when
	 * remove is called early to cancel it.
	 */
	public synchronized boolean isCancelDownload(String url)
	{
		if (!downloadfilesmap.contains(url)) {
			return true;
		}
		return false;
	}
	public synchronized void downloadFile(String url, String fName,long fSize, FileDownloadingListener fdListener, Boolean fetchDefault, OperatorImageListener imageListener)
	{
		if(fdListener!=null)
			downloadlisteners.put(url, fdListener);
		if(!isAlreadyDownloading(url))
		{
			downloadfilesmap.add(url);
			new FileDownload(url,fName,fSize,fetchDefault, imageListener).start();
			if (fdListener!=null) {
				fdListener.onDownloadStarted();
			}
		}
	}
	public synchronized boolean isAlreadyDownloading(String url)
	{
		return downloadfilesmap.contains(url);
	}
	public void setListener(String url,FileDownloadingListener fdListener)
	{
		downloadlisteners.put(url, fdListener);
	}
	public synchronized void remove(String url)
	{
		downloadfilesmap.remove(url);
	}
	public FileDownloadingListener getListener(String url)
	{
		return downloadlisteners.get(url);
	}
	public void removeAllListener(){
		downloadlisteners.clear();
	}
	public void removeListener(String url){
		downloadlisteners.remove(url);
	}
}
