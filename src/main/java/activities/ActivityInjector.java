package activities;

/**
 * The activity component's injector of the launcher; MainActivity's Hilt base casts the component to
 * it.
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
