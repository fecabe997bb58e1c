package app.chat2;

import livechat.floating.LauncherManager;

/** What the chat classes share while the app runs. */
public final class ChatApp {

    /** The chat library's manager in this app run, made by ChatUtils.onCreate; null before. */
    public static LauncherManager LiveChatSdkHolder;
}
