/*
 * Handles the result of an activity started for an attachment. When the owning fragment has an
 * attachment controller with a picker and the result is OK, it starts cropping if the picker state
 * holds a file name, and otherwise shows the "unable to get" message.
 */
package app.forms;

import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.attachment.AttachmentController;
import app.expense.attachment.AttachmentPicker;

import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
	
    public final CreateRecordFragment owner;

    public ActivityResultHandler(CreateRecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        CreateRecordFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AttachmentController attachmentController = owner.attachmentHandler;
        // A missing controller or picker means no attachment flow is active, so the result is
        // dropped.
        if(attachmentController != null) {
            int resultCode = it.getResultCode();
            AttachmentPicker picker = attachmentController.picker;
            // -1 is Activity.RESULT_OK, so a cancelled or failed result does nothing.
            if(picker != null   &&   resultCode == -1) {
                if(!TextUtils.isEmpty(picker.state.fileName)) {
                    picker.state.getClass();
                    picker.startCrop();
                } else {
                	picker.showMessage(R.string.attachment_unabletoget); 
                }
            }
        }
    }    
}
