/*
 * Shows a list of articles in a RecyclerView, with the same holder type rendering every row. Two
 * flags mark the list as recent or recently viewed, and only the first row is told about them,
 * which the holder receives as extra render arguments.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.adapters.viewholder.SearchArticleViewHolder;
import com.zoho.livechat.android.ui.listener.SearchArticleClickListener;

import java.util.ArrayList;

/**
 * recentArticle and recentlyViewed are cleared by updateArticles.
 */
public class SearchArticlesAdapter extends RecyclerView.Adapter<SearchArticleViewHolder> {

    public boolean recentArticle = false;
    public boolean recentlyViewed = false;
    public SearchArticleClickListener listener;
    public ArrayList<SalesIQArticle> articles;

    public SearchArticlesAdapter(ArrayList<SalesIQArticle> articles, SearchArticleClickListener listener) {
        this.listener = listener;
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        return articles != null ? articles.size() : 0;
    }

    public void updateArticles(ArrayList<SalesIQArticle> articles) {
        this.articles = articles;
        recentArticle = false;
        recentlyViewed = false;
        notifyDataSetChanged();
    }

    /**
     * Raises only recentArticle. A recentlyViewed flag left by an earlier call stays set, so row 0
     * can then receive both flags as true.
     */
    public void updateRecentArticles(ArrayList<SalesIQArticle> articles) {
        this.articles = articles;
        recentArticle = true;
        notifyDataSetChanged();
    }

    /**
     * Raises only recentlyViewed, leaving recentArticle as it was.
     */
    public void updateRecentlyViewedArtciles(ArrayList<SalesIQArticle> articles) {
        this.articles = articles;
        recentlyViewed = true;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchArticleViewHolder holder, int position) {
        // Each flag reaches the holder as true only for position 0. With recentArticle set, row 0
        // gets true and row 1 gets false.
        holder.render(articles.get(position), recentArticle && position == 0, recentlyViewed && position == 0);
    }

    @NonNull
    @Override
    public SearchArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_search_article, parent, false), listener);
    }
}
