package com.zoho.livechat.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The chat library's provider: the tables ZohoLDContract describes (messages, conversations,
 * notifications, articles, article categories) in one SQLite database, each under its path;
 * PATH/n addresses the row with _id n. Kept across restarts, so a chat's history reads back.
 */
public class ZohoLDContentProvider extends ContentProvider {
    public static final String DATABASE_NAME = "siq_chat.db";
    /** Columns the app's chat models read besides the contract's: an article's author, a chat's and a message's conversation id. */
    public static final String LATEST_AUTHOR = "LATEST_AUTHOR";
    public static final String CONVID = "CONVID";

    public SQLiteOpenHelper helper;
    /** The database of the provider this app run created, for the chat threads that query it directly. */
    public static SQLiteOpenHelper s;

    public static final class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(ZohoLDContract.MessageColumns.CREATE_TABLE);
            db.execSQL("ALTER TABLE SIQ_MESSAGES ADD COLUMN " + CONVID + " TEXT");
            db.execSQL(ZohoLDContract.ConversationColumns.CREATE_TABLE);
            db.execSQL("ALTER TABLE SIQ_CONVERSATIONS ADD COLUMN " + CONVID + " TEXT");
            db.execSQL(ZohoLDContract.PushNotificationColumns.CREATE_TABLE);
            db.execSQL(ZohoLDContract.ArticlesColumns.CREATE_TABLE);
            db.execSQL("ALTER TABLE SIQ_ARTICLES ADD COLUMN " + LATEST_AUTHOR + " TEXT");
            db.execSQL(ZohoLDContract.ArticleCategoryColumns.CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        helper = s = new DatabaseHelper(getContext());
        return true;
    }

    /** The table a uri's first path segment names. */
    public static String tableOf(Uri uri) {
        String path = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        switch (path) {
            case ZohoLDContract.PATH_CHATMESSAGE: return "SIQ_MESSAGES";
            case ZohoLDContract.PATH_CHATCONVERSATION: return "SIQ_CONVERSATIONS";
            case ZohoLDContract.PATH_CHATNOTIFICATION: return "SIQ_NOTIFICATIONS";
            case ZohoLDContract.PATH_ARTICLES: return "SIQ_ARTICLES";
            case ZohoLDContract.PATH_ARTICLES_CATEGORY: return "SIQ_ARTICLE_CATEGORY";
            default: throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    /** The selection, narrowed to the row a PATH/n uri names. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = "_id=" + ContentUris.parseId(uri);
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(tableOf(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.zohoLD." + tableOf(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(tableOf(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(tableOf(uri), where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(tableOf(uri), values, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
