package com.zoho.zennonix.appupdates;

import callbacks.Callback;

import lambdas.LambdaBase;

import results.VoidResult;

/**
 * Dismiss callback that clears the update manager's state and returns the void result.
 */
public final class ClearUpdateAction extends LambdaBase implements Callback {
    /**
     * A shared stateless instance; an arity of 0 means it takes no arguments.
     */
    public static final ClearUpdateAction instance = new ClearUpdateAction(0);

    @Override
    public Object invoke() {
        ZennonixInAppUpdates.appUpdateModule.getUpdateManager().clear();
        return VoidResult.VALUE;
    }

    public ClearUpdateAction(int arity) {
        super(arity);
    }
}
