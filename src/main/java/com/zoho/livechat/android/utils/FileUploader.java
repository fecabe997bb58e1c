/*
 * Tracks which file paths are uploading and the listener for each, and starts one FileUpload
 * thread per path. The active list blocks duplicate uploads and is the cancel signal
 * FileUpload.copyStream checks before each chunk; FileUpload removes the path itself once the body
 * is sent.
 */
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.ui.listener.FileUploadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class FileUploader {
    public Map<String, FileUploadingListener> uploadlisteners = null;
    public ArrayList<String> uploadfilesmap = null;
    public static FileUploader fileUploader=null;
    public static FileUploader getInstance()
    {
        if(fileUploader==null)
            fileUploader=new FileUploader();
        return fileUploader;
    }
    public FileUploader()
    {
        uploadlisteners = Collections.synchronizedMap(new WeakHashMap<String, FileUploadingListener>());
        uploadfilesmap = new ArrayList<String>();
    }
    public void uploadFile(String filepath, SalesIQMessage message, boolean islog)
    {
        // A path already in the list is ignored, so a second call for the same file starts
        // nothing.
        if(!isAlreadyUploading(filepath))
        {
            uploadfilesmap.add(filepath);
            new FileUpload(filepath,message, islog).start();
        }
    }
    public boolean isAlreadyUploading(String filepath)
    {
        return uploadfilesmap.contains(filepath);
    }
    public void setListener(SalesIQMessage message, String filepath,FileUploadingListener fuListener)
    {
        // A listener is kept only while the path is in the active list; one set before uploadFile
        // or after the body is sent is dropped.
        if(isAlreadyUploading(filepath))
            uploadlisteners.put(filepath, fuListener);
    }
    public void remove(String filepath)
    {
        uploadfilesmap.remove(filepath);
    }
    public FileUploadingListener getListener(String filepath)
    {
        return uploadlisteners.get(filepath);
    }
    public void removeListener(String filepath){
        uploadlisteners.remove(filepath);
    }
}
