package app.di2;

import common.AppDelegate;

/**
 * Injection hook through which a component supplies AppDelegate's dependencies.
 */
public interface AppDelegateInjector {
    void injectAppDelegate(AppDelegate delegate);
}
