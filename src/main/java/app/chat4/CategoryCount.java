/*
 * Holds one category's id, name and item count, built either from a JSON hashtable or from a
 * cursor row with matching columns.
 */
package app.chat4;

import android.database.Cursor;

import app.chat.ChatUtils;

import util.HashtableReader;

import java.util.Hashtable;

public final class CategoryCount
{
    public final String categoryId;
    public final int count;
    public final String categoryName;
    
    /**
     * Reads categoryid, count and categoryname with no presence checks, unlike Article, which
     * tests each key first.
     */
    public CategoryCount(final Hashtable category) {
        this.categoryId = ChatUtils.asString(category.get((Object)"categoryid"));
        this.count = HashtableReader.readInt("count", category);
        this.categoryName = ChatUtils.asString(category.get((Object)"categoryname"));
    }
    
    public CategoryCount(final Cursor cursor) {
        this.categoryId = cursor.getString(cursor.getColumnIndex("CATEGORY_ID"));
        this.count = cursor.getInt(cursor.getColumnIndex("COUNT"));
        this.categoryName = cursor.getString(cursor.getColumnIndex("CATEGORY_NAME"));
    }
}
