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

/**
 * Shows a Compose screen themed with the injected typography. The body, MileagePreferenceContent,
 * chooses between troubleshooting and settings, and that choice depends on the coupler field here.
 */
public final class MileagePreferenceActivity extends Hilt_MileagePreferenceActivity {
    /**
     * If this holder is unset when the content first composes, the lambda throws a
     * NullPointerException.
     */
    public AppCouplerHolder typography;
    public AppCoupler coupler;
    /**
     * Sets the content of the Activity's first screen to a compose user interface.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The integer is Compose's change bitmask. A value of 2 masks with 0b1011 to 2 and may
        // skip, while 6 masks to 2 as well, since bit 2 is outside the mask.
        Function2<Composer, Integer, Unit> content = (composer, o1) -> {
            // Skip when nothing changed and the composer allows skipping
            if ((((Number) o1).intValue() & 0b1011) == 0b0010 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (typography == null) {
                    l_2.m("libraryMTTypography");
                    throw null;
                }
                // typography supplies the theme's text styles, and MileagePreferenceContent
                // renders inside that theme.
                ThemeDefaults.ThemedContent(typography.getTypography(),
                        (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 392708923, true, new MileagePreferenceContent(this)),
                        composer,
                        48);
            }
            return Unit.INSTANCE;
        };
        ComponentActivityKt.setContent(this, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1251177741, true, content));
    }
}
