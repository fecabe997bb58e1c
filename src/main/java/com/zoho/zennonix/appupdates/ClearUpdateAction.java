/*
 * Zero-argument Kotlin function object, shared through its single instance. When invoked, it
 * clears the update manager of the app-update module and returns Unit.
 */
package com.zoho.zennonix.appupdates;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClearUpdateAction extends Lambda implements Function0 {
    /**
     * Installed as the default ZennonixInAppUpdates.onDismiss in that class's static initializer.
     */
    public static final ClearUpdateAction instance = new ClearUpdateAction(0);

    @Override
    public Object invoke() {
        ZennonixInAppUpdates.appUpdateModule.getUpdateManager().clear();
        return Unit.INSTANCE;
    }

    public ClearUpdateAction(int arity) {
        super(arity);
    }
}
