package app.chat.widgets;

import android.content.Intent;
import android.view.View;

import com.zoho.livechat.android.ui.activities.ArticlesActivity;

/**
 * Opens the articles screen for one article, using the adapter's item view context.
 */
public final class ArticleClickListener implements View.OnClickListener {

    public final String articleId;

    public final ActionsCard.ArticlesAdapter adapter;

    public ArticleClickListener(ActionsCard.ArticlesAdapter articlesAdapter, String articleId) {
        this.adapter = articlesAdapter;
        this.articleId = articleId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionsCard.ArticlesAdapter articlesAdapter = this.adapter;
        Intent intent = new Intent(articlesAdapter.this$0.itemView.getContext(), ArticlesActivity.class);
        // The activity reads the article to show from this extra.
        intent.putExtra("article_id", this.articleId);
        articlesAdapter.this$0.itemView.getContext().startActivity(intent);
    }
}
