package app.chat2;

import java.util.ArrayList;

import livechat.floating.LauncherManager;

/** What the chat classes share while the app runs. */
public final class ChatApp {

    /** The chat library's manager in this app run, made by ChatUtils.onCreate; null before. */
    public static LauncherManager LiveChatSdkHolder;

    /** The theme the chat screens applied last (a style resource), for the views they build. */
    public static final class ThemeHolder {
        public static int theme;
        /** The applied style's resource name. */
        public static String themeName;

        public static void applyTheme(int style) {
            theme = style;
            themeName = LiveChatSdkHolder != null ? LiveChatSdkHolder.context.getResources().getResourceEntryName(style) : null;
        }
    }

    /** Values the app hands the chat screens (none in this app). */
    public static final class DataHolder {
        public static final java.util.HashMap values = new java.util.HashMap();
    }

    /** The tag the chat's log lines carry. */
    public static final class Constants {
        public static final String TAG = "Mobilisten";
    }

    /** The items the duplicate-check and filter cards last loaded, kept while the chat runs. */
    public static final class Cache {
        public static final ArrayList items = new ArrayList();
    }
}
