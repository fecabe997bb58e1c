/*
 * Runs one of three deferred UI actions on an object supplied at construction, picked by the
 * action code: revealing a dialog binding's info layout, opening an autocomplete field's
 * drop-down, or scrolling an attachment fragment's scroll view. The target's type must match the
 * code, because run casts it without checking.
 */
package app.listeners2;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.camera3.MultipleAttachmentFragment;

import app.binding.VeryfiDialogBinding;


import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.AttachmentBinding;

public final class DelayedActionRunnable implements Runnable {
    // Selects which action run performs on the target.
    public final int action;
    /**
     * Cast in run to the type the action code expects; a mismatched object fails with
     * ClassCastException only when run executes, not at construction.
     */
    public final Object target;

    public DelayedActionRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                VeryfiDialogBinding veryfiDialogBinding = (VeryfiDialogBinding) obj;
                Intrinsics.checkNotNullParameter(veryfiDialogBinding, "$veryfiDialogViewBinding");
                // 0 is View.VISIBLE, so the info layout is shown whenever this runs, whatever its
                // earlier state.
                veryfiDialogBinding.infoLayout.setVisibility(0);
                return;
            case 1:
                int i = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                ((AppCompatAutoCompleteTextView) ((View) obj)).showDropDown();
                return;
            // Every code other than 0 and 1 lands here.
            default:
                MultipleAttachmentFragment multipleAttachmentFragment = (MultipleAttachmentFragment) obj;
                Intrinsics.checkNotNullParameter(multipleAttachmentFragment, "this$0");
                AttachmentBinding attachmentBinding = multipleAttachmentFragment.binding;
                // A null binding or null scroll view makes this branch do nothing instead of
                // throwing; 130 is View.FOCUS_DOWN, so fullScroll moves to the bottom.
                if (attachmentBinding != null) {
                    ScrollView scrollView = attachmentBinding.scrollView;
                    if (scrollView != null) {
                        scrollView.fullScroll(130);
                    }
                }
                return;
        }
    }
}
