/*
 * Reusable Room statement that deletes the cached page_details rows whose entity equals the one
 * bound argument.
 */
package page.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePageByEntityQuery extends SharedSQLiteStatement {
    public DeletePageByEntityQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM page_details WHERE entity = ?";
    }
}
