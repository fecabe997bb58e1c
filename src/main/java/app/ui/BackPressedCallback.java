/*
 * This callback is enabled from construction and handles Back by finishing the activity that hosts
 * the given DelegateDetailsFragment, in place of the default back handling.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {

    public final DelegateDetailsFragment host;

    public BackPressedCallback(DelegateDetailsFragment host) {
        super(true);
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        host.requireActivity().finish();
    }
}
