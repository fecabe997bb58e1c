/*
 * Room migration that adds seven columns to the APPUSER table, four through
 * ExpenseListAdapterHelper.executeAll and three through direct execSQL calls.
 */
package com.zoho.accounts.zohoaccounts;

import app.listeners.ExpenseListAdapterHelper;

public final class AppUserColumnsMigration extends androidx.room.migration.Migration {
    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        ExpenseListAdapterHelper.executeAll(database, "ALTER TABLE `APPUSER` ADD COLUMN LOCALE TEXT DEFAULT ''", "ALTER TABLE `APPUSER` ADD COLUMN GENDER TEXT DEFAULT ''", "ALTER TABLE `APPUSER` ADD COLUMN FIRST_NAME TEXT DEFAULT ''", "ALTER TABLE `APPUSER` ADD COLUMN LAST_NAME TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN TIME_ZONE TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN PROFILE_UPDATED_TIME TEXT DEFAULT ''");
        // Unlike the others this column has no default, so existing rows get NULL; SQLite rejects
        // adding a column that already exists, so this can run only once per database.
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN APP_LOCK_STATUS TEXT ");
    }

    public AppUserColumnsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
