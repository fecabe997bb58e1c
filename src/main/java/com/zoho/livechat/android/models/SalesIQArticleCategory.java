/*
 * Holds a category's id, name and count, read either from a Hashtable (keys categoryid, count,
 * categoryname) or from a Cursor row (columns CATEGORY_ID, COUNT, CATEGORY_NAME). The fields are
 * final, so an instance is read-only once built.
 */
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.utils.LiveChatUtil;

import android.database.Cursor;


import java.util.Hashtable;

public class SalesIQArticleCategory {

    private final String categoryName;
    private final String categoryId;
    private final int count;

    public SalesIQArticleCategory(Hashtable hashtable) {
        this.categoryId = LiveChatUtil.getString(hashtable.get("categoryid"));
        this.count = LiveChatUtil.getInteger(hashtable.get("count"));
        this.categoryName = LiveChatUtil.getString(hashtable.get("categoryname"));
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public int getCount() {
        return this.count;
    }

    public SalesIQArticleCategory(Cursor cursor) {
        // The cursor must already be on a valid row with all three columns, because getColumnIndex
        // returns -1 when a column is absent.
        this.categoryId = cursor.getString(cursor.getColumnIndex("CATEGORY_ID"));
        this.count = cursor.getInt(cursor.getColumnIndex("COUNT"));
        this.categoryName = cursor.getString(cursor.getColumnIndex("CATEGORY_NAME"));
    }
}
