package com.zoho.mileage_tracker_library.activities;

import coupler.AppCoupler;

import kotlin.Unit;

import app.mileage.nav.MileageNavGraphKt;

import st.p_2;

import app.kotlin.l_2;

import y2.j_2;

/**
 * Chooses the start screen from the intent action: troubleshoot for "from_permission", settings
 * otherwise, including when the action is null.
 */
public final class MileagePreferenceContent implements p_2 {

    public final MileagePreferenceActivity activity;

    public MileagePreferenceContent(MileagePreferenceActivity mileagePreferenceActivity) {
        activity = mileagePreferenceActivity;
    }

    @Override
    public final Object B(Object p0, Object p1) {
        MileagePreferenceActivity mileagePreferenceActivity = activity;
        j_2 composer1 = (j_2) p0;

        int i1 = ((Number) p1).intValue();

        // Reuses the previous output when the change flags, masked with 0b1011, equal 0b0010 and
        // the composer allows skipping.
        if ((i1 & 0b1011) == 0b0010 && composer1.r()) {
            composer1.v();
        } else {
            AppCoupler appCoupler;
            if (l_2.b(mileagePreferenceActivity.getIntent().getAction(), "from_permission")) {
                // Each branch opens its own group with a distinct key and closes it with F(), so
                // switching branches replaces the content rather than reusing state from the other
                // screen.
                composer1.e(-1045197290);
                appCoupler = mileagePreferenceActivity.coupler;
                if (appCoupler == null) {
                    l_2.m("appCoupler");
                    throw null;
                }
                // Unlike settings, this start passes true and different trailing arguments.
                MileageNavGraphKt.MileageNavHost("mileage_troubleshoot_screen",
                        appCoupler, true,null,
                        composer1, 0x180, 8);
                composer1.F();
            } else {
                // Group keys must stay distinct from the other branch's key.
                composer1.e(-1045021396);
                appCoupler = mileagePreferenceActivity.coupler;
                if (appCoupler == null) {
                    l_2.m("appCoupler");
                    throw null;
                }
                MileageNavGraphKt.MileageNavHost("settings_screen",
                        appCoupler, false,null,
                        composer1, 0, 12);
                composer1.F();
            }
        }
        return u_2.a;
    }
}
