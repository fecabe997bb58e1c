package launch;

import main.MainNavigationActivityInjector;

/**
 * The activity component's injector of the main navigation screen the launcher opens.
 */
public interface LaunchInjector extends MainNavigationActivityInjector {
}
