/*
 * The factory for AppUpdateModuleImpl's lazy update preferences. It runs once, on first access,
 * and opens the zennonixAppUpdateFileName file through the module's inherited getPrefs.
 */
package com.zoho.zennonix.appupdates;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefsNameFactory extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final PrefsNameFactory INSTANCE = new PrefsNameFactory(0);

    @Override
    public SharedPreferences invoke() {
        return AppUpdateModuleImpl.INSTANCE.getPrefs("zennonixAppUpdateFileName");
    }

    public PrefsNameFactory(int i) {
        super(i);
    }
}
