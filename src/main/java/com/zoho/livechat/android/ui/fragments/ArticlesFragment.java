/*
 * Shows the articles of one category, whose id arrives as the "category_id" argument, in the way
 * ArticlesCategoryFragment adds it. The pattern matches the category screen: onCreateView binds
 * the views, and onActivityCreated reads the arguments, starts a fetch for this category if its
 * cache flag is unset, builds the adapter and decides between list, empty state and progress bar.
 * A local receiver on "receivearticles", active between onResume and onPause, reruns that decision
 * on each "articles" message. onResume also reloads the cached articles, so the screen reflects
 * the cache on return.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.ui.adapters.ArticlesAdapter;
import com.zoho.livechat.android.ui.listener.ArticlesClickListener;
import com.zoho.livechat.android.utils.GetArticles;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;

public class ArticlesFragment extends BaseFragment {
    public RecyclerView articlesView;
    public LinearLayout emptyStateParent;
    public ProgressBar articlesProgress;
    public ArticlesAdapter articlesAdapter;
    public RelativeLayout emptyStateButtonLayout;
    public TextView emptyStateButtonText;
    public ImageView emptyStateButtonIcon;
    public String category_id, title;

    /**
     * Every broadcast must carry a "message" extra, because the extra is dereferenced directly.
     * Exceptions from invalidateOptionsMenu, such as those thrown after detaching, are logged
     * rather than propagated.
     */
    public BroadcastReceiver articlesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("message").equalsIgnoreCase("articles")) {
                handleListVisibility();
                try {
                    getActivity().invalidateOptionsMenu();
                } catch (Exception e) {
                    Log.e("Mobilisten", e.getMessage(), e);
                }
            }
        }
    };

    /**
     * Checks the same three states as the category screen, but for category_id only. Three cached
     * articles show the list. An empty list whose category is marked updated shows the empty
     * state. An empty list whose category is not yet marked shows the progress bar. The method
     * returns early until onActivityCreated has built the adapter.
     */
    private void handleListVisibility() {
        if(articlesAdapter == null) {
            return;
        }
        ArrayList<SalesIQArticle> articles = LiveChatUtil.getArticles(category_id);
        if (articles != null && articles.size() > 0) {
            articlesView.setVisibility(View.VISIBLE);
            emptyStateParent.setVisibility(View.GONE);
            articlesProgress.setVisibility(View.GONE);
            articlesAdapter.updateArticles(articles);
        } else if(SalesIQCache.isArticlesUpdated(category_id)) {
            articlesView.setVisibility(View.GONE);
            emptyStateParent.setVisibility(View.VISIBLE);
            articlesProgress.setVisibility(View.GONE);
            // The chat button requires all four chat settings, and its label depends on whether a
            // recent chat exists.
            if(LiveChatUtil.isConversationEnabled() && !LiveChatUtil.isHideWhenOffline() && LiveChatUtil.isChatEnabled() && LiveChatUtil.enableChatInOfflineMode()){
                emptyStateButtonLayout.setVisibility(View.VISIBLE);
                if(LiveChatUtil.getRecentChat() != null){
                    emptyStateButtonText.setText(R.string.articles_pursuechat);
                } else {
                    emptyStateButtonText.setText(R.string.articles_startchat);
                }
            } else {
                emptyStateButtonLayout.setVisibility(View.GONE);
            }
        } else {
            articlesView.setVisibility(View.GONE);
            emptyStateParent.setVisibility(View.GONE);
            articlesProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when the adapter holds at least one article.
     */
    public boolean canShowSearch() {
        return articlesAdapter != null && articlesAdapter.getItemCount() > 0;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null) {
            // With no arguments, category_id stays null and is still used as the key for the cache
            // lookup and the fetch.
            this.category_id = bundle.getString("category_id");
            this.title = bundle.getString("title");
        }

        // The fetch starts only for a category that is not marked updated and only when FAQ is
        // enabled. Results reach the screen through the "articles" broadcast.
        if(!SalesIQCache.isArticlesUpdated(category_id) && LiveChatUtil.isFAQEnabled()) {
            (new GetArticles(category_id, 99)).start();
        }

        // Tapping an article opens ArticlesActivity with its id; unlike the recently viewed list,
        // it does not call updateRecentlySearchedArticle.
        articlesAdapter = new ArticlesAdapter(null, new ArticlesClickListener() {
            @Override
            public void onArticleClicked(SalesIQArticle article) {
                Intent intent = new Intent(getActivity(), ArticlesActivity.class);
                intent.putExtra("article_id", article.getId());
                startActivity(intent);
            }
        });
        articlesView.setAdapter(articlesAdapter);
        articlesView.setHasFixedSize(true);
        articlesView.setLayoutManager(new LinearLayoutManager(getActivity()));

        handleListVisibility();

        emptyStateButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesIQChat recentChat = LiveChatUtil.getRecentChat();
                // ChatActivity opens when offline opening is allowed for the recent chat or the
                // device is online; otherwise a no-internet toast is shown. Without a usable
                // recent chat, "temp_chid" is passed.
                if(LiveChatUtil.canAllowOpenChatActivityInOfflineState(recentChat) || DeviceConfig.isConnectedToInternet()) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    if(recentChat != null && recentChat.getChid() != null) {
                        intent.putExtra("chid", recentChat.getChid());
                    } else { // No Recent Chat
                        intent.putExtra("chid", "temp_chid");
                    }
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.siq_fragment_articles_list, container, false);
        // In this layout the article list lives under the id siq_category_view.
        articlesView = rootView.findViewById(R.id.siq_category_view);
        emptyStateParent = rootView.findViewById(R.id.siq_articles_emptystate);
        emptyStateButtonLayout = rootView.findViewById(R.id.siq_empty_state_startchat_layout);
        // The start-chat button is styled the same way as on the category screen: a themed stroke
        // on a transparent shape and a themed icon tint.
        emptyStateButtonLayout.setBackground(ResourceUtil.getBackgroundShape(Color.TRANSPARENT, ResourceUtil.getColorAttribute(emptyStateButtonLayout.getContext(), R.attr.siq_emptyview_button_backgroundcolor), DeviceConfig.dpToPx(4), 0, 0));
        emptyStateButtonIcon = rootView.findViewById(R.id.siq_empty_state_button_icon);
        emptyStateButtonIcon.setColorFilter(ResourceUtil.getColorAttribute(emptyStateButtonIcon.getContext(), R.attr.siq_emptyview_button_iconcolor));
        emptyStateButtonText = rootView.findViewById(R.id.siq_empty_state_startchat);
        emptyStateButtonText.setTypeface(DeviceConfig.getMediumFont());
        articlesProgress = rootView.findViewById(R.id.siq_articles_progress);
        articlesProgress.getIndeterminateDrawable().setColorFilter(ResourceUtil.fetchAccentColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This undoes the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(articlesReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the category's cached articles on each resume and then picks the visible state
        // again, because the receiver did not run while the fragment was paused.
        articlesAdapter.updateArticles(LiveChatUtil.getArticles(category_id));
        handleListVisibility();
        // These casts require the host to be a SalesIQActivity with a support action bar, and the
        // fragment to be attached when it resumes.
        if(((SalesIQActivity)getActivity()).allowSetTitle()) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        } else {
            ((SalesIQActivity)getActivity()).updateArticleViewTitle();
        }
        getActivity().invalidateOptionsMenu();
        // The receiver is registered with a new filter on each resume, to match the unregistration
        // in onPause.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(articlesReceiver, new IntentFilter("receivearticles"));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onNetworkChange(boolean isNetworkAvailable) {
    }
}
