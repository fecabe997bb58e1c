/*
 * A listener that injects its held activity through that activity's generated component once a
 * context becomes available. The activity's own injected flag, not this object, records that
 * injection has happened.
 */
package mileage.injection;

import android.content.Context;

import com.zoho.mileage_tracker_library.activities.Hilt_MileageModuleActivity;
import com.zoho.mileage_tracker_library.activities.MileageModuleActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MileageModuleActivityInjector implements OnContextAvailableListener {
    public final Hilt_MileageModuleActivity activity;

    public MileageModuleActivityInjector(Hilt_MileageModuleActivity activity) {
        this.activity = activity;
    }

    // Injects the held activity once, the first time this is called.
    @Override
    public final void onContextAvailable(Context context) {
        // generatedComponent must return a MileageModuleInjector and the activity must be a
        // MileageModuleActivity, or the casts below throw ClassCastException.
        Hilt_MileageModuleActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            // The flag is set before injecting, so a re-entrant call during injection skips it.
            hiltActivity.injected = true;
            ((MileageModuleInjector) hiltActivity.generatedComponent()).injectMileageModuleActivity((MileageModuleActivity) hiltActivity);
        }
    }
}
