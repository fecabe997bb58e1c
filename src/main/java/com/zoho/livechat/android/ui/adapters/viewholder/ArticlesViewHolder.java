/*
 * Binds one article row in a RecyclerView. The constructor finds the row's views once, sets the
 * regular font, adds a ripple background on Lollipop or later, and tints the like icon. render
 * fills the views from a SalesIQArticle on each bind: it picks the icon by theme, unescapes the
 * title, formats the view count, shows or hides the like section depending on the like count, and
 * sets a click handler that passes the bound article to the listener supplied at construction.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.ui.listener.ArticlesClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

public class ArticlesViewHolder extends RecyclerView.ViewHolder {
    public View separatorView;
    public TextView nameView, viewsTextView, likesView;
    public ImageView iconView, likesIcon;
    public RelativeLayout articleparent;
    public ArticlesClickListener listener;

    public ArticlesViewHolder(View itemView, final ArticlesClickListener listener) {
        super(itemView);
        this.listener = listener;

        articleparent = itemView.findViewById(R.id.siq_article_parent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            articleparent.setBackground(articleparent.getResources().getDrawable(R.drawable.salesiq_ripple));
        }
        iconView = itemView.findViewById(R.id.siq_article_icon);
        nameView = (TextView) itemView.findViewById(R.id.siq_article_name);
        nameView.setTypeface(DeviceConfig.getRegularFont());
        viewsTextView = (TextView) itemView.findViewById(R.id.siq_article_views);
        viewsTextView.setTypeface(DeviceConfig.getRegularFont());
        likesView = (TextView) itemView.findViewById(R.id.siq_article_likes);
        likesView.setTypeface(DeviceConfig.getRegularFont());
        separatorView = itemView.findViewById(R.id.siq_article_separatorview);
        likesIcon = itemView.findViewById(R.id.siq_articles_likes_icon);
        // The like icon's tint is a fixed color that does not depend on the article, so it is
        // applied once here rather than in render.
        likesIcon.setImageDrawable(LiveChatUtil.changeDrawableColor(likesIcon.getContext(), R.drawable.salesiq_vector_like_flat, Color.parseColor("#b36f7c8e")));
    }

    public void render(SalesIQArticle article) {
        // A DARK theme name, in any letter case, selects the dark icon; any other name, null
        // included, gets the default one.
        if("DARK".equalsIgnoreCase(ResourceUtil.getthemename(iconView.getContext())))
            iconView.setImageDrawable(iconView.getContext().getResources().getDrawable(R.drawable.salesiq_vector_article_dark));
        else
            iconView.setImageDrawable(iconView.getContext().getResources().getDrawable(R.drawable.salesiq_vector_article));

        nameView.setText(LiveChatUtil.unescapeHtml(article.getTitle()));

        // Only more than one view uses the plural string, so 0 and 1 views both get the singular
        // text, e.g. 5 gives the many form.
        String viewcountstring = article.getViewed() > 1 ? String.format(viewsTextView.getContext().getString(R.string.articles_views_many), article.getViewed()) : String.format(viewsTextView.getContext().getString(R.string.articles_views_one), article.getViewed());
        viewsTextView.setText(viewcountstring);

        // The separator, count and icon are set to visible or gone on every bind. Otherwise a
        // holder recycled from a liked article to one with 0 likes would keep showing the old
        // count. A negative count is hidden, the same as zero.
        if(article.getLiked() > 0) {
            separatorView.setVisibility(View.VISIBLE);
            likesView.setVisibility(View.VISIBLE);
            likesIcon.setVisibility(View.VISIBLE);
            likesView.setText(String.valueOf(article.getLiked()));
        }else {
            separatorView.setVisibility(View.GONE);
            likesView.setVisibility(View.GONE);
            likesIcon.setVisibility(View.GONE);
        }

        // The handler is replaced on each bind, so a recycled row passes its current article to
        // the listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onArticleClicked(article);
                }
            }
        });
    }
}
