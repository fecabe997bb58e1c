/*
 * An abstract Room database base that declares no members of its own.
 */
package com.zoho.finance.core.database;

import androidx.room.RoomDatabase;

public abstract class ZFCoreDatabase extends RoomDatabase {
}
