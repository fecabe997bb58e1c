package app.chat.widgets;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;

import java.util.Hashtable;

import app.chat.AppState;
import app.chat2.ChatApp;
import app.chat4.Article;
import app.chat4.RichMessage;

/**
 * Opens an article, storing a local row first when none exists so the articles screen can find it.
 */
public class ArticleClickListener implements View.OnClickListener {
	public final RichMessage record;
	public ArticleClickListener(RichMessage resource) {
		this.record = resource;
	}

	@Override
	public void onClick(View v) {
		RichMessage resource = record;
		if (resource != null && resource.messageId != null) {
			Activity activity = ChatApp.instance.currentActivity;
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
					ChatProvider.insertArticle(ChatApp.instance.application.getContentResolver(), article);
					Intent intent = new Intent(activity, ArticlesActivity.class);
					intent.putExtra("article_id", articleId);
					intent.putExtra("mode", "SINGLETASK");
					activity.startActivity(intent);
				}
			} catch (Exception ex) {
				boolean b = AppState.isRunning;
			} finally {
				// The cursor is closed on every path, including after an exception.
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}
}
