package com.zoho.livechat.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.zoho.commons.ChatComponent;
import com.zoho.commons.Color;
import com.zoho.commons.InitConfig;
import com.zoho.commons.OnInitCompleteListener;
import com.zoho.commons.SystemMessage;
import com.zoho.livechat.android.comm.LiveChatAdapter;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.constants.ConversationType;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.exception.InvalidEmailException;
import com.zoho.livechat.android.exception.InvalidVisitorIDException;
import com.zoho.livechat.android.listeners.ConversationListener;
import com.zoho.livechat.android.listeners.FAQCategoryListener;
import com.zoho.livechat.android.listeners.FAQListener;
import com.zoho.livechat.android.listeners.OpenArticleListener;
import com.zoho.livechat.android.listeners.OperatorImageListener;
import com.zoho.livechat.android.listeners.SalesIQActionListener;
import com.zoho.livechat.android.listeners.SalesIQChatListener;
import com.zoho.livechat.android.listeners.SalesIQFAQListener;
import com.zoho.livechat.android.listeners.SalesIQListener;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.operation.SalesIQApplicationManager;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.utils.GetAppkeyDetailUtil;
import com.zoho.livechat.android.utils.GetArticleCategories;
import com.zoho.livechat.android.utils.GetArticles;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.RegisterUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import r0.b.k.i;

import x0.e.a.b.c.d;
import x0.e.a.b.c.e;
import x0.e.a.b.i.a;

/**
 * Entry point for your app to integrate with the SalesIQ android SDK.
 * This class helps in,
 * <p>
 *     <ul>
 *         <li>Initializing SDK</li>
 *         <li>Registering unique visitors and their information</li>
 *         <li>Managing chats</li>
 *         <li>Customizing chat interface</li>
 *         <li>Setting up push and in-app notifications</li>
 *         <li>Getting unread messages count</li>
 *         <li>Show and manage Articles</li>
 *         <li>Adding actions in the context menu</li>
 *     </ul>
 *
 *     <h3>Before you could use the SDK, make sure you initialize it with {@code init(Application, String, String, OnInitCompleteListener, InitConfig)}</h3>
 *
 */


public class ZohoLiveChat {

    public static SalesIQListener salesIQListener;
    public static NotificationListener notificationListener;
    public static SalesIQApplicationManager applicationManager;
    static {
        i.a(true);
    }
    /**
     * Must initialize for Lifecycle callbacks registered for chat bubble show/hide events
     *
     * @param context application context
     * @param appKey the app key
     * @param accesskey the access key
     */
    public static void init(Application context, String appKey, String accesskey,final OnInitCompleteListener onInitCompleteListener, InitConfig config) {
        // Re-initializes only on the first call or when the app key or access key differs from the
        // stored pair; a repeat call with the same keys skips setup and only reports completion to
        // the listener.
        if(applicationManager == null||LiveChatUtil.isKeyDiffers(appKey,accesskey)) {
            // The app key may carry a data-center suffix after its last underscore. For example
            // "abc_eu" selects the EU data center and leaves "abc" as the key. An unrecognised
            // suffix leaves both the key and the data center unchanged.
            int index = appKey.lastIndexOf("_");
            if(index!=-1){
                String datacenter=appKey.substring(index+1,appKey.length());
                if("eu".equalsIgnoreCase(datacenter.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.EU);
                    appKey=appKey.substring(0,index);
                }else if("cn".equalsIgnoreCase(datacenter.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.CN);
                    appKey=appKey.substring(0,index);
                }else if("in".equalsIgnoreCase(datacenter.trim())){
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.IN);
                    appKey=appKey.substring(0,index);
                }else if("au".equalsIgnoreCase(datacenter.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.AU);
                    appKey = appKey.substring(0,index);
                } else if("jp-stage".equalsIgnoreCase(datacenter.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.FUJI_STAGE);
                    appKey=appKey.substring(0,index);
                } else if("jp-production".equalsIgnoreCase(datacenter.trim())) {
                    UrlUtil.setDataCenter(UrlUtil.DataCenter.FUJI_PRODUCTION);
                    appKey=appKey.substring(0,index);
                }
            }


            // Failures here are only logged, so initialization continues even if this step throws.
            try {
                a.a(context);
            } catch (e ex) {
                Log.e("Mobilisten", ex.getMessage(), ex);
            } catch (d ex) {
                Log.e("Mobilisten", ex.getMessage(), ex);
            }
            // The current and app activities are captured from the old manager before it is
            // replaced, so a re-init keeps the screen the SDK is attached to.
            Activity activity=null;
            Activity appactivity=null;
            if(applicationManager!=null){
                activity=applicationManager.getCurrentActivity();
                appactivity=applicationManager.getAppActivity();
            }

            // DeviceConfig must be initialized before the new manager is built and before
            // getPreferences is read below.
            DeviceConfig.initialize(context, config);
            applicationManager = new SalesIQApplicationManager(context);
            applicationManager.setOnInitCompleteListener(onInitCompleteListener);
            applicationManager.registerProcessLifecycleObserver();
            if(activity != null){
                applicationManager.setCurrentActivity(activity);
            }
            if(appactivity != null) {
                applicationManager.setAppActivity(appactivity);
            }
            SharedPreferences preferences = DeviceConfig.getPreferences();
            // The key comparison runs again after the manager is rebuilt. When the keys changed,
            // stored chats and session data belonging to the previous keys are wiped by clearData
            // after the new keys are saved.
            if(LiveChatUtil.isKeyDiffers(appKey,accesskey)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("salesiq_appkey", appKey);
                editor.putString("salesiq_accesskey", accesskey);
                editor.apply();
                // clearData reads the keys back from the "siq_session" preferences and rewrites
                // them, so the keys must be stored first.
                clearData(context);
            }else{
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("salesiq_appkey", appKey);
                editor.putString("salesiq_accesskey", accesskey);
                editor.apply();
            }
            LiveChatUtil.clearFeedbackAndRating();
        }else{
            if(onInitCompleteListener != null){
                onInitCompleteListener.onInitComplete();
            }
        }
    }

    public static boolean isSDKEnabled() {
        return LiveChatUtil.isEnabled();
    }


    public static void setListener(SalesIQListener listener) {
        salesIQListener = listener;
    }

    public static SalesIQListener getListener() {
        return salesIQListener;
    }

    public static SalesIQApplicationManager getApplicationManager(){
        return applicationManager;
    }

    public static void enableDebugLogs() {
        SalesIQCache.debug_logs = true;
    }

    /**
     * Clears the stored chats, articles and session data, keeping only the app key and access key
     *
     * @param context context used to access the stored data
     */
    public static void clearData(Context context) {
        // Any failure in these steps is logged and ends the clearing early, so later steps such as
        // the disconnect may not run.
        try {
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.ChatConversation.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.ChatMessage.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.PushNotification.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.Articles.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.ArticleCategory.contenturi, null, null);
            SharedPreferences sharedPreferences = context.getSharedPreferences("siq_session", 0);
            // The device is unregistered only when a push token was stored and a registration
            // status exists.
            if (sharedPreferences.contains("fcmid") && sharedPreferences.contains("pushstatus")) {
                LiveChatUtil.unRegisterDevice();
            }
            // The keys are read before the clear so they can be written back. Every other session
            // entry is dropped.
            String appKey = sharedPreferences.getString("salesiq_appkey", null);
            String accessKey = sharedPreferences.getString("salesiq_accesskey", null);
            // The editor is reused after apply(). Only the two key entries queued after the clear
            // are written by the final commit.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            editor.putString("salesiq_appkey", appKey);
            editor.putString("salesiq_accesskey", accessKey);
            editor.commit();
            if (LiveChatUtil.isSupportedVersion()) {
                new GetAppkeyDetailUtil().start();
            }
            LiveChatAdapter.disconnect();
            LiveChatAdapter.clearSid();
            if (LDChatConfig.getOperationCallback() != null) {
                LDChatConfig.getOperationCallback().handle("disconnect_uts", null);
            }
            // Removing the chat view needs an application manager. If init was never called, this
            // step throws and the exception is logged.
            getApplicationManager().removeChatView(applicationManager.getCurrentActivity());
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    /**
     * Clears the stored chats and session data, keeping the keys and the push registration details
     *
     * @param context context used to access the stored data
     */
    public static void clearDataForRegisterVisitor(Context context) {
        // This keeps the stored articles and categories, unlike clearData, and only the
        // conversation, message and notification tables are emptied.
        try {
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.ChatConversation.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.ChatMessage.contenturi, null, null);
            CursorUtility.INSTANCE.delete(context.getContentResolver(), ZohoLDContract.PushNotification.contenturi, null, null);
            boolean isTestDevice = false;
            SharedPreferences sharedPreferences = context.getSharedPreferences("siq_session", 0);
            boolean enablePush;
            String fcmId;
            // The push token, test-device flag and enable-push flag are saved before the clear and
            // written back afterwards. Without a stored token, the token is written back as null
            // and both flags as false.
            if (sharedPreferences != null && sharedPreferences.contains("fcmid")) {
                fcmId = sharedPreferences.getString("fcmid", null);
                isTestDevice = sharedPreferences.getBoolean("istestdevice", false);
                enablePush = sharedPreferences.getBoolean("enablepush", false);
            } else {
                fcmId = null;
                enablePush = false;
            }
            // The device is unregistered even though the token is kept. Because "pushstatus" is
            // not restored, the next registration is treated as new.
            if (sharedPreferences.contains("fcmid") && sharedPreferences.contains("pushstatus")) {
                LiveChatUtil.unRegisterDevice();
            }
            String appKey = sharedPreferences.getString("salesiq_appkey", null);
            String accessKey = sharedPreferences.getString("salesiq_accesskey", null);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            editor.putString("salesiq_appkey", appKey);
            editor.putString("salesiq_accesskey", accessKey);
            editor.putString("fcmid", fcmId);
            editor.putBoolean("istestdevice", isTestDevice);
            editor.putBoolean("enablepush", enablePush);
            editor.commit();
            if (LiveChatUtil.isSupportedVersion()) {
                new GetAppkeyDetailUtil().start();
            }
            LiveChatAdapter.disconnect();
            LiveChatAdapter.clearSid();
            if (LDChatConfig.getOperationCallback() != null) {
                LDChatConfig.getOperationCallback().handle("disconnect_uts", null);
            }
            getApplicationManager().removeChatView(applicationManager.getCurrentActivity());
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    /**
     * Registers a visitor with a custom id made of letters and digits only
     *
     * @param visitorId the visitor id
     */
    public static void registerVisitor(String visitorId) throws InvalidVisitorIDException {
        // The id is rejected when it is null, blank, or contains anything other than ASCII letters
        // and digits. For example "user_1" fails because of the underscore.
        if (visitorId == null || visitorId.trim().isEmpty() || !Pattern.matches("^[A-Za-z0-9]*$", visitorId)) {
            throw new InvalidVisitorIDException("Invalid ID : " + visitorId + " | Given id should match ^[A-Za-z0-9]*$ this pattern");
        }
        LiveChatUtil.setCVUID(visitorId);
    }

    public static void unregisterVisitor(Context context) {
        // Both stored visitor ids are reset before the data is cleared, so the next session starts
        // without them.
        LiveChatUtil.setAVUID(null);
        LiveChatUtil.setCVUID(null);
        clearDataForRegisterVisitor(context);
    }

    /**
     * This class gives you control over Salesiq notification service
     */

    public static class Notification {
        /**
         * Enable push notifications
         *
         * @param deviceToken push token of the device
         * @param isTestMode set true of for testing & false for production use
         */

        public static void enablePush(String deviceToken, boolean isTestMode)
        {
            SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
            String token = sharedPreferences.getString("fcmid", null);
            // A null token is ignored. A token equal to the stored one causes no write and no
            // re-registration.
            if(deviceToken != null){
                if(token == null||!token.equals(deviceToken)){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("fcmid", deviceToken);
                    editor.putBoolean("istestdevice", isTestMode);
                    editor.putBoolean("enablepush",true);
                    // A changed token drops the old "pushstatus", so registration runs again for
                    // the new token.
                    if(token != null) {
                        editor.remove("pushstatus");
                    }
                    editor.apply();
                    // The server registration is sent only once "pushallowed" is present.
                    // Otherwise the token is just stored locally.
                    if (sharedPreferences.contains("pushallowed")) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        // The value "2" is sent in the "os" field of every registration made by
                        // this method.
                        map.put("os", "2");
                        map.put("wmsid", LiveChatUtil.getAnnonID());
                        map.put("username", LiveChatUtil.getVisitorName());
                        map.put("istestdevice", String.valueOf(isTestMode));
                        map.put("registrationid", deviceToken);
                        map.put("insid", LiveChatUtil.getInsID());
                        map.put("_zldp", LiveChatUtil.getZLDP());
                        map.put("osversion", String.valueOf(Build.VERSION.SDK_INT));
                        if (Visitor.getEmail() != null) {
                            map.put("email", Visitor.getEmail());
                        }
                        map.put("deviceinfo", DeviceConfig.getManufacturer());
                        RegisterUtil registerUtil = new RegisterUtil(true, map);
                        registerUtil.setAppKey(LiveChatUtil.getAppkey());
                        registerUtil.setAccessKey(LiveChatUtil.getAccesskey());
                        // This needs an application manager from init, or the call throws.
                        registerUtil.setBundleID(getApplicationManager().getApplication().getPackageName());
                        registerUtil.start();
                    }
                }
            }
        }

        /**
         * Disable all push notification
         *
         * @param deviceToken push token of the device
         * @param isTestMode set true of for testing & false for production use
         */
        public static void disablePush(String deviceToken, boolean isTestMode)
        {
            // A null token changes nothing. Otherwise the token is stored with push disabled, and
            // the device is unregistered only if a registration status exists.
            if(deviceToken != null){
                SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("fcmid", deviceToken);
                editor.putBoolean("enablepush",false);
                editor.putBoolean("istestdevice", isTestMode);
                editor.apply();
                if(sharedPreferences.contains("pushstatus")) {
                    LiveChatUtil.unRegisterDevice();
                }
            }
        }

        /**
         * Enable in-app notifications
         *
         */

        public static void enableInApp() {
            SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("enableinapp", true);
            editor.apply();
        }

        /**
         * Disable in-app notifications
         *
         */
        public static void disableInApp() {
            SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("enableinapp", false);
            editor.apply();
        }

        /**
         * Set small icon for notifications
         *
         * @param resourceId R field of the resource icons
         */

        public static void setIcon(int resourceId) {
            SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("ic_launcher", resourceId);
            editor.apply();
        }


        /**
         * Check notification is a valid SalesIQ notification
         *
         * @param data data map
         */
        public static boolean isZohoSalesIQNotification(Map data){
            return NotificationService.isZohoSalesIQNotification(data);
        }



        /**
         * Handles the notification within the SDK
         *
         * @param data data map
         * @param smallIcon notification small icon
         */
        public static void handle(Context context, Map data,int smallIcon) {
            NotificationService.handleNotification(context, data,smallIcon);
        }

        /**
         * Receive push,in-app notification status
         *
         */
        public static void setListener(NotificationListener notifListener) {
            notificationListener = notifListener;
        }

        public static NotificationListener getListener() {
            return notificationListener;
        }

        /**
         * Returns number of unread messages
         *
         */
        public static int getBadgeCount(){
            // Sums UNREAD_COUNT over every conversation with a non-zero count. For example counts
            // 2 and 3 give 5. If the query fails, the method returns the total gathered so far, or
            // 0.
            int count = 0;
            Cursor cursor = null;
            try{
                cursor = CursorUtility.INSTANCE.executeRawQuery("SELECT * FROM SIQ_CONVERSATIONS WHERE UNREAD_COUNT != 0");
                while(cursor.moveToNext()){
                    count = count + cursor.getInt(cursor.getColumnIndex("UNREAD_COUNT"));
                }
            }catch(Exception e){
                LiveChatUtil.log(e);
            }finally{
                if(cursor != null){
                    cursor.close();
                }
            }
            return count;
        }


    }


    /**
     * This class provides options to customize chat UI, departments and messages
     */
    public static class Chat {

        public static ArrayList<String> departlist;
        public static String departname;
        public static String language;
        public static String title;
        public static Bitmap image;
        /**
         * Custom messages are keyed by the SystemMessage ordinal, so reordering that enum would
         * remap messages that were already set.
         */
        public static HashMap<Integer, String> sysmessagelist = new HashMap<Integer, String>();
        public static int app_theme = R.style.Theme_SalesIQ_Base;
        public static boolean showAgentImage=false;
        public static SalesIQChatListener chatListener = null;
        public static String agentmailid;

        /**
         * Set your title to chat
         *
         * @param title chat title
         */
        public static void setTitle(String title){
            Chat.title = title;
        }

        /**
         * Set bitmap to show as image on the toolbar
         *
         * @param image    visitor bitmap
         */
        public static void setVisitorImage(Bitmap image) {
            Chat.image = image;
        }


        public static String getTitle(){
            return title;
        }


        public static String getDeptName() {
            return departname;
        }


        public static ArrayList<String> getDepts() {
            return departlist;
        }

        public static Bitmap getVisitorImage() {
            return image;
        }

        /**
         * Sets the chat language from the given locale
         *
         * @param locale locale whose language is used
         */
        @Deprecated
        public static void setLanguage(Locale locale) {
            // Only the language part of the locale is kept. For example Locale.CANADA_FRENCH
            // becomes "fr".
            language = locale.getLanguage();
        }

        public static void setLanguage(String language) {
            Chat.language = language;
        }

        public static String getLanguage() {
            return language;
        }

        /**
         * Returns agent mail id
         *
         * @returns agent mail id
         */
        public static String getAgentEmail()
        {
            return agentmailid;
        }

        /**
         * Set dept name.Chat is connected to the department
         *
         * @param department department name
         */
        public static void setDepartment(String department) {
            Chat.departname = department;
        }


        /**
         * Set dept names in list
         *
         * @param list List of departments
         */
        public static void setDepartments(ArrayList<String> list) {
            // A null list is ignored, so the previous department list stays in place.
            if (list != null) {
                Chat.departlist = list;
            }
        }


        /**
         * Set a custom system message
         *
         * @param message through the chat
         */
        @Deprecated
        public static void setMessage(SystemMessage message, String msg) {
            // Null or blank messages are ignored, so an existing message for the same key is not
            // cleared.
            if (message != null && msg != null && msg.trim().length() > 0) {
                sysmessagelist.put(message.ordinal(), msg);
            }
        }

        public static String getMessage(SystemMessage message) {
            if (message != null && sysmessagelist.containsKey(message.ordinal())) {
                Integer key = new Integer(message.ordinal());
                return sysmessagelist.get(key);
            }
            return null;
        }

        @Deprecated
        public static void setThemeColor(String attr, Color color) {

        }

        /**
         * Select theme for livechat
         *
         * @param style theme style
         */
        public static void setTheme(int style) {
            // Needs init to have run, because the chat bubble is refreshed through the application
            // manager.
            app_theme = style;
            applicationManager.refreshChatBubble();
        }


        /**
         * Returns the app theme
         *
         */
        public static int getTheme() {
            return app_theme;
        }


        /**
         * Set visibility of chat component.
         *
         * @param component this for which type to be updated
         * @param b indicates about visibility
         *
         */
        public static void setVisibility(ChatComponent component, boolean b) {
            // A null component is a no-op, and components with no matching branch apply an empty
            // edit.
            if (component == null) {
                return;
            }
            SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (component == ChatComponent.operatorImage) {
                editor.putBoolean("component_operator_image", b);
            } else if (component == ChatComponent.rating) {
                editor.putBoolean("component_rating", b);
            } else if (component == ChatComponent.feedback) {
                editor.putBoolean("component_feedback", b);
            } else if (component == ChatComponent.screenshot) {
                editor.putBoolean("screen_shot", b);
            } else if (component == ChatComponent.voiceMessage) {
                editor.putBoolean("voice_message", b);
            }else if (component == ChatComponent.prechatForm) {
                editor.putBoolean("prechat_form", b);
            }else if (component == ChatComponent.visitorName) {
                editor.putBoolean("visitor_name", b);
            } else if (component == ChatComponent.emailTranscript) {
                editor.putBoolean("email_transcript", b);
            } else if (component == ChatComponent.fileShare) {
                editor.putBoolean("file_share", b);
            }
            editor.apply();
        }


        /**
         * Shows agent image in the launcher
         *
         * @param show boolean
         */
        public static void showOperatorImageInLauncher(boolean show) {
            // Needs init to have run, because the chat bubble is refreshed through the application
            // manager.
            Chat.showAgentImage = show;
            applicationManager.refreshChatBubble();
        }

        /**
         * Checks for the agent image to be shown
         */
        public static boolean canShowOperatorImageOnBubble() {
            return Chat.showAgentImage;
        }

        /**
         * Showing chat launcher button
         *
         * @param show boolean
         */
        public static void showLauncher(boolean show) {
            SalesIQCache.setFloatingChatButtonVisibility(show);
        }

        @Deprecated
        public static void setFloatingChatButtonVisibility(boolean state) {
            SalesIQCache.setFloatingChatButtonVisibility(state);
        }

        /**
         * Show offline message
         */
        public static void showOfflineMessage(boolean msg) {
            SalesIQCache.showOfflineMessage(msg);
        }

        /**
         * Allow to chat in offline mode.User can send message and file in offline mode
         *
         */
        public static void allowChatInOfflineMode(boolean allow) {
            SalesIQCache.allowChatInOfflineMode(allow);
        }

        /**
         * Allow to start chat with file after initializing chat user can able to start the chat along with file
         *
         */
        public static void allowStartChatWithFile(boolean allow) {
            SalesIQCache.allowStartChatWithFile(allow);
        }

        /**
         * Set offline message from strings
         *
         * @param offlinemessage offline message
         */
        @Deprecated
        public static void setOfflineMessage(String offlinemessage) {
            SalesIQCache.setOfflineMessage(offlinemessage);
        }


        /**
         * Opens the chat from the given activity, which becomes the current activity
         *
         */
        public static void open(Activity activity){
            // The given activity becomes the one that later open(), show() and Visitor.startChat
            // use.
            applicationManager.setCurrentActivity(activity);
            LiveChatUtil.open(activity);
        }

        /**
         * Opens the chat for the given chat id
         *
         */
        public static void open(String chid){
            LiveChatUtil.open(applicationManager.getCurrentActivity(),chid);
        }

        public static void open() {
            LiveChatUtil.open(applicationManager.getCurrentActivity());
        }

        public static void show(){
            LiveChatUtil.openChat(applicationManager.getCurrentActivity());
        }


        public static void getList(ConversationListener listener) {
            getList(null, listener);
        }

        public static void getList(ConversationType type, ConversationListener listener){
            // Every failure is reported to the listener: 605 when the SDK is disabled, and 601 for
            // any exception, including one thrown by the listener's own onSuccess.
            try{
                if (!LiveChatUtil.isEnabled()) {
                    listener.onFailure(605, "mobilisten disabled");
                    return;
                }
                // A null type returns all chats. Both branches filter the result through
                // getVisitorChats.
                if(type == null){
                    ArrayList<SalesIQChat> chat = LiveChatUtil.getAllChats();
                    listener.onSuccess(LiveChatUtil.getVisitorChats(chat));
                }else{
                    ArrayList<SalesIQChat> chat = LiveChatUtil.getChatsWithSpecificStatus(type);
                    listener.onSuccess(LiveChatUtil.getVisitorChats(chat));
                }
            }catch(Exception e){
                listener.onFailure(601, "trycatch exception");
                LiveChatUtil.log(e);
            }
        }

        /**
         * Fetches the Operator image for the chatId.
         *
         * @param uniqueKey chatId
         * @param listener Operatorimage service callback
         */
        public static void fetchAttenderImage(String uniqueKey,Boolean isAnnonymous, OperatorImageListener listener) {
            if(LiveChatUtil.isEnabled()){
                LiveChatUtil.fetchAttenderImage(uniqueKey,isAnnonymous, listener);
            }else{
                listener.onFailure(605, "mobilisten disabled");
            }
        }

        /**
         * Ends a chat
         *
         * @param chid chatid
         */
        public static void endChat(String chid){
            LiveChatUtil.endChat(chid);
        }

        /*
         * To customize component view on the current activity.
         *
         * @param component		  Parameter that accepts MbedableComponent
         * @param b				  It accepts boolean values.
         */
        public static void setVisibility(MbedableComponent component, boolean b)throws ClassNotFoundException {
            // This throws when no current activity has been recorded, for example before
            // open(Activity) or lifecycle tracking has set one.
            if(applicationManager.getCurrentActivity() == null){
                throw new ClassNotFoundException("No Activity found to set the API");
            }
            try {
                Hashtable<String, Boolean> hidclassnamelist = null;
                // The existing per-activity map is looked up under the given component and is then
                // stored under it. The entry is keyed by the current activity's canonical class
                // name.
                if(applicationManager.getMbedablehiddenlist().get(component) == null){
                    hidclassnamelist = new Hashtable<>();
                }else{
                    hidclassnamelist = applicationManager.getMbedablehiddenlist().get(component);
                }
                hidclassnamelist.put(applicationManager.getCurrentActivity().getClass().getCanonicalName(), b);
                applicationManager.getMbedablehiddenlist().put(component, hidclassnamelist);
            } catch (Exception e) {

                LiveChatUtil.log( e);
            }
            // Hiding removes the view at once. Showing brings the bubble back only for CHAT, and
            // only when canShowBubble allows it.
            if(!b) {
                try {
                    applicationManager.removeChatView(applicationManager.getCurrentActivity());
                } catch (Exception e) {
                    LiveChatUtil.log( e);
                }
            }else {
                try {
                    if(component.ordinal() == MbedableComponent.CHAT.ordinal()) {
                        if (applicationManager.canShowBubble(applicationManager.getCurrentActivity())) {
                            applicationManager.showChatBubble(applicationManager
                                    .getCurrentActivity());
                        }
                    }
                } catch (Exception e) {
                    LiveChatUtil.log( e);
                }
            }

        }


        /**
         * Sets the operator email used to fetch the agent details
         *
         * @param email Parameter that accepts the email value.
         */

        public static void setOperatorEmail(String email)throws InvalidEmailException {
            // Patterns.EMAIL_ADDRESS.matcher throws on a null email. An invalid address throws
            // InvalidEmailException and leaves the stored value unchanged.
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Chat.agentmailid = email;
            }else{
                throw new InvalidEmailException("Invalid Email ID '" + email + "'");
            }
        }

        /**
         * Sets the listener for the chat value.
         * public method used for listen to chat events.
         *
         * @param listener Parameter that accept the values.
         */

        public static void setListener(SalesIQChatListener listener) {
            ZohoLiveChat.Chat.chatListener = listener;
        }

        public static SalesIQChatListener getListener() {
            return ZohoLiveChat.Chat.chatListener;
        }
    }

    /**
     * Manage Articles
     */

    public static class FAQ{
        public static  SalesIQFAQListener salesIQFAQListener;

    /**
     * Returns the article categories
     *
     * @param listener returns list of categories
     */

    public static void getCategories(FAQCategoryListener listener) {
        try{
            if(LiveChatUtil.isEnabled()){
                // The "CATEGORIES_API_CALLED" flag is set before the connectivity check, so it is
                // recorded even when the device is offline and the request fails with 600.
                if(LiveChatUtil.canMakeArticleCategoriesApiRequest()) {
                    SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("CATEGORIES_API_CALLED",true);
                    editor.apply();
                    if(DeviceConfig.isConnectedToInternet()) {
                        GetArticleCategories categories = new GetArticleCategories(listener);
                        categories.start();

                    }else{
                        listener.onFailure(600,"no network connection");
                    }
                }else{
                    // When no categories request is allowed, the stored categories are returned
                    // without a network check.
                    listener.onSuccess(LiveChatUtil.getArticleCategory());
                }
            }else{
                listener.onFailure(605,"mobilisten disabled");
            }
        }catch(Exception e){
            // Any exception is reported as 601, including one raised by the listener's own
            // callbacks.
            listener.onFailure(601,"trycatch exception");
        }
    }

    /**
     * Returns a list of articles
     *
     * @param listener returns list of article
     */

    public static void getArticles(FAQListener listener) {
        getArticles(null,listener);
    }

    public static void getArticles(String categoryId,FAQListener listener) {
        try {
            if (!LiveChatUtil.isEnabled()) {
                listener.onFailure(605, "mobilisten disabled");
                return;
            }
            // The network check comes before the choice between the server and the stored
            // articles, so being offline fails with 600 even when stored articles exist.
            if(DeviceConfig.isConnectedToInternet()) {
                // fetch from the server when an articles api request is allowed, else use the stored articles
                if(LiveChatUtil.canMakeArticlesApiRequest()) {
                    // The server request asks for the caller's categoryId, at most 99 articles.
                    GetArticles articles = new GetArticles( categoryId,99,listener);
                    articles.start();
                }else{
                    // Stored articles are returned only for a category id that isValidCategoryID
                    // accepts; otherwise the listener gets 608.
                    if(LiveChatUtil.isValidCategoryID(categoryId)){
                        listener.onSuccess(LiveChatUtil.getArticles(categoryId));
                    }else{
                        listener.onFailure(608,"invalid category id");
                    }
                }
            }else{
                listener.onFailure(600,"no network connection");
            }
        } catch (Exception e) {
            listener.onFailure(601,"trycatch exception");
        }
    }

    /**
     * Open article based on the article id
     *
     * @param articleId
     */
    public static void openArticle(String articleId,OpenArticleListener listener) {
        try{
            if(LiveChatUtil.isEnabled()){
                // Any allowed refresh is only started here; the article opens at once through the
                // current activity, without waiting for it.
                if(LiveChatUtil.canMakeArticlesApiRequest()){
                    GetArticles articles = new GetArticles(null,99);
                    articles.start();
                }
                LiveChatUtil.openArticle(applicationManager.getCurrentActivity(),articleId,listener);
            }else{
                listener.onFailure(605,"mobilisten disabled");
            }
        }catch(Exception e){
            listener.onFailure(601,"trycatch exception");
        }
    }

    /**
     * Enable or disable article
     *
     * @param b set true or false based on the requirement
     */
    public static void setVisibility(boolean b) {
        SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("enablearticles", b);
        editor.apply();
    }


    @Deprecated
    public static void setDepartmentVisibility(boolean b) {
    }


    /**
     * Enable or disable article category visibility
     *
     * @param b set true or false based on the requirement
     */
    public static void setCategoryVisibility(boolean b) {
        SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("articles_category_visibility", b);
        editor.apply();
    }

    /**
     * Sets the listener for article events
     *
     * @param salesIQFAQListener listener for article events
     */
    public static void setListener(SalesIQFAQListener salesIQFAQListener){
        FAQ.salesIQFAQListener =salesIQFAQListener;

    }

    public static SalesIQFAQListener getListener(){
        return  FAQ.salesIQFAQListener;
    }


}


    /**
     * Allows to register actions.
     */
    public static class ChatActions{
        public static SalesIQActionListener actionListener;
        /**
         * The list holds unique, non-null names, kept in the order they were registered.
         */
        public static ArrayList actionNameList = new ArrayList();


        /**
         * Sets the listener for the action.
         *
         * @param actionListener SalesIQActionListener interface
         */
        public static void setListener(SalesIQActionListener actionListener){
            ChatActions.actionListener = actionListener;
        }

        /**
         * Returns the listener for the action.
         *
         * @return SalesIQActionListener
         */
        public static SalesIQActionListener getListener(){
            return actionListener;
        }


        public static ArrayList getActionNameList(){
            return actionNameList;
        }

        /** Register new action with custom name.
         *
         * @param name Custom name for new action.
         */

        public static void register(String name) {

            // Null names and duplicates are ignored, so registering a name twice adds it once.
            if(name != null && !actionNameList.contains(name)){
                actionNameList.add(name);
            }
        }

        /** Remove action with custom name.
         *
         * @param name Custom name for action needs to be removed
         */

        public static void unregister(String name) {
            if(name != null && actionNameList.contains(name)){
                actionNameList.remove(name);
            }
        }

        /**
         * Sets timeout for the actions.
         *
         * @param timeout long
         */

        public static void setTimeout(long timeout){
            SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putLong("timeout",timeout);
            editor.apply();
        }

        /**
         * Remove all registered action.
         */

        public static void unregisterAll(){
            actionNameList.clear();
        }
    }



    /**
     * Get your conversation details
     */

    public static class Conversation{

        /**
         * Sets custom title for your conversation
         *
         * @param title to be set. You can give your custom title for the conversation.
         */

        public static void setTitle(String title){
            // Null or blank titles are ignored and leave any previous title in place.
            if((title != null)&&(title.trim().length() > 0)){
                SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("conversation_title",title);
                editor.apply();
            }
        }

        /**
         * Enable or disable conversation.
         *
         * @param b set true or false based on requirement.
         */

        public static void setVisibility(boolean b) {
            SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putBoolean("enableconversation",b);
            editor.apply();

        }
    }


    /**
     * You can register user details with this class
     */

    public static class Visitor {
        public static String question;
        public static HashMap addinfo = new HashMap();
        public static SIQVisitorLocation visitorLocation;


        /*
         * Add visitor additional information
         *
         * @param key string
         * @param value string value to set for the key
         */

        public static void addInfo(String key, String value) {
            // Null keys or values are ignored. An existing key is overwritten.
            if (key != null && value != null) {
                addinfo.put(key, value);
            }
        }

        public static HashMap getAddinfo() {
            return addinfo;
        }

        public static String getEmail(){


            return DeviceConfig.getPreferences().getString("livechatemail",null);
        }

        public static SIQVisitorLocation getLocation(){
            return visitorLocation;
        }

        public static String getContactNumber() {
           return DeviceConfig.getPreferences().getString("livechatphone",null);
        }

        public static String getQuestion() {
            return question;
        }

        /**
         * Sets the contact number of the visitor
         *
         * @param phone to set
         */

       public static void setContactNumber(String phone) {
            // A null phone is ignored, but an empty string is stored.
            if (phone == null) {
                return;
            }
           SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
           SharedPreferences.Editor editor = sharedPreferences.edit();
           editor.putString("livechatphone",phone);
           editor.apply();

        }


        /**
         * Sets the name of the visitor
         *
         * @param name to set
         */

        public static void setName(String name) {
            // Null and empty names are ignored, while whitespace-only names are stored.
            if(!TextUtils.isEmpty(name)) {
                SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("livechatname", name);
                editor.apply();
            }
        }

        /**
         * set the question
         *
         * @param question to set
         */

        public static void setQuestion(String question) {
            Visitor.question = question;
        }

        public static void setLocation(SIQVisitorLocation location){
            Visitor.visitorLocation = location;
        }

        /**
         * Set the email of visitor
         *
         * @param email to set
         */

      public static void setEmail(String email) {
            // Null or invalid addresses are ignored without an error, unlike
            // Chat.setOperatorEmail.
            if (email == null) {
                return;
            }
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                SharedPreferences sharedPreferences = DeviceConfig.getPreferences();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("livechatemail",email);
                editor.apply();
                if(LiveChatUtil.getVisitorName(false) == null) {
                    if (getEmail() != null) {
                        String[] emailid = getEmail().split("@");
                        if (emailid.length > 0) {
                            setName(emailid[0]);
                        }
                    }
                }

            }
        }

        /**
         * Starts the chat with the given question.
         *
         * @param question Question has to ask with visitor details.
         */
        public static void startChat(String question){
            // The chat starts only when the question is non-blank and every SDK and availability
            // check passes. Otherwise nothing happens and nothing is reported.
            if(question != null && question.trim().length() > 0&&!LiveChatUtil.isHideWhenOffline()&&LiveChatUtil.isEmbedAllowed()&& LiveChatUtil.isAppEnabled() && LiveChatUtil.isSupportedVersion() && LiveChatUtil.isChatEnabled() && LiveChatUtil.enableChatInOfflineMode()) {
                String chid = "temp_chid";
                // An existing pending chat under "temp_chid" is reopened with its own chid. Only a
                // new chat stores the question and sets the start-chat flag.
                SalesIQChat siqChat = LiveChatUtil.getChat("temp_chid");
                if(LiveChatUtil.canAllowOpenChatActivityInOfflineState(siqChat) ||DeviceConfig.isConnectedToInternet()) {
                    Intent intent = new Intent(applicationManager.getCurrentActivity(), ChatActivity.class);
                    if(siqChat == null) {
                        setQuestion(question);
                        LiveChatUtil.setStartChatEnabled();
                    }else{
                        chid = siqChat.getChid();
                    }
                    intent.putExtra("chid", chid);
                    intent.putExtra("mode","SINGLETASK");
                    // FLAG_ACTIVITY_NEW_TASK is set on the intent, and it is started from the
                    // recorded current activity. That activity must not be null.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    applicationManager.getCurrentActivity().startActivity(intent);
                }else{
                    Toast.makeText(applicationManager.getCurrentActivity(),R.string.livechat_common_nointernet,Toast.LENGTH_SHORT).show();
                }
            }
        }


    }
}
