/*
 * Adapter over one untyped target with two roles. As a fragment result listener, it reads the
 * spoof sheet's "action" value and has the mileage activity restart tracking, discard tracking or
 * contact support, logging a tracker event for each choice. As a completer holder, it stores the
 * completer in an AtomicReference target.
 */
package mileage;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.ui3.ZennonixTracker;

import com.zoho.finance.gps.activity.ZFMileageGPS;

import e5.b_2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

// Handles the spoof sheet's result for an activity target; stores a completer for an AtomicReference target
public final class SpoofSheetListener implements FragmentResultListener, b_2.c_2 {
    public final Object target;

    public SpoofSheetListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        int token = ZFMileageGPS.classToken;
        // For the fragment-result role the target must be the activity, or the cast throws.
        ZFMileageGPS zFMileageGPS = (ZFMileageGPS) this.target;
        Intrinsics.checkNotNullParameter(zFMileageGPS, "this$0");
        // A missing action gives null, which matches neither constant and ends in the support
        // branch.
        if (Intrinsics.areEqual(bundle.getString("action"), "ACTION_START_AGAIN")) {
            ZennonixTracker.trackEvent("start_again_on_spoof_detection", "MILEAGE_TRACKING_GPS");
            zFMileageGPS.restartTracking();
        } else if (Intrinsics.areEqual(bundle.getString("action"), "ACTION_DISCARD")) {
            ZennonixTracker.trackEvent("discard_click_on_spoof_sheet", "MILEAGE_TRACKING_GPS");
            zFMileageGPS.discardTracking();
        } else {
            ZennonixTracker.trackEvent("contact_support_on_spoof_sheet", "MILEAGE_TRACKING_GPS");
            zFMileageGPS.contactSupport();
        }
    }

    @Override
    public final Object d(b_2.a_2 completer) {
        ((AtomicReference) this.target).set(completer);
        // A fixed label, independent of the completer.
        return "Data closed";
    }
}
