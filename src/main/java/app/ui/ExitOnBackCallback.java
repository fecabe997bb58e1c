/*
 * A back-press handler, enabled from construction, that finishes the activity hosting
 * ApproverDetailsFragment instead of popping the fragment.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

public final class ExitOnBackCallback extends OnBackPressedCallback {
    public final ApproverDetailsFragment fragment;

    public ExitOnBackCallback(ApproverDetailsFragment approverDetailsFragment) {
        super(true);
        this.fragment = approverDetailsFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.getBaseActivity().finish();
    }
}
