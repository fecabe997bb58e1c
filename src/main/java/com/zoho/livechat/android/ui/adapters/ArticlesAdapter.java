/*
 * Fills a RecyclerView with article rows. Each row inflates the article item layout into an
 * ArticlesViewHolder that receives the shared click listener and renders one SalesIQArticle.
 * updateArticles replaces the held list reference and rebinds every row.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.adapters.viewholder.ArticlesViewHolder;
import com.zoho.livechat.android.ui.listener.ArticlesClickListener;

import java.util.ArrayList;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesViewHolder> {

    public ArrayList<SalesIQArticle> articles;

    public ArticlesClickListener clickListener;

    public ArticlesAdapter(ArrayList<SalesIQArticle> articles, ArticlesClickListener clickListener){
        this.articles = articles;
        this.clickListener = clickListener;
    }
    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show only after
     * another notify call. A null list displays as empty.
     */
    public void updateArticles(ArrayList<SalesIQArticle> articles){
        this.articles = articles;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ArticlesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One listener instance is shared by all holders created here.
        return new ArticlesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_article, parent, false),clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticlesViewHolder holder, int position) {
        holder.render(articles.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        if(articles == null) {
            return 0;
        }
        return articles.size();
    }
}
