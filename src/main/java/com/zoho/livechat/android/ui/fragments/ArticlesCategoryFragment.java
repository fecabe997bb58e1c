/*
 * Shows the list of article categories, with recently viewed articles below it, or else a progress
 * bar or an empty state with a chat button. onCreateView binds and styles the views, and
 * onActivityCreated, which runs after it, uses them. That method starts a category fetch if the
 * cache has no categories yet, builds the adapters and calls handleListVisibility. While the
 * fragment is resumed, a local receiver on "receivearticles" runs handleListVisibility again
 * whenever the message extra is "articles", so a later update replaces the progress bar with the
 * list or the empty state. Tapping a category pushes an ArticlesFragment, with that category's id
 * and name as its arguments.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.models.SalesIQArticleCategory;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.ui.adapters.ArticleCategoryAdapter;
import com.zoho.livechat.android.ui.adapters.SearchArticlesAdapter;
import com.zoho.livechat.android.ui.listener.ArticleCategoryClickListener;
import com.zoho.livechat.android.ui.listener.SearchArticleClickListener;
import com.zoho.livechat.android.utils.GetArticleCategories;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;

public class ArticlesCategoryFragment extends BaseFragment {
    public RecyclerView categoryView;
    public RecyclerView recentlyViewed;
    public LinearLayout emptyStateParent;
    public NestedScrollView articlesViewParent;
    public ProgressBar articlesProgress;
    public SearchArticlesAdapter recentViewedAdapter;
    public ArticleCategoryAdapter articleCategoryAdapter;
    public RelativeLayout emptyStateButtonLayout;
    public TextView emptyStateButtonText;
    public ImageView emptyStateButtonIcon;
    public String title;

    /**
     * Active only between onResume, which registers it, and onPause, which unregisters it. Each
     * broadcast on this action must carry a "message" extra, because the extra is dereferenced
     * without a null check.
     */
    public BroadcastReceiver articlesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("message").equalsIgnoreCase("articles")) {
                handleListVisibility();
                try {
                    if (getActivity() != null) {
                        // The host activity rebuilds its options menu so that the menu matches the
                        // list state just applied.
                        getActivity().invalidateOptionsMenu();
                    }
                } catch (Exception e) {
                    Log.e("Mobilisten", e.getMessage(), e);
                }
            }
        }
    };

    /**
     * Chooses one of three states. If the cache holds at least one category (say 3), the list is
     * shown and filled. If it is empty and the category status flag is set, the empty state is
     * shown. Otherwise the progress bar stays up while the data is awaited. The method does
     * nothing until onActivityCreated has created the adapter.
     */
    private void handleListVisibility() {
        if(articleCategoryAdapter == null) {
            return;
        }
        ArrayList<SalesIQArticleCategory> articles = LiveChatUtil.getArticleCategory();
        if (articles != null && articles.size() > 0) {
            articlesViewParent.setVisibility(View.VISIBLE);
            emptyStateParent.setVisibility(View.GONE);
            articlesProgress.setVisibility(View.GONE);
            articleCategoryAdapter.updateData(articles);
        } else if(SalesIQCache.getArticlesCategoryStatus()) {
            articlesViewParent.setVisibility(View.GONE);
            emptyStateParent.setVisibility(View.VISIBLE);
            articlesProgress.setVisibility(View.GONE);
            // The start-chat button appears only when all four chat settings allow it. Its label
            // asks to continue the chat when a recent chat exists, and to start one otherwise.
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
            articlesViewParent.setVisibility(View.GONE);
            emptyStateParent.setVisibility(View.GONE);
            articlesProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so state
     * comes only from the arguments Bundle.
     */
    public ArticlesCategoryFragment() {
    }

    /**
     * True only once the adapter holds at least one category. It stays false while loading, on the
     * empty state, and before onActivityCreated.
     */
    public boolean canShowSearch() {
        return articleCategoryAdapter != null && articleCategoryAdapter.getItemCount() > 0;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch starts only when categories are not yet marked as loaded and FAQ is enabled.
        // Any later update reaches this screen through an "articles" broadcast.
        if(!SalesIQCache.getArticlesCategoryStatus() && LiveChatUtil.isFAQEnabled()) {
            (new GetArticleCategories()).start();
        }

        Bundle bundle = getArguments();
        if(bundle != null) {
            this.title = bundle.getString("title");
        }

        // The adapter starts with no data, and handleListVisibility fills it from the cache.
        articleCategoryAdapter = new ArticleCategoryAdapter(null, new ArticleCategoryClickListener() {
            @Override
            public void onCategoryClicked(SalesIQArticleCategory category) {
                Bundle args = new Bundle();
                args.putString("category_id", category.getCategoryid());
                args.putString("title", category.getCategoryname());
                Fragment fragment = new ArticlesFragment();
                fragment.setArguments(args);
                // The transaction adds rather than replaces, so this fragment stays underneath in
                // siq_article_base_frame. The back-stack entry lets Back return to the category
                // list. It assumes the fragment is still attached when a category is tapped.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.siq_article_base_frame, fragment, ArticlesFragment.class.getName());
                transaction.addToBackStack(ArticlesFragment.class.getName());
                transaction.commit();
            }
        });
        categoryView.setAdapter(articleCategoryAdapter);
        categoryView.setHasFixedSize(true);
        categoryView.setNestedScrollingEnabled(false);
        categoryView.setLayoutManager(new LinearLayoutManager(getActivity()));

        handleListVisibility();

        // The returned list is used without a null check. When it is empty, the recently viewed
        // section is hidden and its adapter is never created, so recentViewedAdapter stays null.
        ArrayList<SalesIQArticle> recentViewedArticles = LiveChatUtil.getRecentViewedArticles();
        if(recentViewedArticles.size() > 0) {
            recentlyViewed.setVisibility(View.VISIBLE);
            recentViewedAdapter = new SearchArticlesAdapter(null, new SearchArticleClickListener() {
                @Override
                public void onSearchClicked(SalesIQArticle article) {
                    // The article is recorded through updateRecentlySearchedArticle before
                    // ArticlesActivity is opened with its id.
                    LiveChatUtil.updateRecentlySearchedArticle(article.getId());
                    Intent intent = new Intent(getActivity(), ArticlesActivity.class);
                    intent.putExtra("article_id", article.getId());
                    startActivity(intent);
                }
            });
            recentlyViewed.setAdapter(recentViewedAdapter);
            recentlyViewed.setHasFixedSize(true);
            recentlyViewed.setNestedScrollingEnabled(false);
            recentlyViewed.setLayoutManager(new LinearLayoutManager(getActivity()));
            recentViewedAdapter.updateRecentlyViewedArtciles(recentViewedArticles);
        } else {
            recentlyViewed.setVisibility(View.GONE);
        }

        emptyStateButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesIQChat recentChat = LiveChatUtil.getRecentChat();
                // ChatActivity opens if the recent chat may be opened offline or the device is
                // connected; otherwise a short no-internet toast is shown. With no recent chat, or
                // one without a chid, the placeholder "temp_chid" is passed.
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
        // Every view field is assigned here, before onActivityCreated, handleListVisibility and
        // the receiver dereference them.
        View rootView = inflater.inflate(R.layout.siq_fragment_article_category, container, false);
        articlesViewParent = rootView.findViewById(R.id.siq_articles_view);
        categoryView = rootView.findViewById(R.id.siq_category_view);
        recentlyViewed = rootView.findViewById(R.id.siq_recently_viewed);
        emptyStateParent = rootView.findViewById(R.id.siq_articles_emptystate);
        emptyStateButtonLayout = rootView.findViewById(R.id.siq_empty_state_startchat_layout);
        // The start-chat button gets a transparent shape stroked with the themed button colour,
        // sized by a 4dp value converted to pixels.
        emptyStateButtonLayout.setBackground(ResourceUtil.getBackgroundShape(Color.TRANSPARENT, ResourceUtil.getColorAttribute(emptyStateButtonLayout.getContext(), R.attr.siq_emptyview_button_backgroundcolor), DeviceConfig.dpToPx(4), 0, 0));
        emptyStateButtonIcon = rootView.findViewById(R.id.siq_empty_state_button_icon);
        emptyStateButtonIcon.setColorFilter(ResourceUtil.getColorAttribute(emptyStateButtonIcon.getContext(), R.attr.siq_emptyview_button_iconcolor));
        emptyStateButtonText = rootView.findViewById(R.id.siq_empty_state_startchat);
        emptyStateButtonText.setTypeface(DeviceConfig.getMediumFont());
        articlesProgress = rootView.findViewById(R.id.siq_articles_progress);
        // The indeterminate spinner is tinted with the accent colour using SRC_ATOP, which keeps
        // the drawable's shape.
        articlesProgress.getIndeterminateDrawable().setColorFilter(ResourceUtil.fetchAccentColor(getContext()), PorterDuff.Mode.SRC_ATOP);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getActivity() != null) {
            // This undoes the registration made in onResume; the null check skips it if the
            // fragment is already detached.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(articlesReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the host allows it, the action bar shows this fragment's title; otherwise the host
        // sets the title itself. The casts assume the host is a SalesIQActivity and an
        // AppCompatActivity.
        if(getActivity() != null && ((SalesIQActivity)getActivity()).allowSetTitle()) {
            if(((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        } else {
            if(getActivity() != null) {
                ((SalesIQActivity)getActivity()).updateArticleViewTitle();
            }
        }
        if(getActivity() != null) {
            getActivity().invalidateOptionsMenu();
            // The receiver is registered again on every resume, to match the unregistration in
            // onPause. Updates sent while the fragment was paused are not replayed.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(articlesReceiver, new IntentFilter("receivearticles"));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onNetworkChange(boolean isNetworkAvailable) {
    }
}
