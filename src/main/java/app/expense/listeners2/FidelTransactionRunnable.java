/*
 * Runnable for a RecordExpense screen. When the launching intent's "src" extra equals
 * "fidel_transaction_added", it finds the fragment tagged "multiple_attachments" and asks it to
 * open the camera.
 */
package app.expense.listeners2;

import activities.expense.record.RecordExpense;

import app.camera3.MultipleAttachmentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FidelTransactionRunnable implements Runnable {

    public final RecordExpense activity;

    public FidelTransactionRunnable(RecordExpense recordExpense) {
        this.activity = recordExpense;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int requestCodeField = RecordExpense.REQUEST_CODE_FIELD;
        RecordExpense this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Intrinsics.areEqual accepts a null on either side, so a missing "src" extra skips the
        // camera.
        if (Intrinsics.areEqual(this$0.getIntent().getStringExtra("src"), "fidel_transaction_added")) {
            MultipleAttachmentFragment multipleAttachmentFragment = (MultipleAttachmentFragment) this$0.getSupportFragmentManager().findFragmentByTag("multiple_attachments");
            // If no fragment with that tag is attached yet, nothing happens.
            if (multipleAttachmentFragment != null) {
                multipleAttachmentFragment.openCamera();
            }
        }
    }
}
