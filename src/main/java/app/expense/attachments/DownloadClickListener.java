/*
 * Click listener for the preview dialog's download button; it forwards its saved position to
 * AttachmentFieldController.startDownload, which skips fields with a blank value.
 */
package app.expense.attachments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadClickListener implements View.OnClickListener {
    public final AttachmentFieldController controller;
    public final int position;

    public DownloadClickListener(AttachmentFieldController attachmentFieldController, int i) {
        this.controller = attachmentFieldController;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        AttachmentFieldController this$0 = this.controller;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startDownload(this.position);
    }
}
