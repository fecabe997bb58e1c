/*
 * Attachment controller that keeps picker settings such as title, selected file name, request
 * code, file limit and the launchers for file picking and the camera. It takes its base fragment
 * from the parent class constructor and shows string-resource toasts through the inherited
 * context.
 */
package app.expense.attachment;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.appsettings.AttachmentBaseController;
import app.expense.attachments.AttachmentFieldController;

import base.BaseFragment;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentPickerFragment extends AttachmentBaseController {
    public String title;
    public AttachmentFieldController adapter;
    public String selectedFileName;
    public int requestCode;
    public int maxFiles;
    public ActivityResultLauncher<String[]> filePickerLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;

    public final void showToast(Integer integer) {
        // Unboxing a null Integer throws NullPointerException, so callers must pass a real string
        // resource id.
        int intValue = integer.intValue();
        Context context = this.context;
        String string = context.getString(intValue);
        Intrinsics.checkNotNull(string);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, string, 0).show();
    }

    public AttachmentPickerFragment(BaseFragment fragment) {
        super(fragment);
    }
}
