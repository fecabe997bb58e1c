package app.di2;

import app.gps.DashboardFragment;

import app.expense.list.ExpenseListFragment;

import app.home.HomeFragment;

import app.mileage.ui2.MileageLogsFragment;

/**
 * Fragment injections draw dependencies from the application component.
 */
public final class ViewComponentImpl extends ViewComponent {
    public final MileageComponent applicationComponent;

    public final MainComponentImpl mainComponent;

    public ViewComponentImpl(MileageComponent appComponent, MainComponentImpl mainComp) {
        this.applicationComponent = appComponent;
        this.mainComponent = mainComp;
    }

    @Override
    public final tr.a_2.c_2 a() {
        return mainComponent.a();
    }

    @Override
    public final void injectDashboardFragment(DashboardFragment fragment) {
        fragment.mileageRepository = applicationComponent.mileageSyncProvider.get();
    }

    @Override
    public final void injectMileageLogsFragment(MileageLogsFragment fragment) {
        MileageComponent appComponent = applicationComponent;
        fragment.pageDetailsDao = appComponent.pageDetailsDaoProvider.get();
        fragment.permissionRepository = appComponent.appCouplerProvider.get();
    }

    @Override
    public final void injectExpenseListFragment(ExpenseListFragment fragment) {
        fragment.mileageRepository = applicationComponent.mileageSyncProvider.get();
    }

    @Override
    public final void injectHomeFragment(HomeFragment fragment) {
        fragment.repository = applicationComponent.mileageSyncProvider.get();
    }
}
