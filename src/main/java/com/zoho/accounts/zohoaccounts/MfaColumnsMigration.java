/*
 * Room migration that adds two MFA flag columns to APPUSER, both integer and NOT NULL.
 */
package com.zoho.accounts.zohoaccounts;

public final class MfaColumnsMigration extends androidx.room.migration.Migration {
    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // SQLite requires a non-null default when adding a NOT NULL column, so existing rows start
        // at 0.
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN MFA_WITH_BIOMETRIC_CONFIGURED INTEGER  NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `APPUSER` ADD COLUMN MFA_SETUP_COMPLETED INTEGER  NOT NULL DEFAULT 0");
    }

    public MfaColumnsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
