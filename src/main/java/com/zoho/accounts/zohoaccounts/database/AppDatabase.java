package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;

import app.auth.storage.AppUserDao;
import app.auth.storage.TokenDao;

/**
 * Abstract database.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Get the tokenDao.
     *
     * @return tokenDao value.
     */
    public abstract TokenDao getTokenDao();

    /**
     * Get the {@link AppUserDao}.
     *
     * @return AppUserDao value.
     */
    public abstract AppUserDao getMicsDao();
}
