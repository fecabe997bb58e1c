package mileage.injection;

import androidx.activity.ComponentActivity;

import com.zoho.mileage_tracker_library.activities.Hilt_MileagePreferenceActivity;
import com.zoho.mileage_tracker_library.activities.MileagePreferenceActivity;

import c0.b_2;

/**
 * Injects the mileage preference activity the first time the callback runs. The activity passed in
 * is ignored; the one held by this object is used.
 */
public final class MileagePreferenceActivityInjector implements b_2 {
    public final Hilt_MileagePreferenceActivity activity;

    public MileagePreferenceActivityInjector(Hilt_MileagePreferenceActivity activity) {
        this.activity = activity;
    }

    // Injects the held activity once, the first time this is called.
    @Override
    public final void a(ComponentActivity activity) {
        Hilt_MileagePreferenceActivity hiltActivity = this.activity;
        // The flag is set before injecting, so repeated callbacks never inject twice.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((MileagePreferenceInjector) hiltActivity.m()).injectMileagePreferenceActivity(
                    (MileagePreferenceActivity) hiltActivity);
        }
    }
}
