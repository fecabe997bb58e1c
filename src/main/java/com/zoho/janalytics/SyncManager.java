/*
 * Uploads analytics data, either live from in-memory batches or from rows queued in the local
 * database. The live methods post a batch directly and write it to the store when it is too large
 * or the post fails. syncPendingData later drains the store per user/device pair, posting each
 * batch with its stored device info. It deletes rows only after a reply: any reply for crashes,
 * one containing "success" for the rest. Crashes and non-fatals are walked one row at a time by
 * row id. Every network and storage failure is swallowed, so callers never see exceptions.
 */
package com.zoho.janalytics;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncManager {

    /**
     * Sessions are drained first, inline, then each other stored kind in turn; the second try
     * block means a session failure does not stop the other kinds.
     */
    public static void syncPendingData() {
        try {
            ArrayList<UDCombination> list=DataWrapper.getUserDeviceCombinations("session");
            if(list!=null && list.size()>0){
                // The label lets a missing device record leave every remaining combination, not
                // just the current one.
                combinations:
                for (UDCombination comb : list) {
                    int count=0;
                    while(true) {
                        // Batches are fetched by device id then user id, the reverse of the pair's
                        // field order.
                        SyncModel posts = DataWrapper.getSessions("" + comb.secondValue, "" + comb.firstValue);
                        // The fetch comes before the cap check, so at most 15 posts are made per
                        // pair in one run. A rejected batch is not deleted, so it can be fetched
                        // and posted again until the cap is reached.
                        if(posts==null || count>=15 || posts.getItems()==null)
                            break;
                        count++;
                        JSONObject json = new JSONObject();
                        UInfo u_info = DataWrapper.getUserInfo("" + comb.firstValue);
                        DInfo d_info = DataWrapper.getDeviceInfo("" + comb.secondValue);
                        if(d_info==null){
                            // Without a device record the pair's rows cannot be sent, so
                            // deleteSessions is called with a null row id and the pair's ids
                            // before leaving.
                            DataWrapper.deleteSessions(null,posts.getDeviceId(),posts.getUserId());
                            break combinations;
                        }
                        json.put("deviceinfo", d_info.toJson());
                        json.put("sessions", posts.getItems());

                        JSONRequest request = new JSONRequest(json.toString());
                        // This URL is built from the stored user, unlike the live uploads, which
                        // use the no-argument builder.
                        String status = Singleton.engine.networkStack.executeRequest(ApiBuilder.getAddSessionsUrl(u_info), "POST", request,Singleton.engine.lastScreenName);
                        // Success means the reply merely contains "success"; a null or any other
                        // reply leaves the rows queued.
                        if (status != null && status.contains("success")) { //No i18n
                            //if status==success then delete the row
                            DataWrapper.deleteSessions(posts.getRowId(),posts.getDeviceId(),posts.getUserId());
                        }
                    }
                }
            }
        }catch(Exception e){
        }
        try{
            syncStoredEvents();
            syncStoredScreens();
            syncStoredCrashes();
            syncStoredNonFatalCrashes();
            syncStoredApis();
        }catch(Exception e){
        }

    }


    /**
     * Live upload of a batch. Example: 51 events are stored without any request; 50 are sent, and
     * stored only if the post throws, returns null or lacks "success". A null or empty list does
     * nothing.
     */
    static void syncEvents(ArrayList<Event> events) {
        try {
            if (events != null && events.size() > 0) {
                if (events.size() > 50) {
                    DataWrapper.storeEvents(events);
                } else {
                    JSONObject jsonobject = new JSONObject();
                    jsonobject.put("deviceinfo", BasicInfo.getDeviceInfo()); //No i18n
                    JSONArray jsonarray = new JSONArray();
                    // Each event serialises itself through toJson; the device info comes from the
                    // live BasicInfo, not a stored record.
                    for (Event e : events)
                        jsonarray.put(e.toJson());
                    jsonobject.put("events", jsonarray); //No i18n
                    JSONRequest request = new JSONRequest(jsonobject.toString());
                    String status = null;
                    // The inner catch turns a network exception into a null status, so the batch
                    // falls through to storage.
                    try {
                        status = Singleton.engine.networkStack.executeRequest(ApiBuilder.getAddEventsUrl(), "POST", request, Singleton.engine.lastScreenName);
                    } catch (Exception ex) {
                    }
                    if (status == null || !status.contains("success")) { //No i18n
                        DataWrapper.storeEvents(events);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Same flow as syncEvents for screen views: more than 50 go straight to storage, and a failed
     * post stores the batch.
     */
    static void syncScreens(ArrayList<Screen> screens) {
        try {
            if (screens != null && screens.size() > 0) {
                if (screens.size() > 50) {
                    DataWrapper.storeScreens(screens);
                } else {
                    JSONObject jsonobject = new JSONObject();
                    jsonobject.put("deviceinfo", BasicInfo.getDeviceInfo()); //No i18n
                    JSONArray jsonarray = new JSONArray();
                    for (Screen s : screens)
                        jsonarray.put(s.toJson());
                    jsonobject.put("screenviews", jsonarray); //No i18n
                    JSONRequest request = new JSONRequest(jsonobject.toString());
                    String status = null;
                    try {
                        status = Singleton.engine.networkStack.executeRequest(ApiBuilder.getAddScreenViewsUrl(), "POST", request,Singleton.engine.lastScreenName);
                    } catch (Exception ex) {
                    }
                    if (status == null || !status.contains("success")) { //No i18n
                        DataWrapper.storeScreens(screens);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as syncEvents for API call records, sent under "requests".
     */
    static void syncApis(ArrayList<Api> apis) {
        try {
            if (apis != null && apis.size() > 0) {
                if (apis.size() > 50) {
                    DataWrapper.storeApis(apis);
                } else {
                    JSONObject jsonobject = new JSONObject();
                    jsonobject.put("deviceinfo", BasicInfo.getDeviceInfo()); //No i18n
                    JSONArray jsonarray = new JSONArray();
                    for (Api s : apis)
                        jsonarray.put(s.toJson());
                    jsonobject.put("requests", jsonarray); //No i18n
                    JSONRequest request = new JSONRequest(jsonobject.toString());
                    String status = null;
                    try {
                        status = Singleton.engine.networkStack.executeRequest(ApiBuilder.getAddApiStatsUrl(), "POST", request,Singleton.engine.lastScreenName);
                    } catch (Exception ex) {
                    }
                    if (status == null || !status.contains("success")) { //No i18n
                        DataWrapper.storeApis(apis);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts a single session immediately and returns the raw server reply, or null when building
     * or posting throws. Nothing is stored on failure, so the caller must handle a null or
     * non-success reply.
     */
    static String syncSession(Session session) {
        String status = null;
        try {
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("deviceinfo", BasicInfo.getDeviceInfo()); //No i18n
            JSONArray jsonarray = new JSONArray();
            jsonarray.put(session.toJson());
            jsonobject.put("sessions", jsonarray); //No i18n
            JSONRequest request = new JSONRequest(jsonobject.toString());
            status = Singleton.engine.networkStack.executeRequest(ApiBuilder.getAddSessionsUrl(), "POST", request,Singleton.engine.lastScreenName);

        } catch (Exception e) {
        }
        return status;
    }

    /**
     * Uploads one crash: the crash file is the request body and its crash info JSON is URL-encoded
     * into the query string. Returns the reply, or null for a null crash or any exception.
     */
    static String syncCrashReport(SyncModel crash) {
        if (crash != null) {
            try {

                UInfo uinfo = DataWrapper.getUserInfo(crash.getUserId());
                FileRequest data = new FileRequest(crash.getFilePath());
                String url = ApiBuilder.getAddAndroidCrashReportUrl(uinfo)+"&crashinfo="+ URLEncoder.encode(crash.getCrashInfo().toString(),"utf-8");
                return Singleton.engine.networkStack.executeRequest(url, "POST", data,Singleton.engine.lastScreenName);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Walks stored crashes starting from row id "0", passing the row id just handled to fetch the
     * next crash. A row whose post returns null stays in the store.
     */
    private static void syncStoredCrashes() {
        try {
            SyncModel crash = DataWrapper.getNextCrash("0");
            if (crash != null) {
                do {
                    UInfo uinfo = DataWrapper.getUserInfo(crash.getUserId());
                    String crashId = crash.getRowId();
                    FileRequest data = new FileRequest(crash.getFilePath());
                    // The user record is looked up per crash, so each report goes to the URL built
                    // for its own user.
                    String url = ApiBuilder.getAddAndroidCrashReportUrl(uinfo)+"&crashinfo="+URLEncoder.encode(crash.getCrashInfo().toString(),"utf-8");
                    String status = Singleton.engine.networkStack.executeRequest(url, "POST", data,Singleton.engine.lastScreenName);
                    // Any non-null reply deletes the row, even one without "success", unlike the
                    // session, event, screen and API loops.
                    if (status != null) {
                        DataWrapper.deleteCrash(crashId);
                    }
                    crash = DataWrapper.getNextCrash(crashId);
                } while (crash != null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same row-by-row walk as syncStoredCrashes over the non-fatal rows, posted to the non-fatal
     * endpoint.
     */
    private static void syncStoredNonFatalCrashes() {
        try {
            SyncModel crash = DataWrapper.getNextNonFatal("0");
            if (crash != null) {
                do {
                    UInfo uinfo = DataWrapper.getUserInfo(crash.getUserId());
                    String crashId = crash.getRowId();
                    FileRequest data = new FileRequest(crash.getFilePath());
                    String url = ApiBuilder.getAddAndroidNonFatalUrl(uinfo)+"&crashinfo="+URLEncoder.encode(crash.getCrashInfo().toString(),"utf-8");
                    String status = Singleton.engine.networkStack.executeRequest(url, "POST", data,Singleton.engine.lastScreenName);
                    if (status != null) {
                        DataWrapper.deleteNonFatal(crashId);
                    }
                    crash = DataWrapper.getNextNonFatal(crashId);
                } while (crash != null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same batching as the session loop in syncPendingData, for events, with a cap of 15 posts per
     * pair.
     */
    private static void syncStoredEvents() {
        try {
            ArrayList<UDCombination> list=DataWrapper.getUserDeviceCombinations("event");
            if(list!=null && list.size()>0){
                for (UDCombination comb : list) {
                    int count=0;
                    while(true) {
                        SyncModel posts = DataWrapper.getEvents("" + comb.secondValue, "" + comb.firstValue);
                        if(posts==null || count>=15 || posts.getItems()==null)
                            break;
                        count++;
                        JSONObject json = new JSONObject();
                        UInfo u_info = DataWrapper.getUserInfo("" + comb.firstValue);
                        DInfo d_info = DataWrapper.getDeviceInfo("" + comb.secondValue);
                        if(d_info==null){
                            DataWrapper.deleteEvents(null,posts.getDeviceId(),posts.getUserId());
                            // return ends the whole method, so the remaining pairs wait for a
                            // later run; syncPendingData still goes on to screens.
                            return;
                        }
                        json.put("deviceinfo", d_info.toJson());
                        json.put("events", posts.getItems());
                        JSONRequest request = new JSONRequest(json.toString());
                        String status = Singleton.engine.networkStack.executeRequest(ApiBuilder.getAddEventsUrl(u_info), "POST", request,Singleton.engine.lastScreenName);
                        if (status != null && status.contains("success")) { //No i18n
                            //if status==success then delete the row
                            DataWrapper.deleteEvents(posts.getRowId(),posts.getDeviceId(),posts.getUserId());
                        }
                    }
                }
            }
        }catch(Exception e){
        }
    }

    /**
     * API call batches, drained like events and sent under "requests".
     */
    private static void syncStoredApis() {
        try {
            ArrayList<UDCombination> list=DataWrapper.getUserDeviceCombinations("api");
            if(list!=null && list.size()>0){
                for (UDCombination comb : list) {
                    int count=0;
                    while(true) {
                        SyncModel posts = DataWrapper.getApis("" + comb.secondValue, "" + comb.firstValue);
                        if(posts==null || count>=15 || posts.getItems()==null)
                            break;
                        count++;
                        JSONObject json = new JSONObject();
                        UInfo u_info = DataWrapper.getUserInfo("" + comb.firstValue);
                        DInfo d_info = DataWrapper.getDeviceInfo("" + comb.secondValue);
                        if(d_info==null){
                            DataWrapper.deleteApis(null,posts.getDeviceId(),posts.getUserId());
                            return;
                        }
                        json.put("deviceinfo", d_info.toJson());
                        json.put("requests", posts.getItems());
                        JSONRequest request = new JSONRequest(json.toString());
                        String status = Singleton.engine.networkStack.executeRequest(ApiBuilder.getAddApiStatsUrl(u_info), "POST", request,Singleton.engine.lastScreenName);
                        if (status != null && status.contains("success")) { //No i18n
                            //if status==success then delete the row
                            DataWrapper.deleteApis(posts.getRowId(),posts.getDeviceId(),posts.getUserId());
                        }
                    }
                }
            }
        }catch(Exception e){
        }
    }

    /**
     * Screen view batches, drained like events and sent under "screenviews"; a missing device
     * record likewise ends the method after deleting that pair's rows.
     */
    private static void syncStoredScreens() {
        try {
            ArrayList<UDCombination> list=DataWrapper.getUserDeviceCombinations("screen");
            if(list!=null && list.size()>0){
                for (UDCombination comb : list) {
                    int count=0;
                    while(true) {
                        SyncModel posts = DataWrapper.getScreens("" + comb.secondValue, "" + comb.firstValue);
                        if(posts==null || count>=15 || posts.getItems()==null)
                            break;
                        count++;
                        JSONObject json = new JSONObject();
                        UInfo u_info = DataWrapper.getUserInfo("" + comb.firstValue);
                        DInfo d_info = DataWrapper.getDeviceInfo("" + comb.secondValue);
                        if(d_info==null){
                            DataWrapper.deleteScreens(null,posts.getDeviceId(),posts.getUserId());
                            return;
                        }
                        json.put("deviceinfo", d_info.toJson());
                        json.put("screenviews", posts.getItems());
                        JSONRequest request = new JSONRequest(json.toString());
                        String status = Singleton.engine.networkStack.executeRequest(ApiBuilder.getAddScreenViewsUrl(u_info), "POST", request, Singleton.engine.lastScreenName);
                        if (status != null && status.contains("success")) { //No i18n
                            //if status==success then delete the row
                            DataWrapper.deleteScreens(posts.getRowId(),posts.getDeviceId(),posts.getUserId());
                        }
                    }
                }
            }
        }catch(Exception e){
        }
    }
}
