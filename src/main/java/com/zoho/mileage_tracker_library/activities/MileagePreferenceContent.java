/*
 * Composable body for the preference activity. It picks the navigation host's start screen from
 * the launching intent's action. When l_2.b is true for the action and "from_permission", the host
 * opens at "mileage_troubleshoot_screen" with true. Otherwise it opens at "settings_screen" with
 * false. Both branches pass the activity's coupler and throw if it was never set.
 */
package com.zoho.mileage_tracker_library.activities;

import coupler.AppCoupler;

import kotlin.Unit;

import app.mileage.nav.MileageNavGraphKt;


import app.kotlin.l_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class MileagePreferenceContent implements Function2 {

    public final MileagePreferenceActivity activity;

    public MileagePreferenceContent(MileagePreferenceActivity mileagePreferenceActivity) {
        activity = mileagePreferenceActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        MileagePreferenceActivity mileagePreferenceActivity = activity;
        Composer composer1 = (Composer) p0;

        // p1 holds Compose's change flags, and the skip test below reads them.
        int i1 = ((Number) p1).intValue();

        // The lambda skips only when the masked flags equal 2 and the composer allows skipping.
        // For example, 10 & 11 = 10, so it redraws.
        if ((i1 & 0b1011) == 0b0010 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            AppCoupler appCoupler;
            // getAction can return null for an intent without an action, and that case goes to the
            // settings branch unless l_2.b is true for it.
            if (l_2.b(mileagePreferenceActivity.getIntent().getAction(), "from_permission")) {
                // Each branch opens its own group with a distinct key and closes it at its end, so
                // switching branches replaces the content rather than reusing state from the other
                // screen.
                composer1.startReplaceableGroup(-1045197290);
                appCoupler = mileagePreferenceActivity.coupler;
                if (appCoupler == null) {
                    l_2.m("appCoupler");
                    throw null;
                }
                MileageNavGraphKt.MileageNavHost("mileage_troubleshoot_screen",
                        appCoupler, true,null,
                        composer1, 0x180, 8);
                composer1.endReplaceableGroup();
            } else {
                composer1.startReplaceableGroup(-1045021396);
                appCoupler = mileagePreferenceActivity.coupler;
                // The coupler is read again in this branch, so neither path composes a nav host
                // without a coupler.
                if (appCoupler == null) {
                    l_2.m("appCoupler");
                    throw null;
                }
                MileageNavGraphKt.MileageNavHost("settings_screen",
                        appCoupler, false,null,
                        composer1, 0, 12);
                composer1.endReplaceableGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
