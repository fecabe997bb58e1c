/*
 * Room migration from version 12 to 13 that adds a LOCATION_META text column, defaulting to empty,
 * to APPUSER, then moves the raw X-Location-Meta preference into it. When the preference is null
 * or empty, only the column is added and the preference is left in place. Otherwise an UPDATE with
 * no WHERE clause writes the value to every APPUSER row, and the preference is removed afterwards.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

public final class LocationMetaMigration extends androidx.room.migration.Migration {

    /**
     * Used only to read and remove the preference during migrate.
     */
    public final Context context;

    public LocationMetaMigration(Context context) {
        super(12, 13);
        this.context = context;
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `APPUSER` ADD COLUMN LOCATION_META TEXT DEFAULT ''");

        String currentLocationValue;
        currentLocationValue = IamPreferences.getRawPreference(context,"X-Location-Meta");

        // Moves the stored location meta into the new column, then clears the preference
        if (currentLocationValue != null && !currentLocationValue.isEmpty()) {
            ContentValues updateValues = new ContentValues();
            updateValues.put("LOCATION_META", currentLocationValue);
            String whereClause = null;
            // Cannot throw here, since exactly one value was put above.
            if (updateValues.size() == 0) {
                throw new IllegalArgumentException("Empty values");
            }
            Object[] bindArgs = new Object[updateValues.size()];
            StringBuilder updateQuery = new StringBuilder("UPDATE ");
            updateQuery.append(s7.c_2.s[5]);
            updateQuery.append("APPUSER");
            updateQuery.append(" SET ");
            int index = 0;
            // Each key adds "key=?" and stores its value at the same index in bindArgs, so
            // placeholders and arguments line up; the single entry gives "SET LOCATION_META=?".
            for (String key : updateValues.keySet()) {
                updateQuery.append(index > 0 ? "," : "");
                updateQuery.append(key);
                bindArgs[index] = updateValues.get(key);
                updateQuery.append("=?");
                index++;
            }
            if (whereClause != null && !TextUtils.isEmpty(whereClause)) {
                updateQuery.append(" WHERE ");
                updateQuery.append(whereClause);
            }
            String updateQueryString = updateQuery.toString();
            r7.f_2 statement = supportSQLiteDatabase.t(updateQueryString);
            r7.a_2.a_3.a(statement, bindArgs);
            ((s7.i_2) statement).s.executeUpdateDelete();
            // Runs only after the update, so if the update throws, the preference is kept.
            IamPreferences.removePreference(context,"X-Location-Meta");
        }
    }
}
