/*
 * Updates the paging state of every index row with the given text and entity; placeholders bind
 * hasMorePage, per_page and page, then searchQuery and entity.
 */
package app.autocomplete2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchIndexingUpdateQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE search_indexing_table SET hasMorePage = ?, per_page = ?, page = ? WHERE searchQuery =? and entity =?";
    }

    public SearchIndexingUpdateQuery(RoomDatabase database) {
        super(database);
    }
}
