package app.di2;

import dashboard.DashboardFragmentInjector;

import expenselist.ExpenseListInjector;

import home.HomeFragmentInjector;

import managepayments.ManagePaymentsInjector;

import mileagelogs.MileageLogsFragmentInjector;

/**
 * Fragment-level component.
 */
public abstract class ViewComponent implements ManagePaymentsInjector, MileageLogsFragmentInjector, tr.a_2.b_2,
        xr.a_2, DashboardFragmentInjector, HomeFragmentInjector, ExpenseListInjector {
}
