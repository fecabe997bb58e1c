/*
 * Play services success listener that passes the task result unchanged to a
 * MileageSettingsResolver, so the resolver's logic runs when the settings check succeeds.
 */
package mileage;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zoho.finance.gps.activity.ZFMileageGPS;

public final class MileageSettingsSuccessListener implements OnSuccessListener {
    public final MileageSettingsResolver resolver;

    public MileageSettingsSuccessListener(MileageSettingsResolver mileageSettingsResolver) {
        this.resolver = mileageSettingsResolver;
    }

    @Override
    public final void onSuccess(Object obj) {
        int token = ZFMileageGPS.classToken;
        this.resolver.invoke(obj);
    }
}
