package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.database.Cursor;
import android.util.Log;

import app.chat2.ChatApp;
import app.chat4.ChatSession;

import androidx.core.content.ContextCompat;

import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.provider.ZohoLDContract;

import android.content.ContentValues;

import androidx.appcompat.app.AlertDialog;

import app.conversation.FeedbackSender;
import app.timeout.JsonParser;

import com.zoho.expense.R;

import java.net.HttpURLConnection;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import livechat.floating.LauncherManager;

/**
 * The app's entry to the support chat: sets the chat library up, and holds the session values,
 * value conversions and request headers the chat threads share.
 */
public final class ChatUtils {
    /** Runs the chat's background work one task after another. */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Sets the chat library up for this app run on the application context and, once the service's keys are set,
     * fetches the visitor configuration in the background (its pre-chat form, or none: the chat runs online), which
     * the chat screen reads when it opens.
     */
    public static void onCreate(Context context, String unused) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DeviceConfig.initialize(app, null);
        ChatApp.LiveChatSdkHolder = new LauncherManager(app);
        if (isLoggedIn()) {
            new app.conversation.FetchVisitorConfigThread().start();
        }
    }

    /**
     * Opens the support chat from the given screen (the chat library's {@code Chat.open}): the chat screen is the
     * library's {@code ChatActivity}, named here by its class name so that this class builds apart from the chat screens.
     */
    public static void startChat(android.app.Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zoho.livechat.android.ui.activities.ChatActivity");
        activity.startActivity(intent);
    }

    /** Clears the app's notifications from the tray (the screen is not needed for that). */
    public static void clearNotifications(Context context) {
        app.common.AttachmentBinding.clearNotifications();
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideKeyboard(android.view.View view) {
        if (view == null) {
            return;
        }
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Brings the soft keyboard up for the field that has just taken the focus. */
    public static void showKeyboard(Context context) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.toggleSoftInput(android.view.inputmethod.InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private static String preference(String key) {
        SharedPreferences pref = DeviceConfig.getPreferences();
        return pref == null ? null : pref.getString(key, null);
    }

    /** The portal's screen name, under which the chat service keeps this visitor's data. */
    public static String getVisitorId() {
        return preference("screenname");
    }

    public static String getScreenName() {
        return preference("screenname");
    }

    /** The portal the chat service addresses in its paths (its screen name). */
    public static String getPortalId() {
        return getScreenName();
    }

    public static String getSessionId() {
        return preference("sid");
    }

    public static String getAppKey() {
        return preference("salesiq_appkey");
    }

    public static String getAccessKey() {
        return preference("salesiq_accesskey");
    }

    public static String getPlatform() {
        return "Android";
    }

    /** The language the app set for the chat screens (the session's "language"), null for the device's own. */
    public static String getLocaleSetting() {
        return preference("language");
    }

    /** The app's id on the chat service (its app key), as the presence request names it. */
    public static String getAppId() {
        return getAppKey();
    }

    /** A number the service sent (a JSON number or its text) as an Integer, null for none. */
    public static Integer asInteger(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? null : Integer.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Gives a chat screen's toolbar the chat fonts for its title and subtitle. */
    public static void setupToolbar(androidx.appcompat.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) toolbar.getChildAt(i)).setTypeface(app.chat3.UiUtils.boldFont);
            }
        }
    }

    /** The visitor id the chat service knows this visitor by (the same for every chat). */
    public static String getVisitorId(String chatId) {
        return getVisitorId();
    }

    /** The stored message with this message id, or null. */
    public static app.chat4.ChatRecord getMessage(String msgId) {
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.ChatMessage.contenturi, null,
                "MSGID=?", new String[]{msgId}, null);
        try {
            return cursor != null && cursor.moveToFirst() ? new app.chat4.ChatRecord(cursor) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The visitor's own messages' sender: "$" and the visitor id (the message rows put them on the right). */
    public static String getMid() {
        return "$" + getVisitorId();
    }

    /** The visitor's display name on their own messages (the name given to the chat, or the default). */
    public static String getDid(boolean useDefault) {
        return com.zoho.livechat.android.utils.LiveChatUtil.getVisitorName();
    }

    /** {@link #getChat}, under the name the log export calls. */
    public static ChatSession getChatSession(String chatId) {
        return getChat(chatId);
    }

    /** The value as text, "" for none. */
    public static String toSafeString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** A signed day offset such as "+2" or "-3" as a number of days (0 when it is not a number). */
    public static int parseDayOffset(String offset) {
        try {
            return Integer.parseInt(offset.trim().startsWith("+") ? offset.trim().substring(1) : offset.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The send time of the newest stored chat message, 0 when none is stored. */
    public static long getLastMessageTime() {
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.ChatMessage.contenturi, null,
                null, null, "STIME DESC");
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex("STIME")) : 0L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Gives an option chip of a card its rounded outline and inner padding. */
    public static void setupChipLayout(android.widget.LinearLayout chip) {
        android.graphics.drawable.GradientDrawable outline = new android.graphics.drawable.GradientDrawable();
        outline.setCornerRadius(app.chat3.UiUtils.dpToPx(16));
        outline.setStroke(app.chat3.UiUtils.dpToPx(1), android.graphics.Color.LTGRAY);
        chip.setBackground(outline);
        chip.setPadding(app.chat3.UiUtils.dpToPx(12), app.chat3.UiUtils.dpToPx(6), app.chat3.UiUtils.dpToPx(12), app.chat3.UiUtils.dpToPx(6));
    }

    /** Whether the chat's app key and access key are stored, so the service can be reached. */
    public static boolean isAccountReady() {
        return getAppKey() != null && getAccessKey() != null;
    }

    /** Whether the chat runs online (operators reachable) rather than as an offline form. */
    public static boolean isOnlineMode() {
        return AppState.isOnline;
    }

    /** Whether the visitor may start a chat (the session's start_chat_enabled). */
    public static boolean isChatEnabled() {
        SharedPreferences pref = DeviceConfig.getPreferences();
        return pref != null && pref.getBoolean("start_chat_enabled", false);
    }

    /** The app key, access key and bundle id every chat request carries. */
    public static void applyHeaders(HttpURLConnection connection) {
        connection.addRequestProperty("x-appkey", getAppKey());
        connection.addRequestProperty("x-accesskey", getAccessKey());
        connection.addRequestProperty("x-bundleid", ChatApp.LiveChatSdkHolder.context.getPackageName());
    }

    /** The stored chat with this chat id, or null. */
    public static ChatSession getChat(String chatId) {
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.ChatConversation.contenturi, null,
                ZohoLDContract.ConversationColumns.CHATID + "=?", new String[]{chatId}, null);
        try {
            return cursor != null && cursor.moveToFirst() ? new ChatSession(cursor) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void log(Throwable e) {
        Log.d("Mobilisten", String.valueOf(e.getMessage()), e);
    }

    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /** A message text as the service sends it, with its HTML entities back as characters. */
    public static String sanitize(String text) {
        return com.zoho.livechat.android.utils.LiveChatUtil.unescapeHtml(text);
    }

    public static String sanitizeName(String name) {
        return sanitize(name);
    }

    public static String formatText(String bytes) {
        return formatFileSize(bytes);
    }

    /** A clip's length as "m:ss", read from the file. */
    public static String getDuration(java.io.File file) throws java.io.IOException {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            long seconds = toLong(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        } finally {
            retriever.release();
        }
    }

    /** The chat's messages count as read: its unread count goes back to 0. */
    public static void markMessageRead(String chatId) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ZohoLDContract.ConversationColumns.UNREAD_COUNT, 0);
        ChatApp.LiveChatSdkHolder.context.getContentResolver().update(ZohoLDContract.ChatConversation.contenturi, values,
                ZohoLDContract.ConversationColumns.CHATID + "=?", new String[]{chatId});
    }

    public static String prepareMessageText(String text) {
        return sanitize(text);
    }

    public static String formatDescription(String text) {
        return sanitize(text);
    }

    /** A size in bytes (as text) for people: "512 B", "1.5 KB", "2.0 MB". */
    public static String formatFileSize(String bytes) {
        double size;
        try {
            size = Double.parseDouble(bytes);
        } catch (NumberFormatException | NullPointerException e) {
            return bytes;
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(java.util.Locale.US, "%d %s", (long) size, units[0])
                : String.format(java.util.Locale.US, "%.1f %s", size, units[unit]);
    }

    /** Whether a parsed "selected" flag is set (true, or the text "true"). */
    public static boolean isSelectedValue(Object value) {
        return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(String.valueOf(value));
    }

    /** A sender (or label) read from a row or a parsed table, as text. */
    public static String normalizeSender(Object value) {
        return asString(value);
    }

    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static int parseInt(Object value) {
        return (int) toLong(value);
    }

    public static boolean asBoolean(Object value) {
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public static boolean parseBoolean(Object value) {
        return asBoolean(value);
    }

    public static long toMillis(Object value) {
        return toLong(value);
    }

    /** Opens a link from a message in the browser. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openUrl(String url) {
        openUrl(ChatApp.LiveChatSdkHolder.context, url);
    }

    public static void openLink(String url) {
        openUrl(url);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    /** The names other chat classes give the conversions and values above. */
    public static String toStringValue(Object value) {
        return asString(value);
    }

    public static String asText(Object value) {
        return asString(value);
    }

    public static boolean toBoolean(Object value) {
        return asBoolean(value);
    }

    public static long asLong(Object value) {
        return toLong(value);
    }

    public static int toInt(Object value) {
        return parseInt(value);
    }

    public static long parseTime(Object value) {
        return toMillis(value);
    }

    public static long parseTimestamp(Object value) {
        return toMillis(value);
    }

    /** A card's typing delay, a whole number as the message's meta reads it. */
    public static int parseTypingDelay(Object value) {
        return parseInt(value);
    }

    /** A time slot's text as the slot picker shows it. */
    public static String formatPreview(Object value) {
        return asString(value);
    }

    public static String getPortalName() {
        return getScreenName();
    }

    public static void addHeaders(HttpURLConnection connection) {
        applyHeaders(connection);
    }

    /** The drawable resource in the given colour (its own copy, so other users keep theirs). */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /** The chat settings of the portal's channel (saved as "android_channel"); null before any arrived. */
    public static Hashtable<String, Object> getConfig() {
        String json = preference("android_channel");
        return json == null ? null : (Hashtable<String, Object>) JsonParser.parse(json);
    }

    public static String unescapeText(String text) {
        return sanitize(text);
    }

    /** The words for a rating of 1 (sad), 2 (neutral) or 3 (happy); null for any other. */
    public static String getRatingLabel(Context context, int rating) {
        switch (rating) {
            case 1:
                return context.getString(R.string.livechat_feedback_rating_sad);
            case 2:
                return context.getString(R.string.livechat_feedback_rating_neutral);
            case 3:
                return context.getString(R.string.livechat_feedback_rating_happy);
            default:
                return null;
        }
    }

    /** The feedback the visitor left on the chat. */
    public static String getMessageText(Context context, ChatSession session) {
        return session == null ? null : session.feedback;
    }

    /** Asks the visitor to rate the chat and sends the rating picked. */
    public static void openFeedbackDialog(Context context, final ChatSession session) {
        String[] ratings = {getRatingLabel(context, 1), getRatingLabel(context, 2), getRatingLabel(context, 3)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.livechat_feedback_ask_rating)
                .setItems(ratings, (dialog, which) -> {
                    FeedbackSender sender = new FeedbackSender();
                    sender.chatId = session.chatId;
                    sender.conversationId = session.conversationId;
                    sender.rating = String.valueOf(which + 1);
                    sender.start();
                })
                .show();
    }

    /** Once the server has the feedback, the chat stops offering it. */
    public static void onFeedbackSubmitted(String chatId) {
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.ConversationColumns.SHOW_FEEDBACK, 0);
        ChatApp.LiveChatSdkHolder.context.getContentResolver().update(ZohoLDContract.ChatConversation.contenturi, values,
                ZohoLDContract.ConversationColumns.CHATID + "=?", new String[]{chatId});
    }

    /** The stored chat with this id; none for no id. */
    public static ChatSession findSession(String chatId) {
        return chatId == null ? null : getChat(chatId);
    }

    /** Whether the chat is set up with the service's keys, so the chat screen can prepare a chat for the visitor. */
    public static boolean isLoggedIn() {
        return isAccountReady();
    }

    /** Whether a pre-chat form the service sent has messages to ask. */
    public static boolean isTranscriptValid(app.chat4.ChatTranscript transcript) {
        return transcript != null && transcript.messages != null && !transcript.messages.isEmpty();
    }

    /** Whether a conversation form's message has something to say. */
    public static boolean isMessageValid(app.chat4.ChatMessage message) {
        return message != null && message.message != null && !message.message.trim().isEmpty();
    }

    /** Whether a stored chat is still open (neither archived, state 2, nor ended, state 4). */
    public static boolean hasActiveChat() {
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.ChatConversation.contenturi, null,
                ZohoLDContract.ConversationColumns.STATUS + " NOT IN (2, 4)", null, null);
        try {
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The sender the visitor's own messages carry ("$" and the visitor id; the message rows put those on the right). */
    public static String getVisitorName() {
        return "$" + getVisitorId();
    }

    /** The visitor's name as the chat shows it; with {@code orId}, the visitor id when no name is kept. */
    public static String getDisplayName(boolean orId) {
        String name = com.zoho.livechat.android.utils.LiveChatUtil.getVisitorName();
        return (name == null || name.trim().isEmpty()) && orId ? getVisitorId() : name;
    }

    /** Clears the form messages left queued from an earlier chat before a form's first messages are queued. */
    public static void prepareFormMessages() {
        AppState.pendingMessages.clear();
    }

    /** The chat screen has prepared its chat: the open chat lists reload. */
    public static void finishSetup() {
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchatlist");
        broadcast.LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
    }

    /** Leaves a chat screen that has nothing to show for the chat library's home (SalesIQActivity: chats and articles). */
    public static void launchHome(android.app.Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, "com.zoho.livechat.android.ui.activities.SalesIQActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** A form message's content as the meta its queued message carries. */
    public static app.chat4.RichMessage createMessageMeta(app.chat4.RichMessage content) {
        return content;
    }

    /** Whether the channel queues chats when no department is free (its "queue_enabled"). */
    public static boolean isQueueEnabled() {
        Hashtable<String, Object> config = getConfig();
        return config != null && asBoolean(config.get("queue_enabled"));
    }

    /** A queued form message of the chat has gone out: the chat's last message time (LMTIME) is its time. */
    public static void sendMessage(String conversationId, String chatId, long time, String sender, String displayName,
            app.chat4.RichMessage meta, boolean isBot) {
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.ConversationColumns.LMTIME, String.valueOf(time));
        ChatApp.LiveChatSdkHolder.context.getContentResolver().update(ZohoLDContract.ChatConversation.contenturi, values,
                ZohoLDContract.ConversationColumns.CHATID + "=?", new String[]{chatId});
    }

    /** The open chat screen reads the chat again. */
    public static void syncChat(String chatId) {
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", chatId);
        broadcast.LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
    }

    /** {@link #getChat}, under the name the queued form messages call. */
    public static ChatSession getChatByChatId(String chatId) {
        return getChat(chatId);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Whether the service keeps the visitor's conversation context between app runs (the session's "persist_context", on unless turned off). */
    public static boolean isContextPersisted() {
        SharedPreferences pref = DeviceConfig.getPreferences();
        return pref == null || pref.getBoolean("persist_context", true);
    }

    // The chat's home and its help articles (SalesIQActivity and the article screens) call the members below.

    /** {@link #getConfig}, under the name the article screens call. */
    public static Hashtable<String, Object> getChatConfig() {
        return getConfig();
    }

    /** Whether the channel shows help articles (its settings' "faq" "enabled"). */
    public static boolean isArticlesEnabled() {
        Hashtable<String, Object> config = getConfig();
        Object faq = config == null ? null : config.get("faq");
        return faq instanceof Hashtable && toBoolean(((Hashtable<?, ?>) faq).get("enabled"));
    }

    /** The title the app gave the chat (its set-up's {@code ChatSettings.title}), null when none. */
    public static String getTitle() {
        return chatsdk.LiveChatSdkHolder.ChatSettings.title;
    }

    /** The visitor's newest stored chat that is still open (neither archived, 2, nor ended, 4), or null. */
    public static ChatSession getChatSession() {
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.ChatConversation.contenturi, null,
                ZohoLDContract.ConversationColumns.STATUS + " NOT IN (2, 4)", null, "_id DESC");
        try {
            return cursor != null && cursor.moveToFirst() ? new ChatSession(cursor) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** {@link #getChatSession()}, under the name the article list calls. */
    public static ChatSession getCurrentSession() {
        return getChatSession();
    }

    /** Whether the visitor has this open chat to go back to. */
    public static boolean isChatAvailable(ChatSession session) {
        return session != null && session.chatId != null;
    }

    /** {@link #isChatAvailable(ChatSession)}, under the name the article list calls. */
    public static boolean isSessionActive(ChatSession session) {
        return isChatAvailable(session);
    }

    /** Whether the chat service can be asked (its keys are set). */
    public static boolean isChatAvailable() {
        return isLoggedIn();
    }

    /** Whether a chat can be started from the articles (the service can be asked). */
    public static boolean canStartChat() {
        return isLoggedIn();
    }

    /** Whether the visitor may not start a chat now. */
    public static boolean isChatClosed() {
        return !isChatEnabled();
    }

    /** Whether no operator is online (the chat runs as an offline form). */
    public static boolean isOffline() {
        return !isOnlineMode();
    }

    /** Whether operators are online. */
    public static boolean hasOperators() {
        return isOnlineMode();
    }

    /** The app runs the chat for its visitors, never as the service's preview. */
    public static boolean isPreviewMode() {
        return false;
    }

    /** Whether the screen is a tablet's (smallest width 600 dp or more). */
    public static boolean isTablet() {
        return ChatApp.LiveChatSdkHolder.context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** {@link #applyHeaders}, under the name the article fetch calls. */
    public static void addRequestHeaders(HttpURLConnection connection) {
        applyHeaders(connection);
    }

    /** The value as a number ({@link #toLong}). */
    public static Number toNumber(Object value) {
        return toLong(value);
    }

    /** The stored article categories with their article counts (as the count fetch keeps them). */
    public static java.util.ArrayList<app.chat4.CategoryCount> getCategoryCounts() {
        java.util.ArrayList<app.chat4.CategoryCount> categories = new java.util.ArrayList<>();
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.ArticleCategory.contenturi, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                categories.add(new app.chat4.CategoryCount(cursor));
            }
            cursor.close();
        }
        return categories;
    }

    /** The stored articles of the category (all of them for null). */
    public static java.util.ArrayList<app.chat4.Article> getArticles(String categoryId) {
        Cursor cursor = categoryId == null
                ? ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.Articles.contenturi, null, null, null, null)
                : ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.Articles.contenturi, null,
                        ZohoLDContract.ArticlesColumns.CATEGORY_ID + "=?", new String[]{categoryId}, null);
        return readArticles(cursor);
    }

    /** The stored articles whose title or text hold the query (what the article search keeps). */
    public static java.util.ArrayList<app.chat4.Article> searchArticles(String query) {
        String like = "%" + query + "%";
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.Articles.contenturi, null,
                ZohoLDContract.ArticlesColumns.ARTICLE_MESSAGE + " LIKE ? OR " + ZohoLDContract.ArticlesColumns.ARTICLE_INFO + " LIKE ?",
                new String[]{like, like}, null);
        return readArticles(cursor);
    }

    /** The cursor's articles; closes it. */
    private static java.util.ArrayList<app.chat4.Article> readArticles(Cursor cursor) {
        java.util.ArrayList<app.chat4.Article> articles = new java.util.ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                articles.add(new app.chat4.Article(cursor));
            }
            cursor.close();
        }
        return articles;
    }

    /** The stored article with this id, or null. */
    public static app.chat4.Article parseArticle(String articleId) {
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.Articles.contenturi, null,
                ZohoLDContract.ArticlesColumns.ARTICLE_ID + "=?", new String[]{articleId}, null);
        try {
            return cursor != null && cursor.moveToFirst() ? new app.chat4.Article(cursor) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Keeps the article as the newest viewed ("articles_recently_view": ids, oldest first, each once). */
    public static void markArticleViewed(String articleId) {
        SharedPreferences pref = app.chat3.UiUtils.getPrefs();
        if (pref == null || articleId == null) {
            return;
        }
        java.util.ArrayList<?> viewed = (java.util.ArrayList<?>) JsonParser.parse(pref.getString("articles_recently_view", "[]"));
        org.json.JSONArray ids = new org.json.JSONArray();
        if (viewed != null) {
            for (Object id : viewed) {
                if (!articleId.equals(id)) {
                    ids.put(id);
                }
            }
        }
        ids.put(articleId);
        pref.edit().putString("articles_recently_view", ids.toString()).apply();
    }
}
