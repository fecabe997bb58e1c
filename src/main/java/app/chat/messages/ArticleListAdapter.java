package app.chat.messages;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat3.UiUtils;
import app.chat4.Article;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.fragments.AdapterListener;

import java.util.ArrayList;

/**
 * A list of help articles (a category's, or all): each row shows the article's title; a tap tells the listener the
 * article is opened and opens it in {@link ArticlesActivity} by its "article_id".
 */
public final class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleHolder> {
    public ArrayList<Article> articles;
    public AdapterListener listener;

    @Override
    public int getItemCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, int position) {
        final Article article = articles.get(position);
        holder.nameView.setText(article.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpen(article);
                }
                Intent intent = new Intent(v.getContext(), ArticlesActivity.class);
                intent.putExtra("article_id", article.articleId);
                v.getContext().startActivity(intent);
            }
        });
    }

    public static final class ArticleHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ArticleHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.siq_article_name);
            nameView.setTypeface(UiUtils.fontRegular);
        }
    }
}
