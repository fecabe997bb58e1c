/*
 * Holds the single remote config object and its REMOTE_CONFIG module type, with no instance state
 * or behavior of its own.
 */
package com.zoho.zennonix.remoteconfig;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.HashMap;

import com.zoho.zennonix.core.ZennonixModule;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ZennonixRemoteConfig {

    public static final ZennonixRemoteConfig instance = new ZennonixRemoteConfig();
    public static final ZennonixModule.ModuleType config = ZennonixModule.ModuleType.REMOTE_CONFIG;

    static {
        // This runs once, when the class first initializes (for example from
        // SharedPreferencesProvider.invoke), and looks up the default and main coroutine
        // dispatchers.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        new HashMap<>();
    }

    /**
     * The constructor is private, so the static instance is the only one.
     */
    private ZennonixRemoteConfig() {
    }
}
