/*
 * Room migration from schema 7 to 8 that makes no schema change. Instead it moves the stored
 * public and private key values out of the legacy "iamlib.properties" file into PreferenceStore.
 * Each key is copied, then deleted from the legacy file. IamPreferences.getPreference still finds
 * the moved values because it reads PreferenceStore first.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceKeysMigration extends Migration {
    public final Context context;

    public PreferenceKeysMigration(Context context) {
        super(7, 8);
        this.context = context;
    }

    // Moves the stored key pair from the legacy properties file into PreferenceStore
    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Context context = this.context;
        // A key is moved only when the legacy file holds it. Each key has its own try, so a
        // failure on one still lets the other move.
        if (IamPreferences.getRawPreference(context, "publickey") != null) {
            try {
                String string = context.getSharedPreferences("iamlib.properties", 0).getString("publickey", null);
                PreferenceStore preferenceStore = new PreferenceStore(context);
                Intrinsics.checkNotNullParameter(string, "value");
                preferenceStore.getPreferences().edit().putString("publickey", string).apply();
                // Removal comes after the write, so an exception before it leaves the value in the
                // legacy file. Caught exceptions are discarded and the migration still completes.
                IamPreferences.removePreference(context, "publickey");
            } catch (Exception unused) {
            }
        }
        if (IamPreferences.getRawPreference(context, "privatekey") != null) {
            try {
                String string2 = context.getSharedPreferences("iamlib.properties", 0).getString("privatekey", null);
                PreferenceStore preferenceStore2 = new PreferenceStore(context);
                Intrinsics.checkNotNullParameter(string2, "value");
                preferenceStore2.getPreferences().edit().putString("privatekey", string2).apply();
                IamPreferences.removePreference(context, "privatekey");
            } catch (Exception unused2) {
            }
        }
    }
}
