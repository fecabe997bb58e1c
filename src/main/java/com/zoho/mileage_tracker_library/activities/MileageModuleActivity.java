package com.zoho.mileage_tracker_library.activities;

import android.os.Bundle;

import b0.h_2;

import coupler.AppCoupler;
import coupling.AppCouplerHolder;

import kotlin.Unit;

import st.p_2;

import app.ui.theme.ThemeDefaults;

import app.kotlin.l_2;

import y2.j_2;

public final class MileageModuleActivity extends Hilt_MileageModuleActivity {

    /**
     * Must be injected before onCreate builds content, or composing throws.
     */
    public AppCouplerHolder typography;
    public AppCoupler coupler;


    /**
     * Sets the content of the Activity's first screen to a compose user interface.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        p_2 content = (o, o1) -> {
            j_2 composer = (j_2) o;
            // Skip when nothing changed and the composer allows skipping
            if ((((Number) o1).intValue() & 0b1011) == 0b0010 && composer.r()) {
                composer.v();
            } else {
                // An unset typography field is reported by its injection name and then aborts
                // composition.
                if (typography == null) {
                    l_2.m("libraryMTTypography");
                    throw null;
                }
                ThemeDefaults.ThemedContent(typography.getTypography(),
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -989020069, true, new MileageTroubleshootContent(this)),
                        composer,
                        48);
            }
            return u_2.a;
        };
        // The content lambda is passed as the activity's compose root; both typography and coupler
        // are read lazily when it composes, not here.
        h_2.a(this, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(132637741, true, content));
    }
}
