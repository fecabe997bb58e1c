/*
 * On dialog dismissal, reports to the holder's host an activity result with request code 301,
 * result code 0 (Activity.RESULT_CANCELED) and no data.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

public final class DismissResultListener implements DialogInterface.OnDismissListener {
    public final ChatFragment.HostHolder holder;

    public DismissResultListener(final ChatFragment.HostHolder tgtHolder) {
        this.holder = tgtHolder;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        this.holder.host.onActivityResult(301, 0, null);
    }
}
