/*
 * The contract a generated component fulfils to inject a MileageModuleActivity's members.
 */
package mileage.injection;

import com.zoho.mileage_tracker_library.activities.MileageModuleActivity;

public interface MileageModuleInjector {
    void injectMileageModuleActivity(MileageModuleActivity mileageModuleActivity);
}
