/*
 * Room migration that creates the MICSCache table, with one row per ZUID, linked to APPUSER by a
 * foreign key with no cascading actions.
 */
package com.zoho.accounts.zohoaccounts;

public final class MicsCacheMigration extends androidx.room.migration.Migration {
    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // IF NOT EXISTS makes this a no-op on a database that already has the table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL,`EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`) , FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    }

    public MicsCacheMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
