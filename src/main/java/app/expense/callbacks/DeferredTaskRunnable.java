/*
 * Runnable whose mode picks one of two tasks. Mode 0 posts an ExpenseFormState task for the map
 * fragment onto its rowLayout, so that task runs on a later turn of the UI queue; any other mode
 * works on a FirebaseMessaging target.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import app.binding.AbstractTabsBinding;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.FirebaseMessaging;

public final class DeferredTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredTaskRunnable(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) this.target;
                Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
                AbstractTabsBinding abstractTabsBinding = calculateDistanceMapFragment.mBinding;
                // A null mBinding means the fragment's binding was never assigned; the Kotlin
                // helper then throws, so the following throw null is never reached.
                if (abstractTabsBinding != null) {
                    abstractTabsBinding.rowLayout.post(new ExpenseFormState(calculateDistanceMapFragment));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // g() is called only when f.a() returns true; otherwise the run does nothing.
                if (firebaseMessaging.f.a()) {
                    firebaseMessaging.g();
                }
                return;
            }
        }
    }
}
