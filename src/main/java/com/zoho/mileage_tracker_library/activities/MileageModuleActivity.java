/*
 * Shows a Compose screen themed with the injected typography. The parent's onCreate runs first,
 * and the theme wraps MileageTroubleshootContent, which reads this activity's intent and coupler.
 */
package com.zoho.mileage_tracker_library.activities;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import coupler.AppCoupler;
import coupling.AppCouplerHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.theme.ThemeDefaults;

import app.kotlin.l_2;

import androidx.compose.runtime.Composer;

public final class MileageModuleActivity extends Hilt_MileageModuleActivity {

    /**
     * This must be set before the first composition, or the content lambda throws.
     */
    public AppCouplerHolder typography;
    public AppCoupler coupler;


    /**
     * Sets the content of the Activity's first screen to a compose user interface.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // o1 carries Compose change flags. For example, 2 gives 2 & 11 = 2, so the lambda can
        // skip, while 3 gives 3 & 11 = 3, so it redraws.
        Function2<Composer, Integer, Unit> content = (composer, o1) -> {
            // Skip when nothing changed and the composer allows skipping
            if ((((Number) o1).intValue() & 0b1011) == 0b0010 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (typography == null) {
                    l_2.m("libraryMTTypography");
                    // throw null raises a NullPointerException, so a missing holder stops
                    // composition instead of drawing without typography.
                    throw null;
                }
                ThemeDefaults.ThemedContent(typography.getTypography(),
                        (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -989020069, true, new MileageTroubleshootContent(this)),
                        composer,
                        48);
            }
            return Unit.INSTANCE;
        };
        // Passing null as the parent composition makes the content a root composition for this
        // activity.
        ComponentActivityKt.setContent(this, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(132637741, true, content));
    }
}
