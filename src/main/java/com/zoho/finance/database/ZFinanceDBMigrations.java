/*
 * Defines the manual schema upgrades for the finance database, one Migration per version step from
 * 1 to 10, each running raw SQL that brings an older on-disk schema up one version. Room chains
 * these by their start and end versions, so upgrading a version-6 file to 10 runs the 6→7, 7→8,
 * 8→9 and 9→10 bodies in that order. The schema at the end of the chain must equal the one
 * ZFinanceDB_Impl creates and validates.
 */
package com.zoho.finance.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ZFinanceDBMigrations {

    /* Following Migrations should be added
     - MIGRATION_{PREVIOUS_VERSION}_{UPCOMING_VERSION} */

    public static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public final void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE default_autocomplete_object ADD COLUMN placeholder TEXT DEFAULT NULL");
            }catch (Exception ignored){}
        }
    };

    /**
     * Rebuilds both autocomplete tables from scratch instead of altering them, so rows cached in
     * them are lost on this step. SQLite accepts a NOT NULL column on ADD COLUMN only with a
     * default, so existing location rows get an empty string for locationProvider.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public final void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE zf_location_table ADD COLUMN locationProvider TEXT NOT NULL DEFAULT ''");
            database.execSQL("DROP TABLE IF EXISTS default_autocomplete_object");
            database.execSQL("DROP TABLE IF EXISTS user_autocomplete_object");
            database.execSQL("CREATE TABLE IF NOT EXISTS `default_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `entity` TEXT, `country` TEXT, `display_name` TEXT, `trip_name` TEXT, `destination` TEXT, `placeholder` TEXT, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT, `employee_number` TEXT, `zuid` TEXT, `customer_id` TEXT, `photo_url` TEXT, PRIMARY KEY(`id`))");

        }
    };

    /**
     * Leaves the schema unchanged; it gives the 3→4 step a registered migration, since Room only
     * upgrades across versions it can reach through supplied migrations.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3,4) {
        @Override
        public final void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4,5) {
        @Override
        public final void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
            // Both date columns are nullable TEXT, so rows already stored read them as NULL.
            database.execSQL("ALTER TABLE default_autocomplete_object ADD COLUMN startDate TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE default_autocomplete_object ADD COLUMN endDate TEXT DEFAULT NULL");
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5,6) {
        @Override
        public final void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE default_autocomplete_object ADD COLUMN purchase_request_number TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE default_autocomplete_object ADD COLUMN amount TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE default_autocomplete_object ADD COLUMN account_name TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE default_autocomplete_object ADD COLUMN description TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE default_autocomplete_object ADD COLUMN purchase_request_id TEXT DEFAULT NULL");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6,7) {
        @Override
        public final void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
            // As with locationProvider, the empty-string default lets rows already stored satisfy
            // NOT NULL.
            database.execSQL("ALTER TABLE zf_location_table ADD COLUMN ramUsage TEXT NOT NULL DEFAULT ''");
        }
    };

    /**
     * Another no-op step that keeps 7→8 reachable.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7,8) {
        @Override
        public final void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_8_9 = new Migration(8,9) {
        @Override
        public final void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
            // Uses the same CREATE statements as a fresh install, so the unique index on text
            // matches what schema validation expects.
            database.execSQL("CREATE TABLE IF NOT EXISTS `search_indexing_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entity` TEXT, `searchQuery` TEXT, `hasMorePage` INTEGER NOT NULL, `page` INTEGER, `per_page` INTEGER)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `customer_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `customer_id` TEXT, `amount` TEXT, PRIMARY KEY(`id`))");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_autocomplete_object_text` ON `customer_autocomplete_object` (`text`)");
        }
    };
    public static final Migration MIGRATION_9_10 = new Migration(9,10) {
        @Override
        public final void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
            // Existing user rows get 0 for the new flag, and NOT NULL INTEGER matches the column
            // declared for fresh installs.
            database.execSQL("ALTER TABLE user_autocomplete_object ADD COLUMN amexIsEnrolled INTEGER NOT NULL DEFAULT 0");
        }
    };
}
