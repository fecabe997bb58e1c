/*
 * Fragment-level Hilt component that fills fragment fields from providers on the application
 * component and reuses the owning activity component's view-model factory. The dashboard,
 * expense-list and home fragments take a value from mileageSyncProvider, as MainActivity does. The
 * mileage-logs fragment takes the same two coupler providers as the mileage activities.
 */
package app.di2;

import app.gps.DashboardFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.expense.list.ExpenseListFragment;

import app.home.HomeFragment;

import app.mileage.ui2.MileageLogsFragment;

public final class ViewComponentImpl extends ViewComponent {
    public final MileageComponent applicationComponent;

    public final MainComponentImpl mainComponent;

    public ViewComponentImpl(MileageComponent appComponent, MainComponentImpl mainComp) {
        this.applicationComponent = appComponent;
        this.mainComponent = mainComp;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory a() {
        // Each call goes to MainComponentImpl.a(), which builds a new factory and key map.
        // Fragment and activity view models are therefore resolved against the same key list.
        return mainComponent.a();
    }

    @Override
    public final void injectDashboardFragment(DashboardFragment fragment) {
        fragment.mileageApplicationUtil = applicationComponent.mileageSyncProvider.get();
    }

    @Override
    public final void injectMileageLogsFragment(MileageLogsFragment fragment) {
        MileageComponent appComponent = applicationComponent;
        fragment.typography = appComponent.appCouplerHolderProvider.get();
        // The field is named mileageCoupler here, while the activities receive the same value in a
        // field named coupler.
        fragment.mileageCoupler = appComponent.appCouplerProvider.get();
    }

    @Override
    public final void injectExpenseListFragment(ExpenseListFragment fragment) {
        fragment.mileageRepository = applicationComponent.mileageSyncProvider.get();
    }

    @Override
    public final void injectHomeFragment(HomeFragment fragment) {
        fragment.mileageApplicationUtil = applicationComponent.mileageSyncProvider.get();
    }
}
