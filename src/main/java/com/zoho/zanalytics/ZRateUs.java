/*
 * Tracks progress toward server-defined rating goals and decides when to offer a rate-the-app
 * prompt. init restores saved hit counts and a cached criteria response from preferences, then
 * fetches fresh criteria on a background task. parseActualCriteria turns that response into
 * per-criterion maps of required counts for screens, events and session-length ranges. addEvent,
 * addScreen and addSession raise shared static counters under RATE_US_LOCK, and checkCriteria
 * passes when every requirement of some criterion is met and the showing limits stored in
 * preferences allow it. showDynamicPopup then shows a built-in dialog or a custom UI and records
 * the showing, and each button sends stats and opens the store or the feedback screen.
 */
package com.zoho.zanalytics;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZRateUs {

    /**
     * Hit counts per session-length label such as "11-30 Sec"; a label is counted only while some
     * loaded criterion asks for it.
     */
    public static HashMap<String, Integer> currentSessionsCriteria = new HashMap<>();
    /**
     * Hit counts per event id, counted only for ids that some loaded criterion lists.
     */
    public static HashMap<Long, Integer> currentEventsCriteria = new HashMap<>();
    /**
     * Hit counts per screen name, always stored lowercased so lookups match the lowercased names
     * from parseActualCriteria.
     */
    public static HashMap<String, Integer> currentScreensCriteria = new HashMap<>();
    /**
     * Held by the three add methods and by the criteria replacement in init's background task.
     */
    public static final Object RATE_US_LOCK = new Object();
    /**
     * Loaded criteria keyed by criteria id; a goal is met when every requirement of any one entry
     * is met. LongSparseArray keeps keys in ascending order, so checkCriteria picks the lowest
     * satisfied id.
     */
    public static LongSparseArray<AndCriteriaModel> criterion = new LongSparseArray<>();
    /**
     * Set by checkCriteria to the criterion that passed and sent along with every stats call.
     */
    public static long satisfiedCriteriaId = 0;
    /**
     * Defaults are 10 days and 3 showings; the setters below ignore values of zero or less.
     * themeResource is passed to each AlertDialog.Builder.
     */
    public static int daysBeforeShowingPopupAgain = 10, maxTrigger = 3, themeResource;
    public static boolean isInitialized;
    /**
     * Notified by checkCriteria when an event or screen completes a goal; set, possibly to null,
     * on every init call.
     */
    public static RateUsGoalCallBack callback = null;
    /**
     * When set, showDynamicPopup hands the activity to it instead of building the built-in dialog.
     */
    public static RateUsCustomUICallBack customUICallBack = null;
    /**
     * When false, the add methods only count and the app must call showPopupOnFulfillingCriteria
     * itself.
     */
    public static boolean autoPromptOnFulfillingCriteria = true;
    /**
     * The anchors are consulted only when a popup that was postponed is offered again.
     */
    public static String primaryScreenName;
    public static Long primaryEvent;

    /**
     * Null ids are ignored. An id is counted once per call no matter how many criteria list it,
     * because the loop returns after the first criterion that contains it; ids that no criterion
     * lists are not counted at all.
     */
    public static void addEvent(@Nullable Long eventId){
        synchronized (RATE_US_LOCK){
            if(eventId != null){
                for (int i = 0; i < criterion.size(); i++) {
                    // A null result means this criterion has no requirement for the event.
                    if(criterion.get(criterion.keyAt(i)).eventsCriteria.get(eventId)!= null){
                        if(currentEventsCriteria.containsKey(eventId)){
                            int count = currentEventsCriteria.get(eventId);
                            currentEventsCriteria.put(eventId, count+1);
                        }else{
                            currentEventsCriteria.put(eventId, 1);
                        }
                        // checkCriteria(Long) also applies the anchor event and fires the goal
                        // callback. The popup is shown while RATE_US_LOCK is still held, and a
                        // failure there is only logged, so the count already stored stays.
                        if(checkCriteria(eventId) && autoPromptOnFulfillingCriteria){
                            try{
                                showDynamicPopup(null);
                            }catch (Exception e){
                                Utils.printErrorLog(e);
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    public static void addScreen(@NonNull String screenName){
        synchronized (RATE_US_LOCK){
            // Lowercasing makes "Home" and "home" one counter, matching the lowercased keys in the
            // criteria and the restored progress.
            screenName = screenName.toLowerCase();
            for (int i = 0; i < criterion.size(); i++) {
                if(criterion.get(criterion.keyAt(i)).screensCriteria.containsKey(screenName)){
                    if(currentScreensCriteria.containsKey(screenName)){
                        int count = currentScreensCriteria.get(screenName);
                        currentScreensCriteria.put(screenName, count+1);
                    }else{
                        currentScreensCriteria.put(screenName, 1);
                    }
                    // As in addEvent, the count stays recorded even if showing the popup throws.
                    if(checkCriteria(screenName) && autoPromptOnFulfillingCriteria){
                        try{
                            showDynamicPopup(null);
                        }catch (Exception e){
                            Utils.printErrorLog(e);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Buckets the duration into a label and counts it only if some criterion asks for that label.
     * For example, 45 seconds becomes "31-60 Sec" and 200 becomes "180+ Sec"; these must equal the
     * labels parseActualCriteria builds from min and max, such as min 31, max 60. Durations under
     * 2 seconds get no named label. Unlike the other add methods this never calls checkCriteria,
     * so a session only counts toward the next check.
     */
    public static void addSession(int sessionDurationInSecs){
        synchronized (RATE_US_LOCK){
            String secsRange = "";
            if (2 <= sessionDurationInSecs && sessionDurationInSecs <= 10){
                secsRange = "3-10 Sec";
            }else if (11 <= sessionDurationInSecs && sessionDurationInSecs <= 30){
                secsRange = "11-30 Sec";
            }else if (31 <= sessionDurationInSecs && sessionDurationInSecs <= 60){
                secsRange = "31-60 Sec";
            }else if (61 <= sessionDurationInSecs && sessionDurationInSecs <= 180){
                secsRange = "61-180 Sec";
            }else if (sessionDurationInSecs > 180){
                secsRange = "180+ Sec";
            }

            for (int i = 0; i < criterion.size(); i++) {
                if(criterion.get(criterion.keyAt(i)).sessionsCriteria.containsKey(secsRange)){
                    if(currentSessionsCriteria.containsKey(secsRange)){
                        int count = currentSessionsCriteria.get(secsRange);
                        currentSessionsCriteria.put(secsRange, count+1);
                    }else{
                        currentSessionsCriteria.put(secsRange, 1);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Restores the counters saved by writeCurrentProgress. Entries are put over whatever the maps
     * already hold rather than replacing them.
     */
    public static void parseCurrentProgress(){
        try{
            String currentProgress = PrefWrapper.getStringPreferences(Singleton.engine.getContext(), "criteria_current_progress", "JProxyHandsetId");
            if(currentProgress != null && !currentProgress.isEmpty()){
                JSONObject currentProgressJSON = new JSONObject(currentProgress);
                JSONArray sessionJSON = currentProgressJSON.optJSONArray("session");
                int index;
                if(sessionJSON != null && sessionJSON.length() > 0){
                    // Every session entry saved by writeCurrentProgress is restored.
                    for (index = 0; index < sessionJSON.length(); index++){
                        JSONObject dataJSON = sessionJSON.getJSONObject(index);
                        currentSessionsCriteria.put(dataJSON.getString("duration"), dataJSON.getInt("hitcount"));
                    }
                }

                JSONArray screenJSON = currentProgressJSON.optJSONArray("screen");
                if(screenJSON != null && screenJSON.length() > 0){
                    for (index = 0; index < screenJSON.length(); index++){
                        JSONObject dataJSON = screenJSON.getJSONObject(index);
                        // Lowercased again so counters saved under any casing still match
                        // addScreen's keys.
                        currentScreensCriteria.put(dataJSON.getString("screenname").toLowerCase(), dataJSON.getInt("hitcount"));
                    }
                }

                JSONArray eventJSON = currentProgressJSON.optJSONArray("event");
                if(eventJSON != null && eventJSON.length() > 0){
                    for (index = 0; index < eventJSON.length(); index++){
                        JSONObject dataJSON = eventJSON.getJSONObject(index);
                        Long eventId = dataJSON.getLong("eventid");
                        currentEventsCriteria.put(eventId, dataJSON.getInt("hitcount"));
                    }
                }
            }else{
                currentScreensCriteria.clear();
                currentSessionsCriteria.clear();
                currentEventsCriteria.clear();
            }
        }catch (Exception e){
            currentScreensCriteria.clear();
            currentSessionsCriteria.clear();
            currentEventsCriteria.clear();
            Utils.printErrorLog(e);
        }
    }

    /**
     * Serialises the three counter maps into one JSON object under "session", "screen" and
     * "event", using the same field names parseCurrentProgress reads. An empty map's array is left
     * out, which parseCurrentProgress tolerates through optJSONArray; with all maps empty the
     * stored text is "{}", which restores nothing.
     */
    public static void writeCurrentProgress(){
        try{
            JSONObject currentProgressJSON = new JSONObject();

            /*Adding session JSON*/
            JSONArray sessionJSONArray = new JSONArray();
            for(Map.Entry<String, Integer> currentEntry : currentSessionsCriteria.entrySet()) {
                JSONObject sessionJSON = new JSONObject();
                sessionJSON.put("duration", currentEntry.getKey());
                sessionJSON.put("hitcount", currentEntry.getValue());
                sessionJSONArray.put(sessionJSON);
            }
            if(sessionJSONArray.length() > 0){
                currentProgressJSON.put("session", sessionJSONArray);
            }
            /*Adding screen JSON*/
            JSONArray screenJSONArray = new JSONArray();
            for(Map.Entry<String, Integer> currentEntry : currentScreensCriteria.entrySet()) {
                JSONObject screenJSON = new JSONObject();
                screenJSON.put("screenname", currentEntry.getKey());
                screenJSON.put("hitcount", currentEntry.getValue());
                screenJSONArray.put(screenJSON);
            }
            if(screenJSONArray.length() > 0){
                currentProgressJSON.put("screen", screenJSONArray);
            }

            JSONArray eventJSONArray = new JSONArray();
            for(Map.Entry<Long, Integer> currentEntry : currentEventsCriteria.entrySet()) {
                JSONObject eventJSON = new JSONObject();
                eventJSON.put("eventid", currentEntry.getKey());
                eventJSON.put("hitcount", currentEntry.getValue());
                eventJSONArray.put(eventJSON);
            }
            if(eventJSONArray.length() > 0){
                currentProgressJSON.put("event", eventJSONArray);
            }
            PrefWrapper.setStringPreferences(Singleton.engine.getContext(),"criteria_current_progress", currentProgressJSON.toString(), "JProxyHandsetId");
        }catch (Exception e){
            Utils.printErrorLog(e);
        }
    }

    /**
     * Adds each criterion in the response to the criterion map. For example, a criterion with
     * screenconf [{hitcount 2, screens [{name "Home"}]}] and session {hitcount 3, sessionduration
     * {min 11, max 30}} requires "home" twice and "11-30 Sec" three times. Existing entries with
     * other ids are not removed, so callers replacing the criteria clear the map first.
     */
    public static void parseActualCriteria(String criteriaResponse){
        try{
            JSONObject responseJSON = new JSONObject(criteriaResponse);
            JSONObject dataJSON = responseJSON.getJSONObject("data");
            JSONArray criteriaArray = dataJSON.getJSONArray("criteria");
            int index;
            for( index = 0; index < criteriaArray.length(); index++){
                JSONObject currentCriteriaJSONObject = criteriaArray.getJSONObject(index);
                long criteriaId = currentCriteriaJSONObject.getLong("criteriaid");
                AndCriteriaModel andCriteriaModel = new AndCriteriaModel();
                /*Adding screen criteria*/
                JSONArray screensConfArray = currentCriteriaJSONObject.optJSONArray("screenconf");
                if(screensConfArray != null && screensConfArray.length() > 0){
                    // Every screen in a group shares the group's hitcount; if a later group names
                    // the same screen, its count replaces the earlier one.
                    for( int screenConfIndex = 0; screenConfIndex < screensConfArray.length(); screenConfIndex++){
                        JSONObject eachScreenConfJSON = screensConfArray.getJSONObject(screenConfIndex);
                        int hitCount = eachScreenConfJSON.getInt("hitcount");
                        JSONArray eachScreenConfArray = eachScreenConfJSON.getJSONArray("screens");
                        for(int jIndex = 0; jIndex < eachScreenConfArray.length(); jIndex++){
                            JSONObject eachScreenJSON = eachScreenConfArray.getJSONObject(jIndex);
                            String screenName = eachScreenJSON.getString("name").toLowerCase();
                            andCriteriaModel.screensCriteria.put(screenName, hitCount);
                        }
                    }
                }
                /*Adding event criteria*/
                JSONArray eventsConfArray = currentCriteriaJSONObject.optJSONArray("eventconf");
                if(eventsConfArray != null && eventsConfArray.length() > 0){
                    for(int eventConfIndex = 0; eventConfIndex < eventsConfArray.length(); eventConfIndex++){
                        JSONObject eventConfJSON = eventsConfArray.getJSONObject(eventConfIndex);
                        int hitCount = eventConfJSON.getInt("hitcount");
                        JSONArray eachEventsConfArray = eventConfJSON.getJSONArray("events");

                        // Events follow the same rule as screens: each id takes its group's
                        // hitcount, and a later group overwrites an earlier one.
                        for(int jIndex = 0; jIndex < eachEventsConfArray.length(); jIndex++){
                            JSONObject eachEventJSON = eachEventsConfArray.getJSONObject(jIndex);
                            long eventId = eachEventJSON.getLong("id");
                            andCriteriaModel.eventsCriteria.put(eventId, hitCount);
                        }
                    }
                }
                /*Adding session criteria*/
                JSONObject sessionJSONObject = currentCriteriaJSONObject.optJSONObject("session");
                if(sessionJSONObject != null){
                    JSONObject sessionDurationJSON = sessionJSONObject.getJSONObject("sessionduration");
                    int minDuration = sessionDurationJSON.getInt("min");
                    // optInt gives 0 when "max" is absent, which selects the open-ended label, so
                    // min 180 with no max yields "180+ Sec".
                    int maxDuration = sessionDurationJSON.optInt("max");
                    String durationKey;
                    if(maxDuration != 0){
                        durationKey = minDuration+"-"+maxDuration+" Sec";
                    }else{
                        durationKey = minDuration+"+ Sec";
                    }
                    int hitCount = sessionJSONObject.getInt("hitcount");
                    andCriteriaModel.sessionsCriteria.put(durationKey, hitCount);
                }
                // A second criterion with the same id replaces the first.
                criterion.put(criteriaId, andCriteriaModel);
            }
        }catch (Exception e){
            Utils.printErrorLog(e);
        }
    }

    /**
     * Resets counters, loaded criteria and the stored response, cancel flag and last-shown date.
     * The count kept under "times_dynamic_popup_shown" is not reset here.
     */
    public static void clearAll(){
        currentScreensCriteria.clear();
        currentEventsCriteria.clear();
        currentSessionsCriteria.clear();
        criterion.clear();
        PrefWrapper.setStringPreferences(Singleton.engine.getContext(),"criteria_current_progress", "", "JProxyHandsetId");
        PrefWrapper.setStringPreferences(Singleton.engine.getContext(),"rateus_criteria_response", "", "JProxyHandsetId");
        PrefWrapper.setBooleanPreferences(Singleton.engine.getContext(),"is_dynamic_popup_cancelled", false, "JProxyHandsetId");
        PrefWrapper.setStringPreferences(Singleton.engine.getContext(),"dynamic_popup_last_shown_date", "", "JProxyHandsetId");
    }

    /**
     * Clears progress in memory and in preferences but keeps the loaded criteria and popup
     * history.
     */
    public static void clearCurrentProgress(){
        currentScreensCriteria.clear();
        currentEventsCriteria.clear();
        currentSessionsCriteria.clear();
        PrefWrapper.setStringPreferences(Singleton.engine.getContext(),"criteria_current_progress", "", "JProxyHandsetId");
    }

    public static void clearActualTargetFromMemory(){
        criterion.clear();
    }

    /**
     * With no event or screen, the anchor checks are skipped and the goal callback is not fired.
     */
    public static boolean checkCriteria(){
        return checkCriteria(null, null);
    }

    public static boolean checkCriteria(@Nullable Long eventId){
        return checkCriteria(eventId, null);
    }

    public static boolean checkCriteria(@Nullable String screenName){
        return checkCriteria(null, screenName);
    }

    /**
     * First finds a criterion whose screen, event and session requirements are all met; a
     * criterion with an empty requirement map passes that stage. It then applies the showing
     * limits from preferences. When no date is stored yet, the popup has never been shown and the
     * limits and anchors are not applied.
     */
    public static boolean checkCriteria(@Nullable Long eventId, @Nullable String screenName){
        try{
            // With no progress at all no criterion is checked and satisfiedCriteriaId keeps its
            // old value.
            if(currentSessionsCriteria.isEmpty() && currentEventsCriteria.isEmpty() && currentScreensCriteria.isEmpty()){
                return false;
            }
            boolean isSuccess = false;
            /*Checks current progress satisfy any one of criteria in actual criteria*/
            for (int i = 0; i < criterion.size(); i++) {
                AndCriteriaModel andCriteriaModel = criterion.get(criterion.keyAt(i));
                boolean isNotFullfilled = false;
                /*Checks whether all the screen criteria are fulfilled or not*/
                for(Map.Entry<String, Integer> currentEntry : andCriteriaModel.screensCriteria.entrySet()) {
                    // A screen never seen or seen fewer times than required fails the whole
                    // criterion, and the break moves on to the next one.
                    if(!currentScreensCriteria.containsKey(currentEntry.getKey()) || currentScreensCriteria.get(currentEntry.getKey()) < currentEntry.getValue()){
                        isNotFullfilled = true;
                        break;
                    }
                }
                if(!isNotFullfilled){
                    /*Checks whether all the event criteria are fulfilled or not*/
                    for (int j = 0; j < andCriteriaModel.eventsCriteria.size(); j++) {
                        long eventIdKey = andCriteriaModel.eventsCriteria.keyAt(j);
                        // Events are checked only when every screen requirement passed, and
                        // sessions only when every event requirement passed.
                        if(!currentEventsCriteria.containsKey(eventIdKey) || currentEventsCriteria.get(eventIdKey) < andCriteriaModel.eventsCriteria.get(eventIdKey)){
                            isNotFullfilled = true;
                            break;
                        }
                    }
                    /*Checks whether all the session criteria are fulfilled or not*/
                    if(!isNotFullfilled){
                        for(Map.Entry<String, Integer> currentEntry : andCriteriaModel.sessionsCriteria.entrySet()) {
                            if(!currentSessionsCriteria.containsKey(currentEntry.getKey()) || currentSessionsCriteria.get(currentEntry.getKey()) < currentEntry.getValue()){
                                isNotFullfilled = true;
                                break;
                            }
                        }
                        if(!isNotFullfilled){
                            // Remembered here so sendStats and the dialog buttons can report which
                            // criterion was met.
                            satisfiedCriteriaId = criterion.keyAt(i);
                            isSuccess = true;
                            break;
                        }
                    }
                }
            }
            if(!isSuccess){
                return false;
            }
            String lastShownPopupDate = PrefWrapper.getStringPreferences(Singleton.engine.getContext(),"dynamic_popup_last_shown_date", "JProxyHandsetId");
            boolean isUserCancelledDynamicPopup = PrefWrapper.getBooleanPreferences(Singleton.engine.getContext(),"is_dynamic_popup_cancelled", "JProxyHandsetId");
            /*A popup already shown is offered again only if the user postponed it*/
            if(lastShownPopupDate != null && !lastShownPopupDate.isEmpty() && !isUserCancelledDynamicPopup){
                return false;
            }
            // The pattern matches the one markDynamicPopUpShownTime writes, so stored dates parse
            // back.
            SimpleDateFormat formatter = new SimpleDateFormat( "dd/MM/yyyy", Locale.US );
            if(lastShownPopupDate != null && !lastShownPopupDate.isEmpty()){
                // Formatting and parsing today's date drops the time of day, so both values are
                // local midnights.
                Date date1 = formatter.parse(formatter.format(new Date()));
                Date date2 = formatter.parse(lastShownPopupDate);
                long diff = date1.getTime() - date2.getTime();
                // Rounding absorbs a 23 or 25 hour day; a popup postponed 9 days ago gives 9,
                // below the default 10, and returns false, while 10 days passes.
                int differenceDays = (int) Math.round(diff / (1000.0 * 60 * 60 * 24));
                if(differenceDays < daysBeforeShowingPopupAgain){
                    return false;
                }
                // Compares the total showings counted by markDynamicPopUpShownTime with
                // maxTrigger, default 3.
                if(PrefWrapper.getIntData("times_dynamic_popup_shown") >= maxTrigger){
                    return false;
                }
                // An anchor rejects only when both the anchor and the argument are set and differ,
                // so the no-argument check ignores anchors.
                if(primaryEvent != null && eventId != null && !eventId.equals(primaryEvent)){
                    return false;
                }
                if(primaryScreenName != null && screenName != null && !screenName.equalsIgnoreCase(primaryScreenName)){
                    return false;
                }
            }
        }catch (Exception e){
            Utils.printErrorLog(e);
            return false;
        }
        // The goal callback fires after all checks pass, and only for checks started by an event
        // or a screen.
        if(screenName != null  || eventId != null){
            if(callback != null){
                callback.onGoalAchieved();
            }
        }
        return true;
    }

    /**
     * Wraps one stats upload for the utility executor. Callers here pass sendStatsFor 1 from the
     * criteria popup and 2 from showPopup, and poptype 1 for rate, 0 for feedback and -1 for
     * later. A value of -2 for either suppresses the upload.
     */
    public static Runnable createNewRunnable(final int sendStatsFor, final int poptype, final int hastakenaction, final long criteriaId){
        return new Runnable() {
            @Override
            public void run() {
                try{
                    // Failures of the upload are logged inside the task, not thrown to the
                    // executor.
                    if(sendStatsFor != -2 && poptype != -2){
                        ApiEngine.INSTANCE.sendRateUsStats(sendStatsFor, poptype, hastakenaction, criteriaId);
                    }
                }catch (Exception e){
                    Utils.printErrorLog(e);
                }
            }
        };
    }

    /**
     * Reports the dynamic popup choice with the last satisfied criterion id. Without a network the
     * action is not reported and not kept for later.
     */
    public static void sendStats(RateUsUserActions userAction){
        if(Utils.isNetAvailable()){
            switch(userAction){
                case USER_CHOOSE_TO_RATE:{
                    Singleton.engine.submitUtilityTask(createNewRunnable(1, 1, 1, satisfiedCriteriaId));
                }break;
                case USER_CHOOSE_TO_SEND_FEEDBACK:{
                    Singleton.engine.submitUtilityTask(createNewRunnable(1, 0, 1, satisfiedCriteriaId));
                }break;
                case USER_CANCELLED_POPUP:{
                    Singleton.engine.submitUtilityTask(createNewRunnable(1, -1, 1, satisfiedCriteriaId));
                }break;
            }
        }
    }

    /**
     * Lets checkCriteria offer the popup again once the waiting period and trigger limit allow it.
     */
    public static void onUserCancelled(){
        PrefWrapper.setBooleanPreferences(Singleton.engine.getContext(), "is_dynamic_popup_cancelled", true, "JProxyHandsetId");
    }

    /**
     * Records today in dd/MM/yyyy for the day-gap check and raises the showing count used against
     * maxTrigger.
     */
    public static void markDynamicPopUpShownTime(){
        SimpleDateFormat formatter = new SimpleDateFormat( "dd/MM/yyyy", Locale.US );
        String dateString = formatter.format(new Date());
        PrefWrapper.setStringPreferences(Singleton.engine.getContext(),"dynamic_popup_last_shown_date", dateString, "JProxyHandsetId");
        // The count lives under its own key, outside the values reset by clearAll and by a
        // criteria change.
        PrefWrapper.setData(PrefWrapper.getIntData("times_dynamic_popup_shown") + 1, "times_dynamic_popup_shown");
    }

    public static void disableAutoPromptOnFulfillingCriteria(){
        autoPromptOnFulfillingCriteria = false;
    }

    public static void setThemeResource(int resource){
        themeResource = resource;
    }

    public static void init(){
        init(null, null);
    }

    public static void init(RateUsGoalCallBack rateUsGoalCallBack){
        init(rateUsGoalCallBack, null);
    }

    public static void init(RateUsCustomUICallBack rateUsCustomUICallBack){
        init(null, rateUsCustomUICallBack);
    }

    /**
     * Sets both callbacks, even to null, then restores saved progress and cached criteria before
     * marking the class ready, so counting works at once with the previous targets.
     */
    public static void init(RateUsGoalCallBack rateUsGoalCallBack, RateUsCustomUICallBack rateUsCustomUICallBack){
        callback = rateUsGoalCallBack;
        customUICallBack = rateUsCustomUICallBack;
        final String prevResponse = PrefWrapper.getStringPreferences(Singleton.engine.getContext(),"rateus_criteria_response", "JProxyHandsetId");
        parseCurrentProgress();
        parseActualCriteria(prevResponse);
        isInitialized = true;
        // The fresh criteria are fetched off the calling thread; every failure in this task is
        // ignored.
        Singleton.engine.submitUtilityTask(new Runnable() {
            @Override
            public void run() {
                try{
                    String criteriaResponse = ApiEngine.INSTANCE.getCriteriaForRateUs();
                    // Only a non-empty response without "failure" and with status 2000 is used.
                    if(criteriaResponse != null && !criteriaResponse.isEmpty() && !criteriaResponse.contains("failure")){
                        JSONObject responseJSON = new JSONObject(criteriaResponse);
                        int statusCode = responseJSON.getInt("status");
                        if(statusCode == 2000){
                            // An unchanged response keeps current progress. A change discards
                            // progress, since the old counts answer different requirements, and a
                            // null cached response skips the update.
                            if(prevResponse != null && !prevResponse.equalsIgnoreCase(criteriaResponse)){
                                synchronized (RATE_US_LOCK){
                                clearCurrentProgress();
                                clearActualTargetFromMemory();
                                // "Criteria Not Found" is stored as an empty string, so the parse
                                // below and the next init load no criteria.
                                if(criteriaResponse.contains("Criteria Not Found")){
                                    criteriaResponse = "";
                                }
                                PrefWrapper.setStringPreferences(Singleton.engine.getContext(),"rateus_criteria_response", criteriaResponse, "JProxyHandsetId");
                                // Clearing the cancel flag and last-shown date lets the new
                                // criteria trigger the popup as a first showing.
                                PrefWrapper.setBooleanPreferences(Singleton.engine.getContext(),"is_dynamic_popup_cancelled", false, "JProxyHandsetId");
                                PrefWrapper.setStringPreferences(Singleton.engine.getContext(),"dynamic_popup_last_shown_date", "", "JProxyHandsetId");
                                parseActualCriteria(criteriaResponse);
                                isInitialized = true;
                                }
                            }
                        }
                    }
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Opens the app's store listing. It looks for an activity of the package com.android.vending
     * that handles a market details URI and launches it in a new or reset task; if none is found
     * or anything throws, the finally block opens the web listing in a browser instead.
     */
    public static void openPlayStore(Activity activity) {
        boolean launched = false;
        final String appPackageName = activity.getPackageName();
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + appPackageName));
            PackageManager packageManager = activity.getPackageManager();
            // Lists every activity able to handle the market URI so the store app can be picked by
            // package name.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(rateIntent, 0);
            Intent targetedIntent = rateIntent;

            for (ResolveInfo resolveInfo : resolveInfos) {
                String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                if (packageName.equals("com.android.vending")) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName,
                            activityInfo.name);
                    targetedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    targetedIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    targetedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    targetedIntent.setComponent(componentName);
                    activity.startActivity(targetedIntent);
                    launched = true;
                    break;
                }
            }
        } catch (Exception exception) {
            Utils.printErrorLog(exception);
        }finally {
            // Runs after both a failed lookup and an exception; an error from this fallback launch
            // reaches the caller.
            if(!launched){
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + appPackageName)));
            }
        }
    }

    /**
     * Shows the prompt on demand without checking criteria or limits and without recording the
     * showing. It stays cancelable, and its stats use sendStatsFor 2 and are sent only when
     * analytics is enabled and the network is up.
     */
    public static void showPopup(final Activity activity){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, themeResource);
        alertDialog.setTitle("Your feedback is valuable");
        alertDialog.setMessage("Do you enjoy using this app?");
        alertDialog.setPositiveButton("RATE IN PLAY STORE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openPlayStore(activity);
                if(Singleton.engine != null){
                    if(ZAnalytics.isEnabled() && Utils.isNetAvailable()){
                        Runnable statsRunnable = createNewRunnable(2, 1, -1, satisfiedCriteriaId);
                        Singleton.engine.submitUtilityTask(statsRunnable);
                    }
                }
            }
        });
        alertDialog.setNegativeButton("SEND FEEDBACK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShakeForFeedback.rateUsOpenFeedback(2);
                if(Singleton.engine != null){
                    if(ZAnalytics.isEnabled() && Utils.isNetAvailable()){
                        Runnable statsRunnable = createNewRunnable(2, 0, -1, satisfiedCriteriaId);
                        Singleton.engine.submitUtilityTask(statsRunnable);
                    }
                }
            }
        });
        alertDialog.setNeutralButton("LATER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onUserCancelled();
                if(Singleton.engine != null){
                    if(ZAnalytics.isEnabled() && Utils.isNetAvailable()){
                        Runnable statsRunnable = createNewRunnable(2, -1, -1, satisfiedCriteriaId);
                        Singleton.engine.submitUtilityTask(statsRunnable);
                    }
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Lets the app show the prompt at a point of its choosing. alertCallback.onComplete runs at
     * once when criteria aren't met or showing throws, and otherwise after a button is pressed.
     */
    public static void showPopupOnFulfillingCriteria(final RateUsAlertLifeCycle alertCallback){
        if(checkCriteria()){
            try{
                showDynamicPopup(alertCallback);
            }catch (Exception e){
                if(alertCallback != null){
                    alertCallback.onComplete();
                }
            }
        }else{
            if(alertCallback != null){
                alertCallback.onComplete();
            }
        }
    }

    /**
     * Requires the engine's current activity; without the engine or an activity it completes the
     * callback and returns.
     */
    public static void showDynamicPopup(final RateUsAlertLifeCycle alertCallback){
        if(Singleton.engine == null){
            if(alertCallback != null){
                alertCallback.onComplete();
            }
            return;
        }
        Activity activity = Singleton.engine.getActivity();
        if(activity == null){
            if(alertCallback != null){
                alertCallback.onComplete();
            }
            return;
        }
        // The custom UI counts as a showing right away; alertCallback is not invoked on this path.
        if(customUICallBack != null){
            customUICallBack.buildAndShowCustomUI(activity);
            markDynamicPopUpShownTime();
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, themeResource);

        alertDialog.setTitle("Your feedback is valuable");
        alertDialog.setMessage("Do you enjoy using this app?");
        // Not cancelable, so the dialog ends only through a button and each path reaches
        // onComplete.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("RATE IN PLAY STORE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendStats(RateUsUserActions.USER_CHOOSE_TO_RATE);
                openPlayStore(activity);
                if(alertCallback != null){
                    alertCallback.onComplete();
                }
            }
        });
        alertDialog.setNegativeButton("SEND FEEDBACK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShakeForFeedback.rateUsOpenFeedback(3);
                sendStats(RateUsUserActions.USER_CHOOSE_TO_SEND_FEEDBACK);
                if(alertCallback != null){
                    alertCallback.onComplete();
                }
            }
        });
        alertDialog.setNeutralButton("LATER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onUserCancelled();
                sendStats(RateUsUserActions.USER_CANCELLED_POPUP);
                if(alertCallback != null){
                    alertCallback.onComplete();
                }
            }
        });
        alertDialog.show();
        // The showing is recorded once the dialog is displayed, before any button is pressed.
        markDynamicPopUpShownTime();
    }

    /**
     * Compared with the screen name passed to checkCriteria, ignoring case.
     */
    public static void setAnchorScreenName(String screenName){
        primaryScreenName = screenName;
    }

    /**
     * A null event leaves the previous anchor in place.
     */
    public static void setAnchorEvent(ZAEventProtocol events){
        if(events == null){
            return;
        }
        primaryEvent = events.getValue();
    }

    /**
     * Zero or negative intervals are ignored, keeping the current value.
     */
    public static void setDaysBeforeShowingPopupAgain(int daysInterval){
        if(daysInterval <= 0){
            return;
        }
        daysBeforeShowingPopupAgain = daysInterval;
    }

    /**
     * Zero or negative limits are ignored; checkCriteria rejects once the showing count reaches
     * this value.
     */
    public static void setMaxTrigger(int maxTrigger){
        if(maxTrigger <= 0){
            return;
        }
        ZRateUs.maxTrigger = maxTrigger;
    }

    /**
     * Choices on the dynamic popup, mapped by sendStats to poptype 1, 0 and -1.
     */
    public enum RateUsUserActions{
        USER_CHOOSE_TO_RATE,
        USER_CHOOSE_TO_SEND_FEEDBACK,
        USER_CANCELLED_POPUP
    }

    /**
     * Tells the caller that the popup flow finished, whether shown or not.
     */
    public interface RateUsAlertLifeCycle{
        void onComplete();
    }

    /**
     * Builds and shows the app's own prompt instead of the built-in dialog.
     */
    public interface RateUsCustomUICallBack{
        void buildAndShowCustomUI(Activity activity);
    }

    /**
     * Called by checkCriteria when an event or screen completes a goal.
     */
    public interface RateUsGoalCallBack{
        void onGoalAchieved();
    }
}
