/*
 * Handles the system back press for the travel documents screen, registered by
 * TravelDocumentsFragment on its view lifecycle. If the attachment panel is visible, back hides
 * the refresh indicator. Otherwise back closes the host activity.
 */
package app.travel.settings;

import androidx.activity.OnBackPressedCallback;

import app.binding.AbstractFabBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final TravelDocumentsFragment fragment;

    public BackPressedCallback(TravelDocumentsFragment fragment1) {
        // Passing true enables the callback from the start, so it takes back presses as soon as it
        // is added to the dispatcher.
        super(true);
        this.fragment = fragment1;
    }

    @Override
    public final void handleOnBackPressed() {
        TravelDocumentsFragment fragment = this.fragment;
        AbstractFabBinding abstractFabBinding = fragment.binding;

        if (abstractFabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // 0 is View.VISIBLE. Any other state (INVISIBLE or GONE) falls through to finishing the
        // activity.
        if (abstractFabBinding.attachmentLayout.rootLayout.getVisibility() == 0) {
            fragment.setRefreshVisible(false);

        } else {
            fragment.getHostActivity().finish();
        }
    }
}
