/*
 * Room migration that rebuilds APPUSER without a PHOTO column. It copies rows into APPUSER2, drops
 * the old table, renames the copy and recreates the (EMAIL, ZUID) unique index that the drop
 * removed.
 */
package com.zoho.accounts.zohoaccounts;

public final class AppUserDropPhotoMigration extends androidx.room.migration.Migration {

    public AppUserDropPhotoMigration(int startVersion, int endVersion) {super(startVersion, endVersion);}

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
        // Columns are named in APPUSER2's order because the INSERT maps them by position; any
        // other column of the old table is discarded.
        database.execSQL("INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;");
        database.execSQL("DROP TABLE APPUSER;");
        database.execSQL("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
    }
}
