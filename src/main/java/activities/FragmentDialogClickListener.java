package activities;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * A dialog button handler that acts on a fragment: kind 1 (the leave-page warning's "yes") closes
 * the screen that hosts the fragment.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentDialogClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1 && fragment.getActivity() != null) {
            fragment.requireActivity().finish();
        }
    }
}
