/*
 * Binds one row of the article search list: an optional header saying either recent searches or
 * recently viewed, the HTML-unescaped article title, and a tap on the title area that passes the
 * article to the click listener.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.listener.SearchArticleClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class SearchArticleViewHolder extends RecyclerView.z {

    public TextView searchHeader;
    public TextView articleName;
    public LinearLayout articleNameLayout;

    public SearchArticleClickListener clickListener;

    public SearchArticleViewHolder(View itemView, SearchArticleClickListener clickListener) {
        super(itemView);

        this.clickListener = clickListener;
        searchHeader = itemView.findViewById(R.id.siq_search_header);
        searchHeader.setTypeface(DeviceConfig.getMediumFont());
        articleName = itemView.findViewById(R.id.siq_search_article_title);
        articleName.setTypeface(DeviceConfig.getRegularFont());
        articleNameLayout = itemView.findViewById(R.id.siq_search_title_layout);
    }

    /**
     * When both flags are true, the recent-search header takes priority.
     */
    public void render(final SalesIQArticle article, boolean showRecentSearchHeader, boolean showViewArticleHeader) {

        if(showRecentSearchHeader || showViewArticleHeader) {
            searchHeader.setVisibility(View.VISIBLE);
            if(showRecentSearchHeader) {
                searchHeader.setText(R.string.articles_recent_search);
            } else {
                searchHeader.setText(R.string.articles_recent_viewed);
            }
        } else {
            searchHeader.setVisibility(View.GONE);
        }

        articleName.setText(LiveChatUtil.unescapeHtml(article.getTitle()));

        // With a null listener, this call attaches no click handler to the row.
        if (clickListener != null) {
            articleNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article is captured when the row is bound, so a tap reports the article
                    // from the latest render of this row.
                    clickListener.onSearchClicked(article);
                }
            });
        }

    }
}
