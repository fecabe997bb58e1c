/*
 * Binds a search index row, which holds a search text for an entity along with its paging state,
 * into an INSERT OR REPLACE statement for search_indexing_table.
 */
package app.autocomplete2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.finance.autocomplete.model.SearchIndexingTable;

public final class SearchIndexingInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object obj) {
        SearchIndexingTable entity = (SearchIndexingTable) obj;
        // The id passes through nullif(?, 0), so an id of 0 is written as NULL rather than as a
        // key.
        statement.bindLong(1, entity.get_id());
        if (entity.getEntity() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getEntity());
        }
        if (entity.getSearchQuery() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getSearchQuery());
        }
        // The more-pages flag is stored as 1 or 0.
        statement.bindLong(4, entity.getHasMorePage() ? 1L : 0L);
        // Page and page size are optional Integers bound as NULL when null; page takes position 5
        // and per_page position 6, matching the column order.
        if(entity.getPage() == null) {
            statement.bindNull(5);
        }else{
            statement.bindLong(5, entity.getPage());
        }
        if(entity.getPer_page() == null){
            statement.bindNull(6);
        }else {
            statement.bindLong(6, entity.getPer_page());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `search_indexing_table` (`_id`,`entity`,`searchQuery`,`hasMorePage`,`page`,`per_page`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public SearchIndexingInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
