/*
 * Serves two insert statements from one class, chosen by the variant given at construction.
 * Variant 0 writes user suggestion rows into user_autocomplete_object, and any other value writes
 * records into ANRStats. bind and createQuery switch on the same final field, so the values bound
 * always match that instance's placeholders: eight for users, seven for ANR records.
 */
package app.autocomplete2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import app.exceptions.ANRRecord;

public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed per instance: 0 selects users, and every other value selects ANR records.
     */
    public final int variant;
    public MultiEntityInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object obj) {
        switch(variant){
            case 0 : {
                // The object must match the variant: a non-user object here, or a non-ANRRecord in
                // the default branch, throws ClassCastException.
                UserAutoCompleteObj entity = (UserAutoCompleteObj) obj;


                String str = entity.id;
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
                if (entity.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEmail());
                }
                if (entity.getEmployee_number() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getEmployee_number());
                }
                if (entity.getZuid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getZuid());
                }
                if (entity.getCustomer_id() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCustomer_id());
                }
                if (entity.getPhoto_url() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoto_url());
                }
                // SQLite has no boolean type, so the enrolment flag is stored as 1 or 0.
                statement.bindLong(8, entity.getAmexIsEnrolled() ? 1L : 0L);
                break;
            }
            default:{
                ANRRecord anr = (ANRRecord) obj;
                statement.bindLong(1, anr.deviceRowId);
                statement.bindLong(2, anr.userRowId);
                statement.bindLong(3, anr.timeStamp);
                // This value goes through nullif(?, 0) in the statement, so a rowId of 0 is stored
                // as NULL instead of as a real key.
                statement.bindLong(4,anr.rowId);
                // anrJson is bound without a null check, so it must not be null here.
                statement.bindString(5, anr.anrJson);
                // New records always start with a syncFailedCounter of 0.
                statement.bindLong(6, 0);
                statement.bindLong(7,anr.sessionStartTime);
                break;
            }
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        switch(variant){
            case 0 : {
                return "INSERT OR REPLACE INTO `user_autocomplete_object` (`id`,`text`,`email`,`employee_number`,`zuid`,`customer_id`,`photo_url`,`amexIsEnrolled`) VALUES (?,?,?,?,?,?,?,?)";
            }
            default:{
                // OR ABORT makes a conflicting insert fail with an error instead of replacing the
                // existing row, unlike the user statement above.
                return "INSERT OR ABORT INTO `ANRStats` (`deviceRowId`,`userRowId`,`timeStamp`,`rowId`,`anrJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
            }
        }

    }

}
