/*
 * Supplies the SQL for a Room shared statement, chosen by queryKind: 0 clears every remote_keys
 * row, and any other value deletes search_indexing_table rows whose entity equals the one bound
 * parameter.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public DeleteAllQuery(RoomDatabase __db, int queryKind) {
        super(__db);
        this.queryKind = queryKind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM remote_keys";
            default:
                return "DELETE FROM search_indexing_table WHERE entity =?";
        }
    }
}
