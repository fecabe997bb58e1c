/*
 * Abstract base for the fragment-level Hilt component. It groups the injectors for the
 * manage-payments, mileage-logs, dashboard, home and expense-list fragments with Hilt's fragment
 * view-model entry point. getHiltInternalFactoryFactory is final and forwards to a(), so a
 * subclass supplies the factory only through a().
 */
package app.di2;

import dashboard.DashboardFragmentInjector;

import expenselist.ExpenseListInjector;

import home.HomeFragmentInjector;

import managepayments.ManagePaymentsInjector;

import mileagelogs.MileageLogsFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component.
 */
public abstract class ViewComponent implements ManagePaymentsInjector, MileageLogsFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent, dagger.hilt.android.components.FragmentComponent, DashboardFragmentInjector, HomeFragmentInjector, ExpenseListInjector {
    /** The activity's factory factory of view models, which the fragment's view models share. */
    public abstract DefaultViewModelFactories.InternalFactoryFactory a();

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a();
    }
}
