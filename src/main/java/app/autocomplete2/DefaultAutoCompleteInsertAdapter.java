/*
 * Binds a default suggestion object into an INSERT OR REPLACE statement for
 * default_autocomplete_object, where rows for different kinds are told apart by their entity
 * column. bind fills fifteen placeholders in the column order of createQuery and writes NULL for
 * each null field.
 */
package app.autocomplete2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;

public final class DefaultAutoCompleteInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object obj) {
        // obj must be a DefaultAutoCompleteObj, or the cast throws ClassCastException.
        DefaultAutoCompleteObj entity = (DefaultAutoCompleteObj) obj;
        String str = entity.id;
        // bindString does not accept null, so every string field is checked first and bound with
        // bindNull when absent.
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
        // The repository filters on the entity column with "entity = ?", so a row stored with NULL
        // here matches no entity search.
        if (entity.getEntity() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getEntity());
        }
        if (entity.getCountry() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getCountry());
        }
        if (entity.getDisplay_name() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getDisplay_name());
        }
        if (entity.getTrip_name() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getTrip_name());
        }
        if (entity.getDestination() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getDestination());
        }
        if (entity.getPlaceholder() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getPlaceholder());
        }
        // Start and end dates are stored as the strings the object holds, with no conversion.
        if (entity.getStartDate() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getEndDate());
        }
        if (entity.getPurchase_request_number() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getPurchase_request_number());
        }
        // Amount is bound as text, not as a number.
        if (entity.getAmount() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getAmount());
        }
        if (entity.getAccount_name() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getAccount_name());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getDescription());
        }
        // Position 15 is the last placeholder; adding a field means adding a column to createQuery
        // and a bind at the matching position.
        if (entity.getPurchase_request_id() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getPurchase_request_id());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Replacing on conflict lets a later insert with the same key overwrite the earlier row,
        // so re-inserting a refreshed list updates rows rather than failing.
        return "INSERT OR REPLACE INTO `default_autocomplete_object` (`id`,`text`,`entity`,`country`,`display_name`,`trip_name`,`destination`,`placeholder`,`startDate`,`endDate`,`purchase_request_number`,`amount`,`account_name`,`description`,`purchase_request_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public DefaultAutoCompleteInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
