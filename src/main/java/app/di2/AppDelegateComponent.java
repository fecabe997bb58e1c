package app.di2;

import androidx.work.Configuration;

import common.AppDelegate;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import networkimpl.CoreNetworkInterfaceImpl;

/**
 * The application component Hilt_AppDelegate creates (annotation processing is off, so it is written
 * out): it injects the delegate's fields.
 */
public final class AppDelegateComponent implements AppDelegateInjector {
    public final ApplicationContextModule appModule;

    public AppDelegateComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public void injectAppDelegate(AppDelegate delegate) {
        delegate.workConfiguration = new Configuration.Builder().build();
        delegate.coreNetworkInterface = new CoreNetworkInterfaceImpl();
    }
}
