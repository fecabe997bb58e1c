package app.geofence;

import com.google.android.gms.location.ActivityTransition;

import java.util.List;

import app.collections.CollectionUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 supplies the activity transitions for activity type 0, enter and exit; other kinds return
 * Unit.
 */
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

                // ActivityTransition.l is called with the transition type before each entry is
                // built.
                ActivityTransition.l(0);
                activityTransitions[0] = new ActivityTransition(0, 0);

                ActivityTransition.l(1);
                activityTransitions[1] = new ActivityTransition(0, 1);

                List elements = CollectionUtils.listOf(activityTransitions);

                return elements;

            default:
                return Unit.INSTANCE;
        }
    }
}
