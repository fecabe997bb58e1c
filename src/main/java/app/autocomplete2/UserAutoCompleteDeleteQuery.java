/*
 * Deletes every row of user_autocomplete_object, since it has no WHERE clause; as a
 * SharedSQLiteStatement, its compiled statement can be reused across calls.
 */
package app.autocomplete2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserAutoCompleteDeleteQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM user_autocomplete_object";
    }

    public UserAutoCompleteDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
