/*
 * Base activity for the chat screens. Before super.onCreate it applies a locale from the chat
 * locale setting and picks a theme, either fixed or following the system night mode, and then
 * records an "sdk_open" event. onResume and onPause set and clear the static ChatHelper.started
 * flag that subclasses also read and write. On pause it posts a MainThreadRunnable to the launcher
 * manager's handler, and on resume it starts a new PresenceThread for the app id.
 */
package com.zoho.livechat.android.ui.activities;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.expense.R;

import app.chat.AppState;
import app.chat.ChatUtils;

import app.chat2.ChatApp;

import app.chat3.ChatHelper;
import app.chat3.UiUtils;

import app.conversation.PresenceThread;

import app.ui.chat.MainThreadRunnable;

import livechat.floating.LauncherManager;

import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

public class SalesIQBaseActivity extends AppCompatActivity {
    public static final int DEFAULT_THEME_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            String lang = ChatUtils.getLocaleSetting();
            // A null or blank setting leaves the current locale in place.
            if(lang!=null && lang.trim().length()>0){
                Locale locale = null;
                // "zh_TW" is split into language and country, because a single-argument Locale
                // would treat the whole string as a language. "id" is given as Java's legacy
                // Indonesian code "in".
                if(lang.equalsIgnoreCase("zh_TW") || lang.equalsIgnoreCase("zh_tw")){
                    locale = new Locale("zh", "TW");
                }else if(lang.equalsIgnoreCase("id")){
                    locale = new Locale("in");
                }else{
                    locale = new Locale(lang);
                }

                // setDefault changes the locale for the whole process, while updateConfiguration
                // changes this activity's resources.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getResources().updateConfiguration(config, null);
            }

        }catch (Exception e){
            // Any exception in the locale step is swallowed, and the theme and creation steps go
            // on.
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean isRunning = AppState.isRunning;
        }

        SharedPreferences pref = UiUtils.getPreferences();
        // The preference defaults to true, so following the OS is the default; missing preferences
        // force the fixed base theme.
        if (pref == null || !pref.getBoolean("SYNC_WITH_OS", true)) {
            setTheme(R.style.Theme_SalesIQ_Base);
            ChatApp.ThemeHolder.applyTheme(R.style.Theme_SalesIQ_Base);
        } else {
            // An undefined night mode matches neither case, so no theme is set here and the
            // manifest theme stays.
            switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES: {
                    setTheme(R.style.Theme_SalesIQ_Base_Dark);
                    ChatApp.ThemeHolder.applyTheme(R.style.Theme_SalesIQ_Base_Dark);
                    break;
                }
                case Configuration.UI_MODE_NIGHT_NO: {
                    setTheme(R.style.Theme_SalesIQ_Base_DarkActionBar);
                    ChatApp.ThemeHolder.applyTheme(R.style.Theme_SalesIQ_Base_DarkActionBar);
                    break;
                }
            }
        }
        // setTheme has to run before super.onCreate so the theme is in place when the views are
        // inflated.
        super.onCreate(savedInstanceState);

        if (ChatHelper.sessionStore != null) {
            ChatHelper.sessionStore.track(null, "sdk_open");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Subclasses check this flag in SINGLETASK mode, so pausing lets that mode's handleIntent
        // branch run again.
        ChatHelper.started = false;
        LauncherManager sdkHolder = ChatApp.LiveChatSdkHolder;
        if (sdkHolder != null){
            sdkHolder.handler.post(new MainThreadRunnable());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatHelper.started = true;
        // A new thread is started on every resume.
        new PresenceThread(ChatUtils.getAppId()).start();
    }
}
