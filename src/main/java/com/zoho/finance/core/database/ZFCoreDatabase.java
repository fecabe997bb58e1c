package com.zoho.finance.core.database;

import room.RoomDatabase;

/**
 * Base Room database type for the core tables.
 */
public abstract class ZFCoreDatabase extends RoomDatabase {
}
