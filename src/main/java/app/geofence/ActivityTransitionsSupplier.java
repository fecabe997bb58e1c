/*
 * Returns, for kind 0, a new fixed-size list of two ActivityTransition entries, both for activity
 * type 0, one with transition 0 and one with transition 1. Any other kind returns Unit. The list
 * is rebuilt on every call, so callers never share one instance.
 */
package app.geofence;

import com.google.android.gms.location.ActivityTransition;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivityTransitionsSupplier implements Function0 {
    public final int kind;

    public ActivityTransitionsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActivityTransition[] activityTransitions = new ActivityTransition[2];

                // The builder checks the transition type before each entry is built.
                activityTransitions[0] = new ActivityTransition.Builder().setActivityType(0).setActivityTransition(0).build();

                activityTransitions[1] = new ActivityTransition.Builder().setActivityType(0).setActivityTransition(1).build();

                // Arrays.asList wraps the array directly, so the list cannot grow or shrink.
                List elements = Arrays.asList(activityTransitions);

                return elements;

            default:
                return Unit.INSTANCE;
        }
    }
}
