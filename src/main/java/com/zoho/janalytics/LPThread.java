/*
 * Runs a background looper whose handler acts on numbered messages: saving crashes, merging user
 * info, startup loading, checking for app updates and reporting update actions. Other classes post
 * Message objects with a code in what and a payload in obj or the data bundle. Results go to
 * DataWrapper storage and to static state in UInfoProcessor.
 */
package com.zoho.janalytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import org.json.JSONObject;

class LPThread extends HandlerThread{
    Handler handler;

    // The given priority is ignored, the thread always runs with priority 1
    LPThread(String name, int priority){
        super(name, 1);
    }

    @Override
    protected void onLooperPrepared() {
        // The handler is created on this thread once its looper exists, so the field stays null
        // until then.
        handler = new Handler(getLooper())
        {
            @Override
            public void handleMessage(Message message) {
                switch (message.what){
                    // Code 1 carries a Crash, such as the one built by
                    // NonFatalProcessor.reportNonFatal, and stores it.
                    case 1:{
                        if(message.obj != null && message.obj instanceof Crash){
                            DataWrapper.saveCrash((Crash)message.obj);
                        }
                    }break;
                    case 2:{
                        // Code 2 checks storage for a matching user record. If one exists, it is
                        // saved and becomes the current user at once. Otherwise the new record
                        // gets a user id and is saved, but it becomes current only if it is
                        // verified.
                        if(message.obj != null && message.obj instanceof UInfo){
                            UInfo tempUInfo = (UInfo) message.obj;
                            UInfo storedUInfo = DataWrapper.getStoredUInfo(tempUInfo);
                            if(storedUInfo != null){
                                DataWrapper.saveUInfo(storedUInfo);
                                UInfoProcessor.currentUInfo = storedUInfo;
                                UInfoProcessor.isUInfoLoaded = true;
                            }
                            else{
                                String zuid = DataWrapper.getUserId(tempUInfo);
                                tempUInfo.setUserId(zuid);
                                DataWrapper.saveUInfo(tempUInfo);
                                if(tempUInfo.isVerified()){
                                    UInfoProcessor.currentUInfo = tempUInfo;
                                    UInfoProcessor.isUInfoLoaded = true;
                                }
                            }
                        }
                    } break;
                    case 3:{
                        // Code 3 updates the stored link between the record's email and its unique
                        // id.
                        if(message.obj != null && message.obj instanceof UInfo){
                            UInfo tempUInfo = (UInfo) message.obj;
                            DataWrapper.updateLinkedInfo(tempUInfo.getEmail(), tempUInfo.getUniqueId());
                        }
                    }break;
                    // Code 4 loads the cached device id and refreshes user info, then enables sync
                    // when the "janal_config_sync_adapter" config is on.
                    case 4:{
                        try {
                            DInfoProcessor.getCachedId();
                            UInfoProcessor.refresh();

                            if(ConfigLoaders.isConfigEnabled("janal_config_sync_adapter")){
                                Sync.enableSync();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }break;
                    case 5: {
                        try {
                            // Code 5 runs only when cached device JSON exists, which it sends to
                            // the update-info URL.
                            if (DInfoProcessor.getCachedJson() != null) {
                                JSONRequest data = new JSONRequest(DInfoProcessor.getCachedJson().toString());
                                String result = Singleton.engine.networkStack.sendRequest(ApiBuilder.getUpdateInfoUrl(), "POST", data ,Singleton.engine.lastScreenName);
                                if (result != null) {
                                    JSONObject jo = new JSONObject(result);
                                    // When "hasupdate" is true, the old stored update is deleted
                                    // before the new one is saved, so only the latest stays. When
                                    // it is false, or the response is null, the stored update is
                                    // removed. A missing key makes a JSON getter throw, and then
                                    // the stored update is left unchanged.
                                    if (jo.getBoolean("hasupdate")) {
                                        AppUpdate appUpdate = new AppUpdate();
                                        appUpdate.setUpdateId(jo.getString("updateid"));
                                        JSONObject details = jo.getJSONObject("updatedetails");
                                        if (details != null) {

                                            appUpdate.setReleaseNotes(details.getString("feature"));
                                            appUpdate.setDownloadUrl(details.getString("version"));
                                            appUpdate.setStatus(details.getInt("option"));
                                            appUpdate.setTimeStamp(details.getLong("reminder"));

                                            DataWrapper.deleteAppUpdate();
                                            DataWrapper.saveAppUpdate(appUpdate);
                                        }
                                    } else {
                                        DataWrapper.deleteAppUpdate();
                                    }

                                } else {
                                    DataWrapper.deleteAppUpdate();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }break;
                    case 6:{
                        try{
                            // Code 6 reads "action" and "updateId" from the message's data bundle
                            // and posts them to the update-stat URL, with the cached device JSON
                            // as the body.
                            String status = message.getData().getString("action");
                            String updateid = message.getData().getString("updateId");

                            JSONRequest data = new JSONRequest(DInfoProcessor.getCachedJson().toString());
                            Singleton.engine.networkStack.sendRequest(ApiBuilder.getAppUpdateStatUrl(status, updateid), "POST", data ,Singleton.engine.lastScreenName);}
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }break;

                }
            }
        };
        Message message = new Message();
        message.what = 4;
        // It is posted to the front of the queue, so the startup work runs before any message
        // already waiting.
        handler.sendMessageAtFrontOfQueue(message);
    }
}
