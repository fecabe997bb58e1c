/*
 * Composable body for the module activity. It opens the navigation host at
 * "mileage_troubleshoot_screen" only when l_2.b is true for the intent's action and
 * "from_permission". For any other action it composes nothing.
 */
package com.zoho.mileage_tracker_library.activities;

import coupler.AppCoupler;

import kotlin.Unit;

import app.mileage.nav.MileageNavGraphKt;

import kotlin.jvm.functions.Function2;

import app.kotlin.l_2;

import androidx.compose.runtime.Composer;

public final class MileageTroubleshootContent implements Function2 {

    public final MileageModuleActivity activity;

    public MileageTroubleshootContent(MileageModuleActivity mileageModuleActivity) {
        activity = mileageModuleActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        MileageModuleActivity mileageModuleActivity = activity;
        Composer composer1 = (Composer) p0;

        int i1 = ((Number) p1).intValue();

        if ((i1 & 0b1011) == 0b0010 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // There is no else branch, so an intent with another action, or none, leaves the
            // themed screen empty.
            if (l_2.b(mileageModuleActivity.getIntent().getAction(), "from_permission")) {
                AppCoupler appCoupler = mileageModuleActivity.coupler;
                // The null check uses the key "libraryMTCoupler", unlike the preference body, and
                // ends in a NullPointerException.
                if (appCoupler == null) {
                    l_2.m("libraryMTCoupler");
                    throw null;
                }
                MileageNavGraphKt.MileageNavHost("mileage_troubleshoot_screen",
                        appCoupler, true, null,
                        composer1, 0x180, 8);
            }
        }
        return Unit.INSTANCE;
    }
}
