/*
 * Shows the articles home page: category rows with counts, a recently viewed list of up to ten
 * articles, and either an empty state with a chat button or a progress bar while counts load.
 * onCreateView binds and themes the views, and onActivityCreated, which runs after it, starts a
 * count fetch when AppState.articlesLoaded is false, wires the adapters, rebuilds the recent list
 * from prefs and starts a fetch for each category not already in AppState.pendingIds. onResume
 * registers articlesReceiver for "receivearticles" local broadcasts and onPause unregisters it, so
 * new counts reach refreshArticleList only while the page is resumed. refreshArticleList derives
 * the visible state from ChatUtils.getCategoryCounts and the loaded flag.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.messages.ArticleCategoryAdapter;
import app.chat.messages.ArticleSearchAdapter;
import app.chat3.UiUtils;
import broadcast.LocalBroadcast;
import app.callbacks.ResultListener;
import app.chat.AppState;
import app.chat.ArticleCountFetcher;
import app.chat.ArticleFetcher;
import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.timeout.JsonParser;
import app.chat4.Article;
import app.chat4.CategoryCount;
import app.chat4.ChatSession;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ThreadPoolExecutor;

public class ArticleCategoryFragment extends BaseChatFragment {

    /**
     * Set only when at least one recently viewed article is found; otherwise it stays null.
     */
    public ArticleSearchAdapter recentAdapter;
    /**
     * Read from the "title" argument and shown as the action bar title in onResume when the user
     * is logged out or articles are off.
     */
    public String title;
    public RecyclerView categoryView;
    public RecyclerView recentView;
    public NestedScrollView articlesView;
    public LinearLayout emptyStateView;
    public RelativeLayout emptyStateLayout;
    public TextView startChatText;
    public TextView offlineMessage;
    public ProgressBar progressBar;
    /**
     * Null until onActivityCreated builds it; refreshArticleList does nothing while it is null.
     */
    public ArticleCategoryAdapter categoryAdapter;

    @Override
    public final void onRefreshView() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Counts are fetched only when AppState.articlesLoaded is false and articles are enabled.
        if (!AppState.articlesLoaded) {
            if (ChatUtils.isArticlesEnabled()) {
                new ArticleCountFetcher().start();
            }
        }

        Bundle arguments = getArguments();

        if (arguments != null) {
            title = arguments.getString("title");
        }

        // A non-null category opens ArticlesActivity limited to that category's id and name; null
        // opens it with no filter.
        Object categoryListener = new Object() {

            public void onResult(CategoryCount category) {
                Intent intent;
                if (category != null) {
                    intent = new Intent(getActivity(), ArticlesActivity.class);
                    intent.putExtra("category_id", category.categoryId);
                    intent.putExtra("category_name", category.categoryName);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ArticlesActivity.class);
                    startActivity(intent);
                }
            }
        };
        ArticleCategoryAdapter adapter = new ArticleCategoryAdapter();
        // Starts with no categories; refreshArticleList fills them from the stored counts.
        adapter.categories = null;
        adapter.listener = categoryListener;
        categoryAdapter = adapter;

        categoryView.setAdapter(adapter);
        categoryView.setHasFixedSize(true);
        categoryView.setNestedScrollingEnabled(false);
        categoryView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // refreshArticleList runs first because updateOfflineMessage decides from emptyStateView's
        // visibility, which refreshArticleList sets.
        refreshArticleList();
        updateOfflineMessage();

        ThreadPoolExecutor executor = ChatUtils.executor;
        ArrayList<Article> articles = new ArrayList<>();
        // Any exception while reading, such as when getPrefs returns null, ends the read and keeps
        // the articles collected so far, possibly none.
        try {
            // The pref holds a JSON array of article ids, "[]" when unset; it is walked from its
            // last entry backwards, ids that ChatUtils.parseArticle cannot turn into an article
            // are skipped, and collection stops at ten articles. For example, 15 ids whose last
            // two fail to parse yield the articles at indexes 12 down to 3.
            ArrayList recentIds = (ArrayList) JsonParser.parse(UiUtils.getPrefs().getString("articles_recently_view", "[]"));
            if (recentIds != null) {
                for (int i = recentIds.size() - 1; i >= 0; i--) {
                    Article article = ChatUtils.parseArticle((String) recentIds.get(i));
                    if (article != null) {
                        articles.add(article);
                    }
                    if (articles.size() >= 10) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            boolean isRunning = AppState.isRunning;
        }
        // The set keeps each category once, so several recent articles from one category start a
        // single fetch.
        HashSet<String> toFetch = new HashSet<>();
        for (Article viewed : articles) {
            toFetch.add(viewed.categoryId);
        }
        for (String cid : toFetch) {
            boolean contains;
            // A null category id is tracked under the pending key "all", while the fetcher itself
            // still gets null.
            if (cid == null) {
                contains = AppState.pendingIds.contains("all");
            } else {
                contains = AppState.pendingIds.contains(cid);
            }
            // The id is marked pending right after its fetch starts, so a later pass finds it in
            // pendingIds and skips it.
            if (!contains) {
                new ArticleFetcher(cid).start();
                if (cid == null) {
                    AppState.pendingIds.add("all");
                } else {
                    AppState.pendingIds.add(cid);
                }
            }
        }
        if (articles.size() > 0) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            recentView.setVisibility(0);
            ResultListener articleListener = new ResultListener() {

                @Override
                public final void onResult(Article article) {
                    // Opening a recent article records it as viewed again before ArticlesActivity
                    // is started with its id.
                    ChatUtils.markArticleViewed(article.articleId);
                    Intent intent = new Intent(getActivity(), ArticlesActivity.class);
                    intent.putExtra("article_id", article.articleId);
                    startActivity(intent);
                }
            };
            ArticleSearchAdapter searchAdapter = recentAdapter = new ArticleSearchAdapter(articleListener);
            recentView.setAdapter(searchAdapter);
            recentView.setHasFixedSize(true);
            recentView.setNestedScrollingEnabled(false);
            recentView.setLayoutManager(new LinearLayoutManager(getActivity()));
            ArticleSearchAdapter recentAdapter = this.recentAdapter;
            // The adapter shows the collected list, in reversed pref order, under a viewed header
            // once notified.
            recentAdapter.articles = articles;
            recentAdapter.showViewedHeader = true;
            recentAdapter.notifyDataSetChanged();
        } else {
            recentView.setVisibility(8);
        }
        // The button opens ChatActivity when chat is available or, failing that, when the network
        // is up, passing the session's chat id or "temp_chid" when there is no session or id; with
        // neither, a short no-internet toast shows.
        emptyStateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                ChatSession chatSession = ChatUtils.getChatSession();
                boolean chatAvailable = ChatUtils.isChatAvailable(chatSession);
                if (chatAvailable) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    if (chatSession != null && chatSession.chatId != null) {
                        intent.putExtra("chid", chatSession.chatId);
                    } else {
                        intent.putExtra("chid", "temp_chid");
                    }
                    startActivity(intent);
                } else if (UiUtils.isNetworkAvailable()) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    if (chatSession != null && chatSession.chatId != null) {
                        intent.putExtra("chid", chatSession.chatId);
                    } else {
                        intent.putExtra("chid", "temp_chid");
                    }
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), R.string.livechat_common_nointernet, 0).show();
                }
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.siq_fragment_article_category, container, false);
        articlesView = (NestedScrollView) root.findViewById(R.id.siq_articles_view);
        categoryView = (RecyclerView) root.findViewById(R.id.siq_category_view);
        recentView = (RecyclerView) root.findViewById(R.id.siq_recently_viewed);
        emptyStateView = (LinearLayout) root.findViewById(R.id.siq_articles_emptystate);
        offlineMessage = (TextView) root.findViewById(R.id.siq_offline_message);
        offlineMessage.setTypeface(UiUtils.fontRegular);
        emptyStateLayout = (RelativeLayout) root.findViewById(R.id.siq_empty_state_startchat_layout);
        RelativeLayout relativeLayout = emptyStateLayout;
        // The start-chat button gets a background built by ThemeUtils.createRoundedDrawable from
        // the theme's button background color and a 4 dp size.
        relativeLayout.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(relativeLayout.getContext(), R.attr.siq_emptyview_button_backgroundcolor), 0, 0, UiUtils.dp(4.0F)));
        ImageView startChatIcon = (ImageView) root.findViewById(R.id.siq_empty_state_button_icon);
        startChatIcon.setColorFilter(ThemeUtils.resolveThemeColor(startChatIcon.getContext(), R.attr.siq_emptyview_button_iconcolor));

        startChatText = (TextView) root.findViewById(R.id.siq_empty_state_startchat);
        startChatText.setTypeface(UiUtils.fontBold);
        progressBar = (ProgressBar) root.findViewById(R.id.siq_articles_progress);
        // SRC_ATOP tints the spinner's drawable with the accent color while keeping its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(ThemeUtils.getAccentColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        return root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Unregistering here pairs with the registration in onResume, so broadcasts are
            // handled only between resume and pause.
            LocalBroadcast.getInstance(getActivity()).unregister(articlesReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Logged out or with articles off, the action bar shows title if there is a bar; otherwise
        // the host must be a SalesIQActivity, since it is cast to call updateUi.
        if (getActivity() != null && (!ChatUtils.isLoggedIn() || !ChatUtils.isArticlesEnabled())) {
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        } else if (getActivity() != null) {
            ((SalesIQActivity) getActivity()).updateUi();
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
            LocalBroadcast.getInstance(getActivity()).register(articlesReceiver, new IntentFilter("receivearticles"));
            // Counts stored while the page did not listen are listed now.
            refreshArticleList();
        }
    }

    /**
     * Chooses one of three states: stored counts present shows the category list, none after
     * AppState.articlesLoaded shows the empty state, and none before loading shows only the
     * progress bar.
     */
    public final void refreshArticleList() {
        if (categoryAdapter == null) {
            return;
        }
        ArrayList<CategoryCount> categories = ChatUtils.getCategoryCounts();
        if (categories.size() > 0) {
            articlesView.setVisibility(0);
            emptyStateView.setVisibility(8);
            progressBar.setVisibility(8);
            ArticleCategoryAdapter articleCategoryAdapter = categoryAdapter;
            articleCategoryAdapter.categories = categories;
            articleCategoryAdapter.notifyDataSetChanged();
        } else if (AppState.articlesLoaded) {
            articlesView.setVisibility(8);
            emptyStateView.setVisibility(0);
            progressBar.setVisibility(8);
            // The chat button is hidden when logged out, offline, chat is disabled, or the app is
            // neither in preview mode nor a dev build; so it shows only when logged in, online,
            // chat enabled and in preview mode or a dev build.
            if (!ChatUtils.isLoggedIn() || ChatUtils.isOffline() || !ChatUtils.isChatEnabled() || (!ChatUtils.isPreviewMode() ? !AppState.isDevBuild : false)) {
                emptyStateLayout.setVisibility(8);
            } else {
                emptyStateLayout.setVisibility(0);
                // An existing chat session switches the label to continuing the chat instead of
                // starting one.
                if (ChatUtils.getChatSession() != null) {
                    startChatText.setText(R.string.articles_pursuechat);
                } else {
                    startChatText.setText(R.string.articles_startchat);
                }
            }
        } else {
            articlesView.setVisibility(8);
            emptyStateView.setVisibility(8);
            progressBar.setVisibility(0);
        }
    }

    public final void updateOfflineMessage() {
        // Height 0 collapses the message and -2 is WRAP_CONTENT; it shows only when the empty
        // state is visible, AppState is initialized, and the app is not in preview mode without
        // operators.
        ViewGroup.LayoutParams layoutParams = offlineMessage.getLayoutParams();
        if (emptyStateView.getVisibility() != 0 || (ChatUtils.isPreviewMode() && !ChatUtils.hasOperators()) || !(AppState.isInitialized)) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = -2;
            // The text is set only when an activity with an application context is present;
            // otherwise the height changes but the old text stays.
            if (!(getActivity() == null || getActivity().getApplicationContext() == null)) {
                Context context = getActivity().getApplicationContext();
                offlineMessage.setText(context.getString(R.string.livechat_messages_offline));
            }
        }
        offlineMessage.setLayoutParams(layoutParams);
    }

    public final BroadcastReceiver articlesReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only intents whose "message" extra equals "articles", ignoring case, refresh the
            // list and the options menu.
            if (intent.getStringExtra("message").equalsIgnoreCase("articles")) {
                refreshArticleList();
                // Failures from invalidating the menu are logged under "Mobilisten" and do not
                // stop the receiver.
                try {
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                } catch (Exception e) {
                    Log.e("Mobilisten", e.getMessage(), e);
                }
            }
        }
    };
}
