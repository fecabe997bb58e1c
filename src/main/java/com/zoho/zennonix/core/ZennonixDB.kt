package com.zoho.zennonix.core

import androidx.room.RoomDatabase
import app.engagement.EngagementDao
import app.exceptions.CrashDao
import app.exceptions.StatsDao

/**
 * The analytics SDK's Room database: the non-fatal, crash
 * and engagement stats are read through these DAOs.
 */
abstract class ZennonixDB : RoomDatabase() {
    abstract fun getSettingsDao(): StatsDao

    abstract fun getCrashDao(): EngagementDao

    /** The crash stats (getCrashDao is the engagement DAO). */
    abstract fun getSessionDao(): CrashDao
}
