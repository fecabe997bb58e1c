/*
 * The contract a generated component fulfils to inject a MileagePreferenceActivity's members.
 */
package mileage.injection;

import com.zoho.mileage_tracker_library.activities.MileagePreferenceActivity;

public interface MileagePreferenceInjector {
    void injectMileagePreferenceActivity(MileagePreferenceActivity mileagePreferenceActivity);
}
