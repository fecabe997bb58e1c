/*
 * Application base class whose dependency graph is built lazily by ApplicationComponentManager
 * from a MileageComponent wrapping this application as its context. onCreate injects the delegate
 * once, then runs the base class's onCreate.
 */
package common;

import app.di2.AppDelegateInjector;
import app.di2.MileageComponent;

import com.zoho.finance.common.BaseAppDelegate;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class Hilt_AppDelegate extends BaseAppDelegate implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs only when generatedComponent is first requested, which onCreate does
     * before the base setup.
     */
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new MileageComponent(new ApplicationContextModule(Hilt_AppDelegate.this));
        }
    });
    public boolean isInjected = false;

    @Override
    public final Object generatedComponent() {
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag ensures injection happens at most once even if onCreate runs again.
        if (!this.isInjected) {
            this.isInjected = true;
            // The graph's network providers read the delegate's instance while they are built.
            mInstance = this;
            ((AppDelegateInjector) this.component.generatedComponent()).injectAppDelegate((AppDelegate) this);
        }
        // Calling super after injection means the base class's setup runs with the injected
        // members already in place.
        super.onCreate();
    }
}
