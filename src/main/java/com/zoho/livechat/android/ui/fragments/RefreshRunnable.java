/*
 * Failure handler for the chat fragment that hides its progress bar and shows a short
 * general-failure toast.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;
import android.widget.Toast;

import com.zoho.expense.R;

public final class RefreshRunnable implements Runnable {
    public final ChatFragment fragment;

    public RefreshRunnable(final ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void run() {
        this.fragment.binding.progressBar.setVisibility(View.GONE);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.mobilisten_general_failure_error), 0).show();
    }
}
