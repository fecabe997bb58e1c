/*
 * Declares the database operations for autocomplete lookups. These are bulk inserts, clears,
 * per-id lookups and text searches over the default, user and customer suggestion tables. A search
 * index table records which search texts were already run for each entity. Search methods return
 * Cursors that the caller has to close.
 */
package app.autocomplete2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.autocomplete.model.SearchIndexingTable;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import java.util.ArrayList;

public interface AutoCompleteDao {

    /**
     * Takes the entity so one table can hold suggestions for several kinds; the repository passes
     * its own entity here.
     */
    Cursor searchDefaultAutoComplete(String searchText, String entity);

    void insertDefaultAutoComplete(ArrayList<DefaultAutoCompleteObj> list_default);

    void clearDefaultAutoComplete();

    void insertUsers(ArrayList<UserAutoCompleteObj> list_users);

    Cursor searchUsers(String searchText);

    UserAutoCompleteObj getUserAutoComplete(String zuid);

    CustomerAutoCompleteObj getCustomerAutoComplete(String customer_id);

    DefaultAutoCompleteObj getDefaultAutoComplete(String id, String entity);

    void clearUsers();

    void insertCustomers(ArrayList<CustomerAutoCompleteObj> list_users);

    Cursor searchCustomers(String searchText);

    void clearCustomers();

    void deleteByEntity(String entity);

    boolean hasSearchIndex(@NonNull String searchQuery, String entity);

    void insertSearchIndex(SearchIndexingTable search);

    void updateSearchIndex(@NonNull String searchQuery, String entity, int hasMorePage, Integer per_page, Integer page);

    void clearSearchIndex();

    Cursor rawQuery(SupportSQLiteQuery simpleSqlQuery);
}
