/*
 * A listener that injects its held preference activity through that activity's generated component
 * when a context becomes available. The flag on the activity limits this to a single injection.
 */
package mileage.injection;

import android.content.Context;

import com.zoho.mileage_tracker_library.activities.Hilt_MileagePreferenceActivity;
import com.zoho.mileage_tracker_library.activities.MileagePreferenceActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MileagePreferenceActivityInjector implements OnContextAvailableListener {
    public final Hilt_MileagePreferenceActivity activity;

    public MileagePreferenceActivityInjector(Hilt_MileagePreferenceActivity activity) {
        this.activity = activity;
    }

    // Injects the held activity once, the first time this is called.
    @Override
    public final void onContextAvailable(Context context) {
        // The casts below need the component to implement MileagePreferenceInjector and the
        // activity to be a MileagePreferenceActivity, or ClassCastException is thrown.
        Hilt_MileagePreferenceActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            // Marked before injecting, so a nested call made during injection does nothing.
            hiltActivity.injected = true;
            ((MileagePreferenceInjector) hiltActivity.generatedComponent()).injectMileagePreferenceActivity(
                    (MileagePreferenceActivity) hiltActivity);
        }
    }
}
