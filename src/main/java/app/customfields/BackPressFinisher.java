/*
 * Back-press callback that finishes the fragment's whole host activity instead of stepping back
 * within it. The constructor flag sets whether the callback starts out enabled.
 */
package app.customfields;

import androidx.activity.OnBackPressedCallback;

public final class BackPressFinisher extends OnBackPressedCallback {
    public final CmRecordDetailsFragment fragment;

    public BackPressFinisher(CmRecordDetailsFragment fragment, boolean isShown) {
        super(isShown);
        this.fragment = fragment;
    }


    @Override
    public final void handleOnBackPressed() {
        fragment.getParentActivity().finish();
    }
}
