/*
 * Forwards a task success value to a wrapped action lambda, and on a fragment result confirms the
 * booking of the trip details activity when the result key matches. Each callback casts the shared
 * target to its own type, so an instance built for one role fails in the other.
 */
package app.geofence;

import activities.trip.detail.TripDetailsActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;
import app.expense.managepayments.ActionLambda;
import com.google.android.gms.tasks.OnSuccessListener;

public final class BizDetailListener implements OnSuccessListener, FragmentResultListener {
    public final Object target;

    public BizDetailListener(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        ((ActionLambda) this.target).invoke(obj);
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        int defaultFlags = TripDetailsActivity.DEFAULT_FLAGS;
        TripDetailsActivity tripDetailsActivity = (TripDetailsActivity) this.target;
        Intrinsics.checkNotNullParameter(tripDetailsActivity, "this$0");
        // The hash comparison is only a fast pre-check; equals decides, so any other result key is
        // ignored.
        if (str.hashCode() == -1728605840 && str.equals("my_biz_detail")) {
            tripDetailsActivity.confirmBooking();
        }
    }
}
