/*
 * Sends one visitor form reply to the sendmessage.ls service on a background thread, then applies
 * the server's answer to the local conversation and the UI. run builds a GET URL from avuid, the
 * URL-encoded msg and optional meta, and adds app key, access key and bundle id headers. It reads
 * the body only on HTTP 200. The first entry of the parsed list carries objString: the string
 * "context_completed" ends the form and may pick a default department, while a table holds the
 * next form question, which is cached, given fallback text and a sender, then passed to
 * FormMessageRunnable and the listener. Errors are logged and never thrown to the caller.
 */
package com.zoho.livechat.android.comm;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.models.Department;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQFormMessage;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.listener.FormMessageAPIListener;
import com.zoho.livechat.android.utils.DepartmentsUtil;
import com.zoho.livechat.android.utils.FormMessageRunnable;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Each instance handles a single request and is started as a Thread, so its callbacks arrive via
 * the application handler rather than on the caller's thread.
 */
public class SendFormMessageAPI extends Thread {

    public String avuid;
    public String msg;
    /**
     * The conversation that is updated from the response. It may be null, and the completion and
     * unread-count steps check for that.
     */
    public SalesIQChat chat;

    public FormMessageAPIListener messageAPIListener;
    /**
     * Optional extra data sent with the reply. It is used only if set before run builds the URL.
     */
    public Hashtable meta;

    public SendFormMessageAPI(SalesIQChat chat,String avuid, String msg) {
        this.chat = chat;
        this.avuid=avuid;
        this.msg = msg;
    }

    public void run() {
        // Without a visitor id or text, nothing is sent and no listener is called.
        if (avuid==null || msg==null) {
            return;
        }

        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            String serviceURL = UrlUtil.getServiceUrl() + "/"+ LiveChatUtil.getScreenName() + "/sendmessage.ls";
            // avuid is appended as given, while msg is URL-encoded; for example "a b" becomes
            // "a+b".
            serviceURL = serviceURL +"?avuid="+avuid+"&msg="+URLEncoder.encode(msg, "UTF-8");

            if(meta != null)
            {
                // The meta table is serialised by HttpDataWraper.getString and then encoded, so it
                // travels as one query value.
                serviceURL = serviceURL +"&meta="+URLEncoder.encode(HttpDataWraper.getString(meta), "UTF-8");
            }

            LiveChatUtil.log("Form: SendMessage.ls url: " + serviceURL);

            URL url = new URL(serviceURL);
            conn = (HttpURLConnection) url.openConnection();
            // A connect or read timeout throws, is caught below, and ends the thread with only a
            // log entry.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);

            SharedPreferences settings = DeviceConfig.getPreferences();
            // Both keys are null if they were never stored in preferences.
            String appKey = settings.getString("salesiq_appkey", null);
            String accessKey = settings.getString("salesiq_accesskey", null);

            conn.addRequestProperty("x-appkey", appKey);
            conn.addRequestProperty("x-accesskey", accessKey);
            conn.addRequestProperty("x-bundleid", ZohoLiveChat.getApplicationManager().getApplication().getPackageName());


            conn.setInstanceFollowRedirects(true);

            // getResponseCode sends the request. Any code other than 200 leaves the body unread
            // and the chat untouched.
            int code = conn.getResponseCode();
            LiveChatUtil.log("Form: SendMessage.ls | code : " + code);
            if (code == 200) {

                inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                String data = "";
                String formText = "";
                // Lines are joined without separators because the body is parsed as one value.
                while ((line = reader.readLine()) != null) {
                    data += line;
                }

                final ContentResolver contentResolver = ZohoLiveChat.getApplicationManager().getApplication().getContentResolver();

                //Conversation
                ArrayList<Hashtable> chatlist = (ArrayList<Hashtable>) HttpDataWraper.getObject(data);

                //Form Message
                Hashtable msghash = chatlist.get(0);
                Object objString = msghash.get("objString");

                // A table here means a new form question arrived, so its mtime becomes the chat's
                // last message time and the unread count goes up by one.
                if (!(objString instanceof String)) {
                    Hashtable Msgtable = (Hashtable) objString;
                    if (Msgtable.containsKey("mtime")) {
                        if(this.chat != null){
                            this.chat.setLastmsgtime(LiveChatUtil.getLong(Msgtable.get("mtime")));
                        }
                    }
                    if(this.chat != null){
                        this.chat.setUnreadCount(this.chat.getUnreadCount() + 1);
                    }
                }
                if(this.chat != null){
                    // The preview is set to the chat's question in both branches, and the
                    // conversation is written to the provider before the response is acted on.
                    this.chat.setLastmsginfo(this.chat.getQuestion());
                }
                CursorUtility.INSTANCE.syncConversation(contentResolver, this.chat);
                if(objString instanceof String) {
                    // The value is turned into text and compared ignoring case, so
                    // "Context_Completed" also ends the form.
                    if ("context_completed".equalsIgnoreCase(objString + "")) {
                        // A department is filled in only when the chat has none; the first valid
                        // department is taken and the chat is synced again.
                        if(this.chat != null && this.chat.getDeptid() == null) {
                            ArrayList<Department> depts = DepartmentsUtil.getValidDepartments(false,null);
                            if(depts.size() > 0){
                                Department dept = depts.get(0);
                                this.chat.setDeptid(dept.getId());
                                this.chat.setDeptname(dept.getName());
                                CursorUtility.INSTANCE.syncConversation(contentResolver, this.chat);
                            }

                        }
                        // The completed state is recorded here, before the callback is posted.
                        LiveChatUtil.setFormContextCompleted();

                        ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if(messageAPIListener != null && chat != null){
                                    // This runs later on the handler thread and reads chat there.
                                    // A null chat skips the callback.
                                    messageAPIListener.onFormComplete(chat.getChid());
                                }
                            }
                        });
                    }

                }else{
                    Hashtable msgHash = (Hashtable)objString;
                    // Replies that carry errorMessage are dropped with no callback.
                    if (!msgHash.containsKey("errorMessage")) {
                        final SalesIQFormMessage message = new SalesIQFormMessage(msgHash);
                        // A question with meta but blank text gets prompt text from string
                        // resources by input card type: visitor_name, visitor_email, visitor_phone
                        // or campaign. Without an input card, suggestions get the department
                        // prompt. Any other type leaves formText empty, so the text stays blank.
                        if(message.getMeta()!=null && message.getMsg().trim().length()==0){
                            if(message.getMeta().getInputCard()!=null) {
                                String type = message.getMeta().getInputCard().getType();
                                if(type.equalsIgnoreCase("visitor_name")){
                                    formText = ZohoLiveChat.getApplicationManager().getApplication().getString(R.string.livechat_messages_prechatform_conversation_name);
                                }
                                else if(type.equalsIgnoreCase("visitor_email")){
                                    formText = ZohoLiveChat.getApplicationManager().getApplication().getString(R.string.livechat_messages_prechatform_conversation_email);
                                }
                                else if(type.equalsIgnoreCase("visitor_phone")){
                                    formText = ZohoLiveChat.getApplicationManager().getApplication().getString(R.string.livechat_messages_prechatform_conversation_phone);
                                }else if(type.equalsIgnoreCase("campaign")){
                                    formText = ZohoLiveChat.getApplicationManager().getApplication().getString(R.string.livechat_messages_prechatform_conversation_campaign);
                                }
                            } else if(message.getMeta().getSuggestions()!=null){
                                formText = ZohoLiveChat.getApplicationManager().getApplication().getString(R.string.livechat_messages_prechatform_conversation_dept);
                            }
                            message.setMsg(formText);
                        }

                        // The question is cached as the current form message before it is stored
                        // or shown.
                        SalesIQCache.setCurrentSalesIQFormMessage(message);
                        LiveChatUtil.log("Form: SendMessage.ls resp: " + message.toString());

                        String senderName = null;
                        String botAttenderId = null;
                        boolean isBot = false;
                        // Attender name, id and bot flag come from the chat only when its status
                        // equals 5. Otherwise they stay null or false and the fallbacks below
                        // apply.
                        if (this.chat != null && chat.getStatus() == 5) {
                            senderName = this.chat.getAttenderName();
                            botAttenderId = this.chat.getAttenderid();
                            isBot = this.chat.isBotAttender();
                        }

                        String attendedId = botAttenderId;

                        // The chat's attender id is kept only when it is non-blank; null or "   "
                        // becomes "form_sender".
                        if(attendedId != null && !attendedId.trim().isEmpty()) {
                            attendedId = botAttenderId;
                        } else {
                            attendedId = "form_sender";
                        }

                        if(senderName != null && !senderName.trim().isEmpty()) {

                        } else {
                            // The sender name falls back in order: the chat attender name, then
                            // the message's dname, then the introduction name string below.
                            senderName = message.getDname();
                        }

                        if(senderName == null || senderName.trim().isEmpty()) {
                            senderName = ZohoLiveChat.getApplicationManager().getApplication().getString(R.string.livechat_messages_prechatform_introduction_name);
                        }

                        // Suggestions mark the department question. Which of the three cases runs
                        // depends on whether the chat already names a department and on how many
                        // valid departments exist.
                        if (message.getMeta() != null && message.getMeta().getSuggestions() != null) {
                            final ArrayList<Department> depts = DepartmentsUtil.getValidDepartments(false,null);
                            // When the chat already has a department name, every valid department
                            // whose name matches it ignoring case posts onFormDepartmentSelected.
                            // In this case the question is not passed to FormMessageRunnable.
                            if(this.chat != null && this.chat.getDeptname() != null) {
                                for(int i =0 ; i < depts.size() ; i++) {
                                    Department dept = depts.get(i);
                                    if(dept.getName().equalsIgnoreCase(this.chat.getDeptname())) {
                                        ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(messageAPIListener!=null){
                                                    messageAPIListener.onFormDepartmentSelected(dept,chat.getChid());
                                                }
                                            }
                                        });
                                    }
                                }//End of for loop
                            }else if(depts.size()>1){
                                // With more than one department, the question is stored with
                                // server time and a null input card type, and the listener
                                // receives it so the choices can be shown.
                                long ct = LDChatConfig.getServerTime();
                                LiveChatAdapter.getMessageHandler().getExecutorService().execute(new FormMessageRunnable(message.getMsg(), ct, this.chat.getChid(), senderName, LiveChatUtil.getMessageMetaForForm(message.getMeta()), 2, null, isBot, attendedId));

                                ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(messageAPIListener!=null){
                                            messageAPIListener.onFormMessage(message);
                                        }
                                    }
                                });
                            }
                            else if(depts.size()==1) {
                                // With exactly one department, it is assigned without asking,
                                // saved, and reported as selected. With none and no name on the
                                // chat, nothing is posted.
                                final Department dept = depts.get(0);
                                this.chat.setDeptid(dept.getId());
                                this.chat.setDeptname(dept.getName());
                                CursorUtility.INSTANCE.syncConversation(contentResolver, this.chat);

                                ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(messageAPIListener!=null) {
                                            messageAPIListener.onFormDepartmentSelected(dept,chat.getChid());
                                        }
                                    }
                                });
                            }
                        }else{
                            // Server time, not device time, is used as the message time.
                            long ct = LDChatConfig.getServerTime();
                            // A message with neither suggestions nor an input card is handed on
                            // with no input card type.
                            LiveChatAdapter.getMessageHandler().getExecutorService().execute(new FormMessageRunnable(message.getMsg(), ct, this.chat.getChid(), senderName, LiveChatUtil.getMessageMetaForForm(message.getMeta()), 2, (message.getMeta() != null && message.getMeta().getInputCard() != null) ? message.getMeta().getInputCard().getType() : null, isBot, attendedId));

                            ZohoLiveChat.getApplicationManager().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if(messageAPIListener!=null){
                                        messageAPIListener.onFormMessage(message);
                                    }
                                }
                            });
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including parse or cast errors, is only logged, and no listener
            // callback is posted.
            LiveChatUtil.log(e);
        } finally {
            // The response stream is closed and the connection is disconnected.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LiveChatUtil.log(e);
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The listener is read inside the posted runnables, so it must be set before the response is
     * handled to receive callbacks.
     */
    public void setFormMessageAPIListener(FormMessageAPIListener listener) {
        messageAPIListener = listener;
    }

    /**
     * Read once, while the request URL is built.
     */
    public void setMeta(Hashtable meta) {
        this.meta = meta;
    }

}
