/*
 * Background thread that, using the owner's context, loads native-iam-lib, opens the
 * AccountDatabase, calls initialize and ensures the crypto key pair, in that order.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import app.ui.components.DispatchAction;

public final class NativeLibInitThread extends Thread {

    public final IAMOAuth2SDKImpl owner;

    public NativeLibInitThread(IAMOAuth2SDKImpl owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        IAMOAuth2SDKImpl sdk = this.owner;

        try {
            System.loadLibrary("native-iam-lib");
            AccountDatabase.getInstance(sdk.context);
            sdk.initialize();
            CryptoUtil.ensureKeyPair(sdk.context);
        } catch (UnsatisfiedLinkError exp) {
            fb.c_2 errorHandler = IAMOAuth2SDKImpl.libErrorHandler;
            if (errorHandler != null) {
                ((DispatchAction) errorHandler.a).invoke();
            }

            Context context = sdk.context;
        }

    }

}
