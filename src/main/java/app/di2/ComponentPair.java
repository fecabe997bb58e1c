/*
 * Builds the activity component. It holds the application and retained components, requires an
 * activity to be set, and then builds a MainComponentImpl from the two components.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ComponentPair implements ActivityComponentBuilder {
    public final MileageComponent applicationComponent;
    public final ActivityComponentImpl activityComponent;

    public ComponentPair(MileageComponent appComponent, ActivityComponentImpl activityComp) {
        this.applicationComponent = appComponent;
        this.activityComponent = activityComp;
    }

    /** The activity the component is built for. */
    public Activity activity;

    @Override
    public ComponentPair activity(Activity activity) {
        // Null is rejected here, so build only has to check whether the field was ever set.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws if activity() was never called. Only the two components are passed on, not the
        // activity itself.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new MainComponentImpl(applicationComponent, activityComponent);
    }
}
