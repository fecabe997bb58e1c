/*
 * Clears isCurrent on every ZennonixUserInfo row whose userId differs from the bound one; rows
 * with a NULL userId stay as they are.
 */
package app.db.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ZennonixUserInfoClearCurrentQuery extends SharedSQLiteStatement {
    public ZennonixUserInfoClearCurrentQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE ZennonixUserInfo SET isCurrent = 0 WHERE userId != ?";
    }
}
