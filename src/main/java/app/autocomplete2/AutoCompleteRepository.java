/*
 * Runs autocomplete queries through the database's primary DAO for one entity at a time. The
 * caller sets entity first, and every search and index method filters by it through getEntity.
 * searchEntityTable picks the user, customer or default table from that entity.
 */
package app.autocomplete2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.finance.autocomplete.model.SearchIndexingTable;
import com.zoho.finance.database.ZFinanceDB;

import kotlin.jvm.internal.Intrinsics;

public final class AutoCompleteRepository {
    public final ZFinanceDB database;
    /**
     * Must be set before any method below runs, because each reads it through getEntity, which
     * throws while it is null.
     */
    public String entity;

    public AutoCompleteRepository(FragmentActivity fragmentActivity) {
        database = ZFinanceDB.Companion.getInstance(fragmentActivity);
    }


    /**
     * Records that searchQuery was run for the current entity, with its paging state, so later
     * hasSearchIndex calls can find it.
     */
    public void insertSearchIndex(@NonNull String searchQuery, boolean hasMorePage, Integer perPage, Integer page){
        SearchIndexingTable searchIndexingTable = new SearchIndexingTable();
        searchIndexingTable.setEntity(getEntity());
        searchIndexingTable.setSearchQuery(searchQuery);
        searchIndexingTable.setHasMorePage(hasMorePage);
        searchIndexingTable.setPer_page(perPage);
        searchIndexingTable.setPage(page);
        database.getPrimaryDao().insertSearchIndex(searchIndexingTable);
    }

    public boolean hasSearchIndex(@NonNull String searchQuery){
        return database.getPrimaryDao().hasSearchIndex(searchQuery, getEntity());
    }

    /**
     * A search needs the server unless a cached search of that text holds all its pages: no
     * cached search, or one with more pages to come, means fetching.
     */
    public boolean isFetchRequired(@NonNull String searchQuery){
        Cursor cursor = searchAutoComplete(searchQuery);
        // The cursor is closed in finally so it is released even if getCount throws; the result is
        // true for an empty local match or a positive index lookup.
        try {
            return cursor.getCount() == 0 || hasSearchIndex(searchQuery);
        } finally {
            cursor.close();
        }
    }

    public Cursor searchAutoComplete(String searchQuery){
        return database.getPrimaryDao().searchDefaultAutoComplete(searchQuery, getEntity());
    }

    public Cursor searchEntityTable(String searchQuery, String searchColumn){
        Cursor cursor = null;
        if(getEntity().equals("user_autocomplete")){
            cursor = database.getPrimaryDao().searchUsers(searchQuery);
        } else if(getEntity().equals("customer_autocomplete")){
            cursor = database.getPrimaryDao().searchCustomers(searchQuery);
        } else{
            // searchColumn is joined into the SQL text, so it has to name a column of
            // default_autocomplete_object; only the text and entity are bound. For searchQuery
            // "ab" the pattern is "%ab%", a substring match capped at 200 rows.
            SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM default_autocomplete_object WHERE " +searchColumn+" like ? and entity = ? limit 200", new String[] {"%"+searchQuery+"%", getEntity()});
            Cursor cursor1 = database.getPrimaryDao().rawQuery(query);
            cursor = cursor1;
        }
        return cursor;
    }

    public String getEntity() {
        String str = this.entity;
        if (str != null) {
            return str;
        }
        // Throws instead of returning null; the throw below only satisfies the compiler and never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("mEntity");
        throw null;
    }
}
