package app.chat.widgets;

import android.content.Intent;
import android.app.Activity;
import android.database.Cursor;
import com.zoho.livechat.android.provider.ChatProvider;
import java.util.Hashtable;
import app.chat.AppState;
import app.chat2.ChatApp;
import app.chat4.Article;
import app.chat4.RichMessage;
import android.view.View;
import android.util.Log;

import com.zoho.livechat.android.ui.activities.ArticlesActivity;

/**
 * Opens the articles screen for one article: one of a card's article list (with the adapter's item view context)
 * or the article a chat message names.
 */
public final class ArticleClickListener implements View.OnClickListener {

    public final String articleId;

    public final ActionsCard.ArticlesAdapter adapter;

    /** The article message of a chat, for the listener made from one (no adapter then). */
    public final RichMessage record;

    public ArticleClickListener(ActionsCard.ArticlesAdapter articlesAdapter, String articleId) {
        this.adapter = articlesAdapter;
        this.articleId = articleId;
        this.record = null;
    }

    public ArticleClickListener(RichMessage resource) {
        this.adapter = null;
        this.articleId = null;
        this.record = resource;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.adapter == null) {
            openMessageArticle();
            return;
        }
        ActionsCard.ArticlesAdapter articlesAdapter = this.adapter;
        Intent intent = new Intent(articlesAdapter.holder.itemView.getContext(), ArticlesActivity.class);
        // The activity reads the article to show from this extra.
        intent.putExtra("article_id", this.articleId);
        articlesAdapter.holder.itemView.getContext().startActivity(intent);
    }

    /** Opens the article a chat message names, storing it first when the articles table lacks it. */
    private void openMessageArticle() {
        RichMessage resource = record;
        if (resource != null && resource.messageId != null) {
            Activity activity = ChatApp.LiveChatSdkHolder.currentActivity;
            String articleId = resource.messageId;
            String title = resource.title;
            long createdTime = resource.createdTime;
            long modifiedTime = resource.lastModifiedTime;
            Cursor cursor = null;
            try {
                // quotes in the id are doubled so the id stays inside the SQL literal
                cursor = ChatProvider.query("select * from SIQ_ARTICLES WHERE ARTICLE_ID = '" + articleId.replace("'", "''") + "'");
                // An existing row means the article is known, so it is opened directly.
                if (cursor.moveToFirst()) {
                    Intent intent = new Intent(activity, ArticlesActivity.class);
                    intent.putExtra("article_id", articleId);
                    intent.putExtra("mode", "SINGLETASK");
                    activity.startActivity(intent);
                } else {
                    // The row is built from the message's id, title and times only.
                    Hashtable<String, Object> hashtable= new Hashtable<String, Object>();
                    hashtable.put("id", articleId);
                    hashtable.put("title", title);
                    hashtable.put("created_time", createdTime);
                    hashtable.put("modified_time", modifiedTime);
                    Article article = new Article(hashtable);
                    ChatProvider.insertArticle(ChatApp.LiveChatSdkHolder.context.getContentResolver(), article);
                    Intent intent = new Intent(activity, ArticlesActivity.class);
                    intent.putExtra("article_id", articleId);
                    intent.putExtra("mode", "SINGLETASK");
                    activity.startActivity(intent);
                }
            } catch (Exception ex) {
                boolean b = AppState.isRunning;
                Log.e("ArticleClickListener", "Could not open the chat message article", ex);
            } finally {
                // The cursor is closed on every path, including after an exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
