package app.chat;

import android.content.SharedPreferences;
import android.net.Uri;

import app.chat2.ChatApp;
import livechat.floating.LauncherManager;
import models.ArticleSummary;
import app.chat4.ChatMessage;
import app.chat4.ChatRecord;
import app.chat4.ChatTranscript;
import app.chat3.UiUtils;

import java.util.ArrayList;
import java.util.Hashtable;

// Static state shared across the chat features.
public final class AppState {
    public static boolean isRunning;

    // Set once the article counts have been fetched.
    public static boolean articlesLoaded;

    public static boolean isReady;

    public static ChatTranscript chatConfig;

    public static final ArrayList<String> pendingIds = new ArrayList<>();

    public static boolean isInitialized = false;

    public static final Hashtable<String, Boolean> booleanCache = new Hashtable<>();

    public static final Hashtable<String, ArrayList<ArticleSummary>> articleCache = new Hashtable<>();

    public static ArrayList<ArticleSummary> recentArticles = new ArrayList<>();

    public static boolean isPaused = false;

    public static Uri pendingUri = null;

    // Whether the chat launcher should be shown.
    public static boolean isLauncherVisible = false;

    public static final boolean isDevBuild = true;

    public static ChatMessage userInfo = null;

    public static boolean isOnline = false;

    public static boolean isRegistered = false;

    public static boolean isTyping = false;

    public static Boolean hasPermission = null;

    /**
     * This list and pendingMessages are plain ArrayLists shared across threads without locking.
     */
    public static final ArrayList<Hashtable> messageQueues = new ArrayList<>();

    // Records of messages that are currently being sent.
    public static final ArrayList<ChatRecord> pendingMessages = new ArrayList<>();

    public static String currentChatId = null;

    // Updates the visibility flag for the chat launcher (`isLauncherVisible`).
    // If `persist` is true, it saves the setting to shared preferences (`showLaucher`).
    // Finally, it posts a runnable on the launcher's handler to trigger a UI update.
    public static void setLauncherVisible(boolean isVisible, boolean persist) {
        // When preferences are not available, the call does nothing at all, and even the in-memory
        // flag keeps its old value.
        if (UiUtils.getPreferences() != null) {
            AppState.isLauncherVisible = isVisible;
            if (persist) {
                SharedPreferences.Editor editor = UiUtils.getPreferences().edit();
                // The key is spelled "showLaucher" and has to match wherever the setting is read
                // back.
                editor.putBoolean("showLaucher", isVisible);
                editor.apply();
            }
            LauncherManager launcher = ChatApp.LiveChatSdkHolder;
            if (launcher != null) {
                // The launcher is updated on its handler's thread rather than on the calling
                // thread.
                launcher.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ChatApp.LiveChatSdkHolder.updateLauncher();
                    }
                });
            }
        }
    }
}
