package com.zoho.livechat.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.conversation.FetchVisitorConfigThread;

import chatserver.ChatServerStandIn;

import com.zoho.expense.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.ui.fragments.ArticleCategoryFragment;
import com.zoho.livechat.android.ui.fragments.ArticleInfoFragment;

import main.MainNavigationActivity;
import main.MainScreenLaunch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat library's home, reached from the help menu when the chat has nothing to show (no visitor configuration
 * came): its articles page lists the help article categories from the chat service stand-in; a category opens its
 * articles, and an article opens to be read; the toolbar's search lists the articles the service finds.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesIQActivityTest {
    private ChatServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new ChatServerStandIn(0);
        server.start();
        server.addArticle("a1", "c1", "Receipts", "Scan a receipt", "Tap the camera on the home screen.");
        server.addArticle("a2", "c2", "Trips", "Plan a trip", "Open Trips from the menu.");
        server.visitorForm(null);
        AppState.articlesLoaded = false;
        AppState.pendingIds.clear();
        ChatUtils.onCreate(RuntimeEnvironment.getApplication(), "");
        DeviceConfig.getPreferences().edit().putString("salesiq_server_url", server.baseUrl()).putString("screenname", "expense")
                .putString("salesiq_appkey", "app-key").putString("salesiq_accesskey", "access-key")
                .putString("android_channel", "{\"faq\":{\"enabled\":true,\"categorize\":{\"enabled\":true}}}")
                .commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The list's first row, after laying the list out. */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The help menu's chat, which leaves for the chat's home. */
    private static SalesIQActivity openHomeFromHelpMenu() throws InterruptedException {
        MainNavigationActivity main = MainScreenLaunch.open();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof FetchVisitorConfigThread) {
                thread.join(5000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_chat_support, 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(chat.isFinishing());
        Intent home = shadowOf(chat).getNextStartedActivity();
        assertEquals(SalesIQActivity.class.getName(), home.getComponent().getClassName());
        SalesIQActivity activity = Robolectric.buildActivity(SalesIQActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ArticleCategoryFragment categories(SalesIQActivity home) throws InterruptedException {
        ArticleCategoryFragment fragment = (ArticleCategoryFragment) home.getSupportFragmentManager()
                .findFragmentByTag(ArticleCategoryFragment.class.getName());
        waitFor(() -> fragment.categoryAdapter.getItemCount() == 2);
        return fragment;
    }

    @Test
    public void theChatWithNothingToShowLeavesForTheHomeWhichListsTheArticleCategories() throws Exception {
        ArticleCategoryFragment fragment = categories(openHomeFromHelpMenu());
        assertEquals(2, fragment.categoryAdapter.getItemCount());
        assertEquals("Receipts", fragment.categoryAdapter.categories.get(0).categoryName);
        assertEquals(1, fragment.categoryAdapter.categories.get(0).count);
        assertEquals(View.VISIBLE, fragment.articlesView.getVisibility());
    }

    @Test
    public void aCategoryOpensItsArticlesAndAnArticleOpensToBeRead() throws Exception {
        SalesIQActivity home = openHomeFromHelpMenu();
        firstRow(categories(home).categoryView).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals("c1", category.getStringExtra("category_id"));

        ArticlesActivity list = Robolectric.buildActivity(ArticlesActivity.class, category).setup().get();
        ArticleInfoFragment articles = (ArticleInfoFragment) list.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
        waitFor(() -> articles.listAdapter.getItemCount() == 1);
        assertEquals("Scan a receipt", articles.listAdapter.articles.get(0).title);
        firstRow(articles.articleList).performClick();

        Intent read = shadowOf(list).getNextStartedActivity();
        assertEquals("a1", read.getStringExtra("article_id"));
        ArticlesActivity screen = Robolectric.buildActivity(ArticlesActivity.class, read).setup().get();
        ArticleInfoFragment article = (ArticleInfoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.siq_articles_framelayout);
        waitFor(() -> article.contentView.getText().length() > 0);
        assertEquals("Tap the camera on the home screen.", article.contentView.getText().toString().trim());
        // the opened article leads the home's recently viewed articles
        assertEquals("[\"a1\"]", app.chat3.UiUtils.getPrefs().getString("articles_recently_view", null));
    }

    @Test
    public void theHomesSearchListsTheArticlesTheServiceFindsAndOneOpens() throws Exception {
        SalesIQActivity home = openHomeFromHelpMenu();
        android.view.MenuItem search = home.toolbar.getMenu().findItem(R.id.siq_home_search);
        assertTrue(search.isVisible());
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("camera", true);
        waitFor(() -> home.searchAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, home.searchResults.getVisibility());
        assertEquals(1, home.searchAdapter.getItemCount());
        assertEquals("a1", home.searchAdapter.articles.get(0).articleId);

        RecyclerView list = home.searchResults;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.siq_search_title_layout).performClick();
        assertEquals("a1", shadowOf(home).getNextStartedActivity().getStringExtra("article_id"));

        search.collapseActionView();
        assertEquals(View.VISIBLE, home.viewPager.getVisibility());
    }

    @Test
    public void aSearchRepeatedWhenTheServiceCannotBeReachedListsTheArticlesFoundBefore() throws Exception {
        SalesIQActivity home = openHomeFromHelpMenu();
        android.view.MenuItem search = home.toolbar.getMenu().findItem(R.id.siq_home_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("camera", true);
        waitFor(() -> home.searchAdapter.getItemCount() > 0);
        search.collapseActionView();
        server.stop();
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("camera", true);
        waitFor(() -> home.searchAdapter.getItemCount() > 0);
        assertEquals(1, home.searchAdapter.getItemCount());
        assertEquals("a1", home.searchAdapter.articles.get(0).articleId);
    }
}
