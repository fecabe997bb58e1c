/*
 * Fills a RecyclerView with article category rows. Each row inflates the category item layout into
 * an ArticleCategoryViewHolder, which receives the shared click listener and renders one category.
 * The list is kept by reference and replaced as a whole through updateData, which rebinds every
 * row.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticleCategory;
import com.zoho.livechat.android.ui.adapters.viewholder.ArticleCategoryViewHolder;
import com.zoho.livechat.android.ui.listener.ArticleCategoryClickListener;

import java.util.ArrayList;

public class ArticleCategoryAdapter extends RecyclerView.Adapter<ArticleCategoryViewHolder> {

    public ArrayList<SalesIQArticleCategory> categories;

    public ArticleCategoryClickListener clickListener;

    public ArticleCategoryAdapter(ArrayList<SalesIQArticleCategory> categories, ArticleCategoryClickListener clickListener){
        this.categories = categories;
        this.clickListener = clickListener;
    }
    /**
     * Swaps the list reference instead of copying it, then redraws all rows. Passing null shows an
     * empty list because getItemCount counts null as zero.
     */
    public void updateData(ArrayList<SalesIQArticleCategory> categories){
        this.categories = categories;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ArticleCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets the same listener instance, so click handling is decided by whoever
        // built the adapter.
        return new ArticleCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_article_dept, parent, false),clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleCategoryViewHolder holder, int position) {
        holder.render(categories.get(position));
    }

    @Override
    public int getItemCount() {
        if(categories == null) {
            return 0;
        }
        return categories.size();
    }
}
