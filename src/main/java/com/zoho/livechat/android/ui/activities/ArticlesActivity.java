/*
 * Shows a single article screen: onCreate builds a toolbar with up navigation and no title, tints
 * its icons and the status bar from theme attributes, then puts an ArticleInfoFragment into the
 * frame layout and gives it the launching intent's extras as its arguments. The "mode" extra is
 * kept in a field and compared case-insensitively with "SINGLETASK" in both onCreate and
 * onBackPressed. Pressing the toolbar's home button goes through onBackPressed, so both ways of
 * leaving share one path.
 */
package com.zoho.livechat.android.ui.activities;

import activities.FragmentTransactionHelper;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.zoho.expense.R;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;

import app.chat2.ChatApp;

import app.chat3.UiUtils;

import livechat.floating.LauncherManager;

import com.zoho.livechat.android.ui.fragments.ArticleInfoFragment;

import java.util.concurrent.ThreadPoolExecutor;

public class ArticlesActivity extends SalesIQBaseActivity {
    public ActionBar actionBar;
    public Toolbar toolbar;

    /**
     * Stays null when the intent has no extras or no "mode" key, so the SINGLETASK checks then
     * fail.
     */
    public String mode = null;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ThreadPoolExecutor executor = ChatUtils.executor;

        if (mode != null && mode.equalsIgnoreCase("SINGLETASK")) {
            LauncherManager sdkHolder = ChatApp.LiveChatSdkHolder;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_articles);
        toolbar = findViewById(R.id.siq_articles_toolbar);
        setSupportActionBar(toolbar);
        // Sets the start inset to 0 when a navigation icon is present, so content sits right next
        // to the up arrow.
        toolbar.setContentInsetStartWithNavigation(0);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Title and subtitle are cleared so the toolbar shows only its icons.
            actionBar.setTitle(null);
            actionBar.setSubtitle(null);
            ChatUtils.setupToolbar(toolbar);
        }
        toolbar.setElevation(UiUtils.dpToPx(10.0F));
        // Either icon can be absent, so each is null-checked; SRC_ATOP paints the theme color only
        // where the icon is drawn.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(ThemeUtils.resolveThemeColor(toolbar.getContext(), R.attr.siq_toolbar_iconcolor),
                    PorterDuff.Mode.SRC_ATOP);
        }
        if (toolbar.getOverflowIcon() != null) {
            toolbar.getOverflowIcon().setColorFilter(ThemeUtils.resolveThemeColor(toolbar.getContext(), R.attr.siq_toolbar_iconcolor),
                    PorterDuff.Mode.SRC_ATOP);
        }

        getWindow().setStatusBarColor(ThemeUtils.resolveThemeColor(this,R.attr.siq_statusbar_color));

        // Extras may be null, and then the fragment below gets null arguments.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            bundle.getString("article_id");
            mode = bundle.getString("mode",null);
        }

        if (mode != null && mode.equalsIgnoreCase("SINGLETASK")) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            LauncherManager sdkHolder = ChatApp.LiveChatSdkHolder;
        }
        ThreadPoolExecutor executor = ChatUtils.executor;

        ArticleInfoFragment fragment = new ArticleInfoFragment();
        // The whole bundle, including "article_id" and "mode", is handed on, so the fragment reads
        // the article id itself.
        fragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
        // The fragment's tag is its class's full name.
        transaction.e(R.id.siq_articles_framelayout, fragment, ArticleInfoFragment.class.getName());
        transaction.i(true, true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home item routes through onBackPressed; the call to super still runs afterwards.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
