package com.zoho.finance.database;

import s7.c_2;

public final class ZFinanceDBMigrations {

    /* Following Migrations should be added
     - MIGRATION_{PREVIOUS_VERSION}_{UPCOMING_VERSION} */

    public static final l7.a_2 MIGRATION_1_2 = new l7.a_2(1,2) {
        // Exceptions are swallowed, so running this on a table that already has the column does
        // not stop the upgrade.
        @Override
        public final void a(@androidx.annotation.NonNull c_2 database) {
            try {
                database.o("ALTER TABLE default_autocomplete_object ADD COLUMN placeholder TEXT DEFAULT NULL");
            }catch (Exception ignored){}
        }
    };

    public static final l7.a_2 MIGRATION_2_3 = new l7.a_2(2,3) {
        @Override
        public final void a(@androidx.annotation.NonNull c_2 database) {
            // An empty-string default is required, since a NOT NULL column added to a table that
            // already has rows needs a default.
            database.o("ALTER TABLE zf_location_table ADD COLUMN locationProvider TEXT NOT NULL DEFAULT ''");
            // Both autocomplete tables are dropped and rebuilt, so their cached rows are discarded
            // at version 3; the new shapes leave out columns that later migrations add.
            database.o("DROP TABLE IF EXISTS default_autocomplete_object");
            database.o("DROP TABLE IF EXISTS user_autocomplete_object");
            database.o("CREATE TABLE IF NOT EXISTS `default_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `entity` TEXT, `country` TEXT, `display_name` TEXT, `trip_name` TEXT, `destination` TEXT, `placeholder` TEXT, PRIMARY KEY(`id`))");
            database.o("CREATE TABLE IF NOT EXISTS `user_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT, `employee_number` TEXT, `zuid` TEXT, `customer_id` TEXT, `photo_url` TEXT, PRIMARY KEY(`id`))");

        }
    };

    /**
     * No schema change, but the step must exist so a version-3 database has a path to 4.
     */
    public static final l7.a_2 MIGRATION_3_4 = new l7.a_2(3,4) {
        @Override
        public final void a(@androidx.annotation.NonNull c_2 database) {
        }
    };

    public static final l7.a_2 MIGRATION_4_5 = new l7.a_2(4,5) {
        @Override
        public final void a(@androidx.annotation.NonNull c_2 database) {
            database.o("ALTER TABLE default_autocomplete_object ADD COLUMN startDate TEXT DEFAULT NULL");
            database.o("ALTER TABLE default_autocomplete_object ADD COLUMN endDate TEXT DEFAULT NULL");
        }
    };

    public static final l7.a_2 MIGRATION_5_6 = new l7.a_2(5,6) {
        @Override
        public final void a(@androidx.annotation.NonNull c_2 database) {
            // Each column goes in with its own ALTER, since SQLite adds one column per statement.
            database.o("ALTER TABLE default_autocomplete_object ADD COLUMN purchase_request_number TEXT DEFAULT NULL");
            database.o("ALTER TABLE default_autocomplete_object ADD COLUMN amount TEXT DEFAULT NULL");
            database.o("ALTER TABLE default_autocomplete_object ADD COLUMN account_name TEXT DEFAULT NULL");
            database.o("ALTER TABLE default_autocomplete_object ADD COLUMN description TEXT DEFAULT NULL");
            database.o("ALTER TABLE default_autocomplete_object ADD COLUMN purchase_request_id TEXT DEFAULT NULL");
        }
    };

    public static final l7.a_2 MIGRATION_6_7 = new l7.a_2(6,7) {
        @Override
        public final void a(@androidx.annotation.NonNull c_2 database) {
            database.o("ALTER TABLE zf_location_table ADD COLUMN ramUsage TEXT NOT NULL DEFAULT ''");
        }
    };

    /**
     * Empty step that keeps the version chain unbroken from 7 to 8.
     */
    public static final l7.a_2 MIGRATION_7_8 = new l7.a_2(7,8) {
        @Override
        public final void a(@androidx.annotation.NonNull c_2 database) {
        }
    };

    public static final l7.a_2 MIGRATION_8_9 = new l7.a_2(8,9) {
        @Override
        public final void a(@androidx.annotation.NonNull c_2 database) {
            // These statements must match the create statements in ZFinanceDB_Impl exactly,
            // including the unique index, so upgraded and fresh installs pass the same validation.
            database.o("CREATE TABLE IF NOT EXISTS `search_indexing_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entity` TEXT, `searchQuery` TEXT, `hasMorePage` INTEGER NOT NULL, `page` INTEGER, `per_page` INTEGER)");
            database.o("CREATE TABLE IF NOT EXISTS `customer_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `customer_id` TEXT, `amount` TEXT, PRIMARY KEY(`id`))");
            database.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_autocomplete_object_text` ON `customer_autocomplete_object` (`text`)");
        }
    };
    public static final l7.a_2 MIGRATION_9_10 = new l7.a_2(9,10) {
        @Override
        public final void a(@androidx.annotation.NonNull c_2 database) {
            // Default 0 fills existing rows so the NOT NULL column can be added.
            database.o("ALTER TABLE user_autocomplete_object ADD COLUMN amexIsEnrolled INTEGER NOT NULL DEFAULT 0");
        }
    };
}
