/*
 * During a Room schema migration, adds the INFO_UPDATED_TIME text column to the APPUSER table, but
 * only when the table exists and the column is not already there. Running it on a database that
 * already has the column leaves the table unchanged.
 */
package com.zoho.accounts.zohoaccounts;

import android.database.Cursor;

public final class AddInfoUpdatedTimeMigration extends androidx.room.migration.Migration {
    public AddInfoUpdatedTimeMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        Cursor cursor = null;
        if (AccountDatabase.tableExists(database, "APPUSER")) {
            boolean hasColumn = false;
            try {
                // LIMIT 0 returns no rows but still exposes the column names, which is all the
                // check needs. If the query throws, hasColumn stays false and the ALTER below
                // runs.
                cursor = database.query("SELECT * FROM APPUSER LIMIT 0", null);
                hasColumn = cursor.getColumnIndex("INFO_UPDATED_TIME") != -1;
            } catch (Exception unused) {
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
            if (cursor != null) {
                cursor.close();
            }
            if (!hasColumn) {
                database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN INFO_UPDATED_TIME TEXT");
            }
        }
    }
}
