package com.zoho.zennonix.remoteconfig;

import loader.UiDispatcherLoader;

import scheduler.BackgroundScheduler;

import java.util.HashMap;

import feature.AppticsFeature;

import dispatch.DispatcherRegistry;
import dispatch.UiDispatcher;

public final class ZennonixRemoteConfig {

    public static final ZennonixRemoteConfig instance = new ZennonixRemoteConfig();
    public static final AppticsFeature config = AppticsFeature.REMOTE_CONFIG;

    static {
        BackgroundScheduler defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        UiDispatcher mainDispatcher = UiDispatcherLoader.dispatcher;
        new HashMap<>();
    }

    private ZennonixRemoteConfig() {
    }
}
