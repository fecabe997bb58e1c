package app.mileage.ui2;

/**
 * Injects dependencies into a {@link MileageLogsFragment}.
 */
public interface FragmentInjector {
    /**
     * Called once per fragment instance from HiltFragment.onAttach.
     */
    void inject(MileageLogsFragment mileageLogsFragment);
}
