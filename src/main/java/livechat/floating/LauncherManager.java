package livechat.floating;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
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
    /** The activity in front (resumed and not yet paused), where chat work posts its UI updates. */
    public Activity currentActivity;

    public LauncherManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
                @Override public void onActivityPaused(Activity activity) { if (currentActivity == activity) currentActivity = null; }
                @Override public void onActivityCreated(Activity activity, Bundle state) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    /** Brings the launcher up to date once a chat screen is left (the launcher visibility AppState holds). */
    public void refresh() {
        updateLauncher();
    }

    /** Applies the launcher visibility AppState holds. */
    public void updateLauncher() {
        launcherShown = AppState.isLauncherVisible;
    }
}
