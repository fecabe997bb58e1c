/*
 * Binds one article-category row in a RecyclerView. The constructor looks up the row's views once,
 * sets their font and, on Lollipop or later, a ripple background. render fills those views from a
 * SalesIQArticleCategory on each bind: it picks the icon by theme, unescapes the name, formats the
 * article count and installs a click handler that passes the bound category to the listener given
 * at construction.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticleCategory;
import com.zoho.livechat.android.ui.listener.ArticleCategoryClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

public class ArticleCategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView, articlesCountView;
    public ImageView iconView;
    public RelativeLayout deptparent;
    public ArticleCategoryClickListener clickListener;

    public ArticleCategoryViewHolder(View itemView, final ArticleCategoryClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;

        deptparent = itemView.findViewById(R.id.siq_dept_parent);
        // A failure while loading the ripple drawable is logged and swallowed, so the row still
        // builds, keeping its layout's background.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                deptparent.setBackground(deptparent.getResources().getDrawable(R.drawable.salesiq_ripple));
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
        nameView = (TextView) itemView.findViewById(R.id.siq_dept_name);
        nameView.setTypeface(DeviceConfig.getRegularFont());
        articlesCountView = (TextView) itemView.findViewById(R.id.siq_articles_count);
        articlesCountView.setTypeface(DeviceConfig.getRegularFont());
        iconView = (ImageView) itemView.findViewById(R.id.siq_dept_icon);
    }

    public void render(SalesIQArticleCategory category) {
        // The theme name is compared case-insensitively with DARK; any other value, null included,
        // gets the default icon.
        if("DARK".equalsIgnoreCase(ResourceUtil.getthemename(iconView.getContext())))
        iconView.setImageDrawable(iconView.getContext().getResources().getDrawable(R.drawable.salesiq_vector_article_dark));
        else
            iconView.setImageDrawable(iconView.getContext().getResources().getDrawable(R.drawable.salesiq_vector_article));
        nameView.setText(LiveChatUtil.unescapeHtml(category.getCategoryname()));

        // Only a count above one uses the plural string; 0 and 1 both use the singular string,
        // e.g. 3 gives the many form and 1 the one form.
        String articlecountstring = category.getCount() > 1 ? String.format(articlesCountView.getContext().getString(R.string.articles_counts_many), category.getCount()) : String.format(articlesCountView.getContext().getString(R.string.articles_counts_one), category.getCount());
        articlesCountView.setText(articlecountstring);

        // The handler is replaced on every bind, so a recycled holder reports the category it
        // shows now, not an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onCategoryClicked(category);
                }
            }
        });
    }
}
