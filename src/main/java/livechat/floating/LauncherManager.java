package livechat.floating;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.chat.AppState;

/**
 * The chat library's manager in an app run: the application context the chat threads read their
 * session and provider from, the main-thread handler they post to, and the chat launcher's shown
 * state.
 */
public final class LauncherManager {
    public final Context context;
    public final Handler handler;
    /** Whether the chat launcher is shown, as last applied by updateLauncher. */
    public boolean launcherShown;

    public LauncherManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** Applies the launcher visibility AppState holds. */
    public void updateLauncher() {
        launcherShown = AppState.isLauncherVisible;
    }
}
