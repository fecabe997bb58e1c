/*
 * Schema upgrades for the stats database, one class per version step from 1 up to 6, each kept as
 * a shared static instance. Every step passes its start and end versions to the a_2 constructor
 * and runs its SQL inside a(db), through db.o for single statements or b1_2.d for several. The
 * first four steps only add columns. The last step rebuilds the crash and non-fatal tables and
 * adds an ANR table.
 */
package app.stats;

import app.listeners.b1_2;

import l7.a_2;

import s7.c_2;

public final class StatsMigrations {

    public static final Migration3To4 MIGRATION_3_4 = new Migration3To4();

    public static final Migration2To3 MIGRATION_2_3 = new Migration2To3();

    public static final Migration1To2 MIGRATION_1_2 = new Migration1To2();

    public static final Migration4To5 MIGRATION_4_5 = new Migration4To5();

    public static final Migration5To6 MIGRATION_5_6 = new Migration5To6();

    private static final class Migration1To2 extends a_2 {

        @Override
        public final void a(c_2 db) {

            // SQLite needs a default when it adds a NOT NULL column, so every existing row gets
            // fromOldSDK 0.
            db.o("ALTER TABLE ZennonixUserInfo ADD COLUMN fromOldSDK INTEGER NOT NULL DEFAULT 0");
        }

        Migration1To2() {
            // The two arguments are the version this step upgrades from and the version it
            // reaches.
            super(1, 2);
        }
    }

    private static final class Migration2To3 extends a_2 {

        @Override
        public final void a(c_2 db) {

            // The same column is added to three tables, and existing rows in each get 0.
            db.o("ALTER TABLE EngagementStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0");

            db.o("ALTER TABLE CrashStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0");

            db.o("ALTER TABLE NonFatalStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0");
        }

        Migration2To3() {
            super(2, 3);
        }
    }

    private static final class Migration3To4 extends a_2 {

        @Override
        public final void a(c_2 db) {

            // Both new text columns are NOT NULL, so each needs a default for the rows already
            // stored.
            db.o("ALTER TABLE ZennonixUserInfo ADD COLUMN orgId TEXT NOT NULL DEFAULT ''");

            db.o("ALTER TABLE ZennonixUserInfo ADD COLUMN zennonixOrgId TEXT NOT NULL DEFAULT ''");
        }

        Migration3To4() {
            super(3, 4);
        }
    }

    private static final class Migration4To5 extends a_2 {

        @Override
        public final void a(c_2 db) {

            // Existing crash and non-fatal rows get 0 for the new flag columns.
            db.o("ALTER TABLE CrashStats ADD COLUMN isJsCrash INTEGER NOT NULL DEFAULT 0");

            db.o("ALTER TABLE NonFatalStats ADD COLUMN isJsException INTEGER NOT NULL DEFAULT 0");
        }

        Migration4To5() {
            super(4, 5);
        }
    }

    private static final class Migration5To6 extends a_2 {

        @Override
        public final void a(c_2 db) {

            // Each old table is moved aside under a temp_ name, and a fresh table is created under
            // the original name. The new CrashStats and NonFatalStats column lists no longer
            // contain the isJsCrash and isJsException columns that the 4 to 5 step added.
            b1_2.d(db, "ALTER TABLE CrashStats RENAME TO temp_CrashStats", "ALTER TABLE NonFatalStats RENAME TO temp_NonFatalStats", "CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)");

            // Rows are copied back with their original rowId values, so ids stay the same across
            // the rebuild. The copy has to run after the create and before the temp tables are
            // dropped, or the data is lost.
            b1_2.d(db, "INSERT INTO `CrashStats` (`deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, `sessionStartTime` FROM temp_CrashStats", "INSERT INTO `NonFatalStats`(`deviceRowId`,`userRowId`,`sessionId`,`rowId`, `nonFatalJson`, `syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`,`userRowId`,`sessionId`, `rowId`, `nonFatalJson`, `syncFailedCounter`,`sessionStartTime` FROM temp_NonFatalStats", "DROP TABLE temp_CrashStats", "DROP TABLE temp_NonFatalStats");

            // ANRStats is new in this step, so it is only created and has no rows to copy.
            db.o("CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)");
        }

        Migration5To6() {
            super(5, 6);
        }
    }
}
