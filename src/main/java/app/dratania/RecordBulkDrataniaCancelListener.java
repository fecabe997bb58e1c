/*
 * Handles the cancel button of a dialog. On a click it first calls the activity's QU_TIME_OUT and
 * then cancels the dialog.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel button of a dialog shown by RecordBulkDratania; it runs the activity's QU_TIME_OUT step
 * before dismissing.
 */
public final class RecordBulkDrataniaCancelListener implements View.OnClickListener {

    public final RecordBulkDratania activity;

    public final Dialog dialog;

    public RecordBulkDrataniaCancelListener(RecordBulkDratania activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        int DEFAULT_REQUEST_CODE = RecordBulkDratania.DEFAULT_REQUEST_CODE;
        RecordBulkDratania activity = this.activity;
        Intrinsics.checkNotNullParameter(activity,"this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog,"$dialog");

        // The activity step runs before cancel(), so it happens while the dialog is still showing.
        activity.QU_TIME_OUT();
        dialog.cancel();

    }
}
