package app.di2;

/**
 * Pairs the application component with an activity component so both can be passed as one value.
 */
public final class ComponentPair {
    public final MileageComponent applicationComponent;
    public final ActivityComponentImpl activityComponent;

    public ComponentPair(MileageComponent appComponent, ActivityComponentImpl activityComp) {
        this.applicationComponent = appComponent;
        this.activityComponent = activityComp;
    }
}
