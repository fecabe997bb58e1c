package main;

/**
 * Injection entry point the activity component implements; Hilt_MainNavigationActivity casts to it.
 */
public interface MainNavigationActivityInjector {
    void injectMainNavigationActivity(MainNavigationActivity activity);
}
