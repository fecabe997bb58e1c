/*
 * Binds a customer suggestion object into an INSERT OR REPLACE statement for
 * customer_autocomplete_object, with one placeholder per column.
 */
package app.autocomplete2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj;

public final class CustomerAutoCompleteInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object obj) {
        // obj must be a CustomerAutoCompleteObj; any other type fails here with
        // ClassCastException.
        CustomerAutoCompleteObj entity = (CustomerAutoCompleteObj) obj;
        String str = entity.id;
        // Each null field is bound with bindNull because bindString rejects null; positions 1 to 4
        // follow the column order in createQuery.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = entity.text;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        if (entity.getCustomer_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getCustomer_id());
        }
        if (entity.getAmount() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getAmount());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR REPLACE means that inserting a row whose key or unique value already exists replaces
        // the stored row instead of failing.
        return "INSERT OR REPLACE INTO `customer_autocomplete_object` (`id`,`text`,`customer_id`,`amount`) VALUES (?,?,?,?)";
    }

    public CustomerAutoCompleteInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
