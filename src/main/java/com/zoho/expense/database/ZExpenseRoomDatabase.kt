package com.zoho.expense.database

import advancepayment.db.AdvancePaymentDao
import android.content.Context
import app.card.db.CardDao
import androidx.room.Room as o_2
import androidx.room.RoomDatabase as p_2
import expense.custommodule.db.CustomModuleDao
import page.cache.PageDao
import app.report.listeners.ReportRepository

abstract class ZExpenseRoomDatabase : p_2() {

    abstract fun pageDetailsDao(): PageDao
    abstract fun cardDao(): CardDao
    abstract fun customModuleDao(): CustomModuleDao
    abstract fun advancePaymentDao(): AdvancePaymentDao
    abstract fun reportDetailsDao(): ReportRepository

    /** The report details' store under the name the report screens use. */
    fun reportRepository(): ReportRepository = reportDetailsDao()

    object Factory{
        @JvmStatic
        fun getInstance(context: Context): ZExpenseRoomDatabase{
            // Shared lock so concurrent first calls build only one database
            synchronized(this) {
                // Checked inside the lock, so a second thread waiting on it sees the built
                // instance and skips the build.
                if (instance == null) {
                    instance = o_2.databaseBuilder(
                        context.applicationContext, ZExpenseRoomDatabase::class.java, "ZohoExpense.db"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            // Read after the lock is released. It is never null here because it is set inside the
            // lock when absent.
            return instance as ZExpenseRoomDatabase
        }
    }

    companion object {
        var instance: ZExpenseRoomDatabase? = null

        // The callers that ask the class itself for the database get the one Factory builds.
        @JvmStatic
        fun getInstance(context: Context): ZExpenseRoomDatabase = Factory.getInstance(context)
    }
}
