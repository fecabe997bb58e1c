package com.zoho.livechat.android.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.ResultListener;
import app.chat.ArticleSearchThread;
import app.chat.ChatUtils;
import app.chat.messages.ArticleSearchAdapter;
import app.chat4.Article;

import broadcast.LocalBroadcast;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.adapters.SalesIQPagerAdapter;

/**
 * The chat library's home ({@code ChatUtils.launchHome}: where the chat screen leaves for when it has no chat to
 * show): a pager of the visitor's open chat ({@code ConversationFragment}, when there is one) and the help articles
 * ({@code ArticleBaseFragment}, when the channel shows them), under a toolbar titled with the chat's title. With the
 * articles page, the toolbar's search looks the articles up on the service ({@link ArticleSearchThread}) and lists the
 * ones found in place of the pages; one opens to be read.
 */
public class SalesIQActivity extends SalesIQBaseActivity {
    public Toolbar toolbar;
    public ViewPager viewPager;
    public SalesIQPagerAdapter pagerAdapter;
    public RecyclerView searchResults;
    public ArticleSearchAdapter searchAdapter;
    /** The query the search list shows, null while the pages show. */
    public String searchQuery;

    /** The search thread's answer: the stored articles that hold the query the list shows. */
    public final BroadcastReceiver searchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("search_articles".equals(intent.getStringExtra("message")) && searchQuery != null
                    && searchQuery.equals(intent.getStringExtra("search_query"))) {
                searchAdapter.articles = ChatUtils.searchArticles(searchQuery);
                searchAdapter.notifyDataSetChanged();
            }
        }
    };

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
        searchResults = findViewById(R.id.siq_home_search_results);
        searchAdapter = new ArticleSearchAdapter(new ResultListener() {
            @Override
            public void onResult(Article article) {
                ChatUtils.markArticleViewed(article.articleId);
                Intent intent = new Intent(SalesIQActivity.this, ArticlesActivity.class);
                intent.putExtra("article_id", article.articleId);
                startActivity(intent);
            }
        });
        searchAdapter.showSearchHeader = true;
        searchResults.setLayoutManager(new LinearLayoutManager(this));
        searchResults.setAdapter(searchAdapter);
        LocalBroadcast.getInstance(this).registerReceiver(searchReceiver, new IntentFilter("receivearticles"));
        updateUi();
    }

    @Override
    public void onDestroy() {
        LocalBroadcast.getInstance(this).unregisterReceiver(searchReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.siq_menu_home, menu);
        MenuItem searchItem = menu.findItem(R.id.siq_home_search);
        searchItem.setVisible(pagerAdapter.canShowArticles());
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                showSearch(null);
                return true;
            }
        });
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                showSearch(query.trim().isEmpty() ? null : query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    /** Searches the articles for the query and lists them in place of the pages; null shows the pages again. */
    public void showSearch(String query) {
        searchQuery = query;
        searchAdapter.articles = null;
        searchAdapter.notifyDataSetChanged();
        searchResults.setVisibility(query == null ? View.GONE : View.VISIBLE);
        viewPager.setVisibility(query == null ? View.VISIBLE : View.GONE);
        if (query != null) {
            ArticleSearchThread search = new ArticleSearchThread();
            search.query = query;
            search.start();
        }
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
