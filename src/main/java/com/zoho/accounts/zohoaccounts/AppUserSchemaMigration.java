/*
 * Room migration that either rebuilds the tables by copy and rename or creates them fresh,
 * depending on whether APPUSER is present. In the rebuild, APPUSER is finished before
 * IAMOAuthTokens, whose ZUID foreign key names APPUSER. In the fresh path, an existing
 * IAMOAuthTokens is dropped and recreated empty, so any stored tokens are lost, while a missing
 * one is not created.
 */
package com.zoho.accounts.zohoaccounts;

/**
 * Rebuilds the APPUSER and IAMOAuthTokens tables when they exist, otherwise creates them.
 */
public final class AppUserSchemaMigration extends androidx.room.migration.Migration {

    public AppUserSchemaMigration(int startVersion, int endVersion) {super(startVersion, endVersion);}

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        if (AccountDatabase.tableExists(database, "APPUSER")) {
            // Tables exist: rebuild them with the current schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
            // SELECT * copies by position, so the old APPUSER must have exactly these eight
            // columns in this order; otherwise the INSERT fails or puts values in the wrong
            // columns.
            database.execSQL("INSERT INTO APPUSER2 SELECT * FROM APPUSER;");
            database.execSQL("DROP TABLE APPUSER;");
            database.execSQL("ALTER TABLE APPUSER2 RENAME TO APPUSER;");
            // Dropping the old APPUSER also dropped its index, so the index is recreated on the
            // renamed table.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // The same positional rule applies: the old tokens table needs ZUID, token, scopes,
            // expiry and type, in that order.
            database.execSQL("INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;");
            database.execSQL("DROP TABLE IAMOAuthTokens;");
            database.execSQL("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
        } else {
            // APPUSER is missing: create it directly
            database.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");

            // Recreate the tokens table only if it already exists
            if (AccountDatabase.tableExists(database, "IAMOAuthTokens")) {
                database.execSQL("DROP TABLE IAMOAuthTokens;");
                database.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
            }
        }
    }
}
