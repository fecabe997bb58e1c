package com.zoho.livechat.android.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.content.ContentValues;
import android.database.Cursor;

import app.chat4.Article;

/** Writes the chat library's records into its provider (ZohoLDContentProvider). */
public final class CursorUtility {
    public static final CursorUtility INSTANCE = new CursorUtility();

    /**
     * Stores an article under its id: the row is updated when the id is stored already, else
     * inserted. The visitor's own rating and view time of a stored row stay.
     */
    public void syncArticles(ContentResolver resolver, Article article) {
        ContentValues values = new ContentValues();
        values.put(ZohoLDContract.ArticlesColumns.ARTICLE_ID, article.articleId);
        values.put(ZohoLDContract.ArticlesColumns.CATEGORY_ID, article.categoryId);
        values.put(ZohoLDContract.ArticlesColumns.CATEGORY_NAME, article.categoryName);
        values.put(ZohoLDContract.ArticlesColumns.VISITORS_VIEWED, article.visitorsViewed);
        values.put(ZohoLDContract.ArticlesColumns.LIKES, article.likes);
        values.put(ZohoLDContract.ArticlesColumns.DISLIKES, article.dislikes);
        values.put(ZohoLDContract.ArticlesColumns.DEPT_ID, article.departmentId);
        values.put(ZohoLDContract.ArticlesColumns.CTIME, article.createdTime);
        values.put(ZohoLDContract.ArticlesColumns.MTIME, article.modifiedTime);
        values.put(ZohoLDContract.ArticlesColumns.ARTICLE_MESSAGE, article.title);
        if (article.content != null) {
            values.put(ZohoLDContract.ArticlesColumns.ARTICLE_INFO, article.content);
        }
        values.put(ZohoLDContentProvider.LATEST_AUTHOR, article.latestAuthor);
        String where = ZohoLDContract.ArticlesColumns.ARTICLE_ID + "=?";
        String[] args = {article.articleId};
        if (resolver.update(ZohoLDContract.Articles.contenturi, values, where, args) == 0) {
            values.put(ZohoLDContract.ArticlesColumns.RATED_TYPE, article.ratedType);
            resolver.insert(ZohoLDContract.Articles.contenturi, values);
        }
    }

    /** Deletes the rows of a chat table that match (all of them without a selection). */
    public int delete(ContentResolver resolver, Uri uri, String selection, String[] selectionArgs) {
        return resolver.delete(uri, selection, selectionArgs);
    }
}
