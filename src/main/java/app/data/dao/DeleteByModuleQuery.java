/*
 * Supplies the SQL for a Room shared statement, chosen by queryKind: 0 deletes remote_keys rows
 * whose moduleConstant matches the one bound parameter, and any other value clears
 * search_indexing_table.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByModuleQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public DeleteByModuleQuery(RoomDatabase __db, int queryKind) {
        super(__db);
        this.queryKind = queryKind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM remote_keys WHERE moduleConstant = ?";
            default:
                return "DELETE FROM search_indexing_table";
        }
    }
}
