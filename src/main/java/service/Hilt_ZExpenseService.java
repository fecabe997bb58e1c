package service;

import base.BaseIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import expenseservice.ZExpenseServiceInjector;

/**
 * Hilt base of the expense sync service (annotation processing is off, so it is written out): builds
 * the service component on first use and injects the service once before IntentService.onCreate.
 */
public abstract class Hilt_ZExpenseService extends BaseIntentService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((ZExpenseServiceInjector) generatedComponent()).injectZExpenseService((ZExpenseService) this);
        }
        super.onCreate();
    }
}
