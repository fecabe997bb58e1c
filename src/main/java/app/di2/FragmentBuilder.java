package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the fragment component of one fragment (Hilt's fragment component manager asks the
 * activity component for it).
 */
public final class FragmentBuilder implements FragmentComponentBuilder {
    public final MileageComponent applicationComponent;
    public final ActivityComponentImpl activityRetainedComponent;
    public final MainComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentBuilder(MileageComponent applicationComponent, ActivityComponentImpl activityRetainedComponent,
            MainComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new ViewComponentImpl(applicationComponent, activityComponent);
    }
}
