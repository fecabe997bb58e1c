/*
 * Room migration that adds a NOT NULL SIGNED_IN integer column to APPUSER, defaulting to 1 so rows
 * that already exist read as signed in.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddSignedInColumnMigration extends Migration {

    public AddSignedInColumnMigration(int introducedVersion, int targetVersion) {
        super(introducedVersion, targetVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN SIGNED_IN INTEGER NOT NULL DEFAULT 1");
    }

}
