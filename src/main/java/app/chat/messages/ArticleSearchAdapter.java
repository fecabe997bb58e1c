/*
 * Backs a RecyclerView list of articles: it inflates one row layout per item and fills it with an
 * optional header and a formatted title. The article list and the two header flags are public
 * fields set from outside, and the adapter never fills them itself. onCreateViewHolder looks up
 * the row views and gives each holder the shared listener. onBindViewHolder then decides for each
 * position whether the header shows, and attaches a RetryClickListener built from the holder and
 * the article.
 */
package app.chat.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ResultListener;

import app.chat.ChatUtils;

import views.LayoutInflaterUtils;

import app.chat.widgets.ChoiceViewHolder;
import app.chat.widgets.RetryClickListener;

import app.chat3.UiUtils;

import app.chat4.Article;

import com.zoho.expense.R;

import java.util.ArrayList;


public final class ArticleSearchAdapter extends RecyclerView.Adapter {
   /**
    * Null until assigned; while null, getItemCount reports zero, so onBindViewHolder is never
    * asked to index into it.
    */
   public ArrayList<Article> articles;
   public final ResultListener listener;
   public boolean showSearchHeader = false;
   public boolean showViewedHeader = false;

   public ArticleSearchAdapter(ResultListener listener) {
      this.listener = listener;
      this.articles = null;
   }

   @Override
   public final int getItemCount() {
      int count;
      if (this.articles != null) {
         count = this.articles.size();
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ChoiceViewHolder viewHolder = (ChoiceViewHolder)holder;
      Article article = (Article)this.articles.get(position);
      // Only position 0 can carry a header; when both flags are true it shows the recent-search
      // text, because searchHeader is tested first.
      boolean searchHeader;
      if (this.showSearchHeader && position == 0) {
         searchHeader = true;
      } else {
         searchHeader = false;
      }

      boolean viewedHeader;
      if (this.showViewedHeader && position == 0) {
         viewedHeader = true;
      } else {
         viewedHeader = false;
      }

      TextView header = viewHolder.titleText;
      if (searchHeader || viewedHeader) {
         // 0 and 8 are View.VISIBLE and View.GONE; the explicit GONE matters because a recycled
         // holder that last showed position 0 would otherwise keep its header.
         header.setVisibility(0);
         if (searchHeader) {
            header.setText(R.string.articles_recent_search);
         } else {
            header.setText(R.string.articles_recent_viewed);
         }
      } else {
         header.setVisibility(8);
      }

      viewHolder.subtitleText.setText(ChatUtils.formatText(article.title));
      // selector is set from the constructor's listener in onCreateViewHolder, so rows get a click
      // handler only when that listener was non-null.
      if (viewHolder.selector != null) {
         viewHolder.buttonLayout.setOnClickListener(new RetryClickListener(viewHolder, article));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_item_search_article, parent, false);
      ChoiceViewHolder viewHolder = new ChoiceViewHolder(view);
      viewHolder.selector = this.listener;
      TextView textView = (TextView)view.findViewById(R.id.siq_search_header);
      viewHolder.titleText = textView;
      textView.setTypeface(UiUtils.mediumTypeface);
      textView = (TextView)view.findViewById(R.id.siq_search_article_title);
      viewHolder.subtitleText = textView;
      textView.setTypeface(UiUtils.regularTypeface);
      LinearLayout titleLayout = (LinearLayout)view.findViewById(R.id.siq_search_title_layout);
      viewHolder.buttonLayout = titleLayout;
      titleLayout.setBackgroundColor(app.chat.ThemeUtils.resolveThemeColor(titleLayout.getContext(), R.attr.siq_articles_listitem_backgroundcolor));
      return viewHolder;
   }
}
