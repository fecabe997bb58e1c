package app.di2;

/**
 * Fragment-level component tied to one application component.
 */
public final class ActivityComponentImpl extends FragmentComponent {
    public final ActivityComponentImpl self = this;

    public final MileageComponent applicationComponent;

    public final yr.c_2<pr.a_2> lazyProvider;

    public ActivityComponentImpl(MileageComponent appComponent) {
        this.applicationComponent = appComponent;
        // The wrapped provider creates instances on demand. Whether they are cached depends on the
        // wrapper.
        this.lazyProvider = yr.a_2.a(new NewInstanceProvider<>());
    }

    @Override
    public final pr.a_2 a() {
        return lazyProvider.get();
    }

    @Override
    public final ComponentPair b() {
        ActivityComponentImpl activityComponent = this.self;
        MileageComponent appComponent = applicationComponent;
        return new ComponentPair(appComponent, activityComponent);
    }

    public static final class NewInstanceProvider<T> implements yr.c_2<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new tr.e_2();
        }
    }

}
