package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.chat.ChatUtils;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.adapters.SalesIQPagerAdapter;

/**
 * The chat library's home ({@code ChatUtils.launchHome}: where the chat screen leaves for when it has no chat to
 * show): a pager of the visitor's open chat ({@code ConversationFragment}, when there is one) and the help articles
 * ({@code ArticleBaseFragment}, when the channel shows them), under a toolbar titled with the chat's title.
 */
public class SalesIQActivity extends SalesIQBaseActivity {
    public Toolbar toolbar;
    public ViewPager viewPager;
    public SalesIQPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_home);
        toolbar = findViewById(R.id.siq_home_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        viewPager = findViewById(R.id.siq_home_pager);
        pagerAdapter = new SalesIQPagerAdapter(getSupportFragmentManager(), ChatUtils.hasActiveChat(), ChatUtils.isArticlesEnabled());
        viewPager.setAdapter(pagerAdapter);
        updateUi();
    }

    /** Redraws the home's toolbar: the chat's title, and the menu again. */
    public void updateUi() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(ChatUtils.getTitle());
        }
        invalidateOptionsMenu();
    }

    /** The articles page shows the articles of every category: the home's own title stands. */
    public void showArticlesHome() {
        updateUi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
