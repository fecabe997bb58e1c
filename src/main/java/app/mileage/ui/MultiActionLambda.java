/*
 * Parameterless callback whose kind decides how target is used. Kinds 1 and 2 run target as a
 * Function0 and return Unit. Any other kind treats target as a DashboardFragment and returns its
 * host activity.
 */
package app.mileage.ui;

import androidx.fragment.app.FragmentActivity;

import app.gps.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 1 forwards to a given callback, 2 runs the view model, others return the host activity.
 */
public final class MultiActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Runs the wrapped click callback and returns Unit, never the activity.
            case 1:
                Function0 function0 = (Function0) this.target;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return Unit.INSTANCE;
            // Behaves like kind 1: target is invoked as a Function0.
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((DashboardFragment) this.target, "this$0");
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch may only run while the fragment is attached.
                FragmentActivity activity = ((DashboardFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                return activity;
        }
    }
}
