/*
 * Room migration that always rebuilds APPUSER and then IAMOAuthTokens with the same copy, drop,
 * rename and reindex steps, keeping every row. Both tables must already exist, because the SELECT
 * and DROP statements name them without any existence check.
 */
package com.zoho.accounts.zohoaccounts;

public final class AppUserTablesMigration extends androidx.room.migration.Migration {

    public AppUserTablesMigration(int startVersion, int endVersion) {super(startVersion, endVersion);}

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
        // SELECT * fills APPUSER2 by position, so the old table needs these eight columns in this
        // order.
        database.execSQL("INSERT INTO APPUSER2 SELECT * FROM APPUSER;");
        database.execSQL("DROP TABLE APPUSER;");
        database.execSQL("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

        database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // This is the same positional copy, so the old tokens table needs ZUID, token, scopes,
        // expiry and type, in that order.
        database.execSQL("INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;");
        database.execSQL("DROP TABLE IAMOAuthTokens;");
        database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
    }
}
