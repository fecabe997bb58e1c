package home;

import app.home.FragmentInjector;
import app.home.HomeFragment;

/**
 * The fragment component's injector of the home screen; the home fragment's Hilt base calls it as
 * {@link FragmentInjector#injectFragment}.
 */
public interface HomeFragmentInjector extends FragmentInjector {
    void injectHomeFragment(HomeFragment fragment);

    @Override
    default void injectFragment(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }
}
