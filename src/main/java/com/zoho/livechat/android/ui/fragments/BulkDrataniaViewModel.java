/*
 * Lists help articles for one category, or for all categories when no category id is passed. It
 * shows either the list, an empty state with a start-chat button, or a spinner. On activity
 * creation it may start an ArticleFetcher, wires the adapter and the start-chat click, and shows
 * what is stored. On resume it reloads stored articles, sets up the action bar and listens for the
 * "receivearticles" local broadcast, which it stops receiving on pause. updateArticleList chooses
 * the visible view from the stored articles and AppState.pendingIds.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import java.util.ArrayList;

import app.chat.messages.ArticleListAdapter;
import broadcast.LocalBroadcast;
import app.chat3.UiUtils;
import app.chat4.Article;
import app.chat4.ChatSession;
import app.chat.AppState;
import app.chat.ArticleFetcher;
import app.chat.ChatUtils;
import app.chat.ThemeUtils;

public class BulkDrataniaViewModel extends BaseChatFragment {
    public ArticleListAdapter adapter;
    public LinearLayout emptyStateLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public RelativeLayout startChatLayout;
    public TextView startChatText;
    /**
     * Null means all categories; pendingIds is then checked under the key "all".
     */
    public String categoryId;
    /**
     * A null title lets onResume show the articles home when articles and chat are enabled,
     * instead of setting the action bar title.
     */
    public String title = null;

    public BulkDrataniaViewModel() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments both fields stay null, which means all categories and no title.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.categoryId = bundle.getString("category_id");
            this.title = bundle.getString("title");
        }

        // A fetch starts only when pendingIds has no entry for this category (key "all" when
        // categoryId is null) and chat is available; once the key is present, this step starts no
        // more fetches.
        if (((categoryId == null && !AppState.pendingIds.contains("all"))
                || (categoryId != null && !AppState.pendingIds.contains(categoryId)))
                && ChatUtils.isChatAvailable()) {
            new ArticleFetcher(categoryId).start();
        }

        // Opening an article only marks it visited here.
        AdapterListener listener = new AdapterListener() {

            @Override
            public void onOpen(Article article) {
                article.setVisited(true);
            }
        };
        adapter = new ArticleListAdapter();
        // The list starts empty; updateArticleList just below fills it if articles are already
        // stored.
        adapter.articles = null;
        adapter.listener = listener;
        // recyclerView was set in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        updateArticleList();

        startChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatSession session = ChatUtils.getCurrentSession();
                boolean connected = ChatUtils.isSessionActive(session);
                // The no-internet toast appears only when the current session is not active and
                // there is no network; an active session opens the chat even offline.
                if (!connected && !UiUtils.isNetworkAvailable()) {
                    Toast.makeText(getContext(), R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    if (session != null && session.chatId != null) {
                        intent.putExtra("chid", session.chatId);
                    } else {
                        // With no session or no chat id, the chat screen is opened with the fixed
                        // id "temp_chid".
                        intent.putExtra("chid", "temp_chid");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field used by onActivityCreated and updateArticleList is found and styled
        // here.
        View rootView = inflater.inflate(R.layout.siq_fragment_articles_list, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.siq_category_view);
        emptyStateLayout = (LinearLayout) rootView.findViewById(R.id.siq_articles_emptystate);

        startChatLayout = (RelativeLayout) rootView.findViewById(R.id.siq_empty_state_startchat_layout);
        // The background is built from the theme's empty-view button colour and 4dp converted to
        // pixels.
        startChatLayout.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(startChatLayout.getContext(), R.attr.siq_emptyview_button_backgroundcolor), 0, 0, UiUtils.dpToPx(4)));

        ImageView startChatIcon = rootView.findViewById(R.id.siq_empty_state_button_icon);
        startChatIcon.setColorFilter(ThemeUtils.resolveThemeColor(startChatIcon.getContext(), R.attr.siq_emptyview_button_iconcolor));

        startChatText = rootView.findViewById(R.id.siq_empty_state_startchat);
        startChatText.setTypeface(UiUtils.boldTypeface);
        progressBar = (ProgressBar) rootView.findViewById(R.id.siq_articles_progress);
        progressBar.getIndeterminateDrawable().setColorFilter(ThemeUtils.getAccentColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so the receiver only gets
        // broadcasts while the fragment is resumed.
        LocalBroadcast.getInstance(getActivity()).unregisterReceiver(this.articlesReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume because broadcasts sent while paused are not received, and shows
        // the list, the empty state or the spinner for what was stored.
        adapter.articles = ChatUtils.getArticles(categoryId);
        adapter.notifyDataSetChanged();
        updateArticleList();

        // The cast assumes the host activity is a SalesIQActivity and throws ClassCastException
        // otherwise, even when the title branch is taken.
        SalesIQActivity siqActivity = ((SalesIQActivity) getActivity());

        // Only a fragment without a title shows the articles home, and then only with articles
        // enabled and chat available; otherwise the action bar title is set to title, which may be
        // null.
        if(ChatUtils.isArticlesEnabled() && ChatUtils.isChatAvailable() && this.title == null){
            (siqActivity).showArticlesHome();
        }else {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            appCompatActivity.getSupportActionBar().setTitle(title);
        }

        getActivity().invalidateOptionsMenu();
        LocalBroadcast.getInstance(getActivity()).registerReceiver(this.articlesReceiver, new IntentFilter("receivearticles"));
    }

    @Override
    public void refresh() {

    }

    /**
     * Picks one of three states. If articles are stored for the category, the list shows. If none
     * are stored but pendingIds holds the category's key, the empty state shows. Otherwise only
     * the spinner shows. For example, a null categoryId, no articles and "all" in pendingIds give
     * the empty state. It returns at once until onActivityCreated has made the adapter.
     */
    public void updateArticleList() {
        if (adapter == null) {
            return;
        }
        ArrayList<Article> articles = ChatUtils.getArticles(this.categoryId);
        if (articles.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            adapter.articles = articles;
            adapter.notifyDataSetChanged();
        } else if ((this.categoryId == null && AppState.pendingIds.contains("all"))
                || (this.categoryId != null && AppState.pendingIds.contains(this.categoryId))) {
            recyclerView.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The start-chat button shows only when articles are enabled, chat is not closed, a
            // chat can be started, and the device is a tablet or AppState.isDevBuild is set; its
            // label depends on whether a current session exists.
            if (ChatUtils.isArticlesEnabled() && !ChatUtils.isChatClosed() &&
                    ChatUtils.canStartChat() &&
                    (ChatUtils.isTablet() || AppState.isDevBuild)) {
                startChatLayout.setVisibility(View.VISIBLE);
                if(ChatUtils.getCurrentSession() != null){
                    startChatText.setText(R.string.articles_pursuechat);
                }else{
                    startChatText.setText(R.string.articles_startchat);
                }
            } else {
                startChatLayout.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final BroadcastReceiver articlesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts whose "message" extra equals "articles", ignoring case, refresh the
            // list.
            if (intent.getStringExtra("message").equalsIgnoreCase("articles")) {
                updateArticleList();
                // Any exception from getting the activity or invalidating its menu is logged under
                // the tag "Mobilisten" and goes no further.
                try {
                    getActivity().invalidateOptionsMenu();
                } catch (Exception e) {
                    Log.e("Mobilisten", e.getMessage(), e);
                }
            }
        }
    };
}
