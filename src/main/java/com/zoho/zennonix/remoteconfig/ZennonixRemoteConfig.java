package com.zoho.zennonix.remoteconfig;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import scheduler.BackgroundScheduler;

import java.util.HashMap;

import feature.AppticsFeature;

import dispatch.DispatcherRegistry;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ZennonixRemoteConfig {

    public static final ZennonixRemoteConfig instance = new ZennonixRemoteConfig();
    public static final AppticsFeature config = AppticsFeature.REMOTE_CONFIG;

    static {
        BackgroundScheduler defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        new HashMap<>();
    }

    private ZennonixRemoteConfig() {
    }
}
