/*
 * Keeps one Room database per process: getInstance builds it from the application context as
 * "ZFinance.db" on its first call, under a lock, and returns that object on every call after. The
 * two abstract DAO properties are how callers reach its tables.
 */
package com.zoho.finance.database

import android.content.Context
import app.autocomplete2.AutoCompleteDao
import androidx.room.Room as o_2
import androidx.room.RoomDatabase as p_2
import com.zoho.finance.database.ZFinanceDBMigrations.*
import location.store.LocationDao

abstract class ZFinanceDB : p_2() {

    abstract val primaryDao: AutoCompleteDao
    abstract val secondaryDao: LocationDao

    companion object {
        private var instance: ZFinanceDB? = null

        fun getInstance(context: Context): ZFinanceDB {
            // The lock is the companion object, so two threads calling at once cannot both build a
            // database.
            synchronized(this) {
                if (instance == null) {
                    instance = o_2.databaseBuilder(
                        context.applicationContext,
                        ZFinanceDB::class.java,
                        "ZFinance.db"
                    ).apply {
                        allowMainThreadQueries()
                        addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_3_4,
                            MIGRATION_4_5,
                            MIGRATION_5_6,
                            MIGRATION_6_7,
                            MIGRATION_7_8,
                            MIGRATION_8_9,
                            MIGRATION_9_10
                        )
                        // When no chain of the registered migrations leads from the stored version
                        // to the current one, Room drops and recreates the tables, losing their
                        // rows, instead of failing to open.
                        fallbackToDestructiveMigration()
                    }.build()
                }
            }

            return instance!!
        }
    }
}
