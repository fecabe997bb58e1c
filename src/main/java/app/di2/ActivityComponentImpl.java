/*
 * Holds the activity-retained Hilt component. It keeps the application component and lazily
 * creates one retained lifecycle, which every later call to getActivityRetainedLifecycle returns.
 * Each activityComponentBuilder call returns a new ComponentPair carrying both components, and
 * that pair later builds the activity-level component.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponentImpl extends FragmentComponent {
    public final ActivityComponentImpl self = this;

    public final MileageComponent applicationComponent;

    public final Provider<ActivityRetainedLifecycle> lazyProvider;

    public ActivityComponentImpl(MileageComponent appComponent) {
        this.applicationComponent = appComponent;
        // DoubleCheck caches the first get(), so RetainedLifecycleImpl is created once, on first
        // request, and is never created if nobody asks for it.
        this.lazyProvider = DoubleCheck.provider(new NewInstanceProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lazyProvider.get();
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        // A new builder is made on each call; this component is handed over as the retained parent
        // of the activity component the builder makes.
        ActivityComponentImpl activityComponent = this.self;
        MileageComponent appComponent = applicationComponent;
        return new ComponentPair(appComponent, activityComponent);
    }

    public static final class NewInstanceProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

}
