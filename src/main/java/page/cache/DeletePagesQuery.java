/*
 * Reusable Room statement that empties a whole cache table, and the int passed to the constructor
 * picks which table.
 */
package page.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePagesQuery extends SharedSQLiteStatement {
    // Selects which table this statement clears
    public final int queryType;

    public DeletePagesQuery(RoomDatabase database, int i) {
        super(database);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        // Only 0 maps to page_details. Any other value, for example 1 or -1, falls to the default
        // branch and clears custom_module_list.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM page_details";
            default:
                return "DELETE FROM custom_module_list";
        }
    }
}
