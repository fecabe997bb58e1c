package mileagelogs;

import app.mileage.ui2.FragmentInjector;
import app.mileage.ui2.MileageLogsFragment;

/**
 * The fragment component's injector of the mileage log list; the list's Hilt base calls it as
 * {@link FragmentInjector#inject}.
 */
public interface MileageLogsFragmentInjector extends FragmentInjector {
    void injectMileageLogsFragment(MileageLogsFragment fragment);

    @Override
    default void inject(MileageLogsFragment mileageLogsFragment) {
        injectMileageLogsFragment(mileageLogsFragment);
    }
}
