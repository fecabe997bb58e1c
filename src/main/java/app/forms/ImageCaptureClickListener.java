/*
 * Click listener whose action code picks between two screens. Action 0 removes a user row from the
 * form fragment's second section. Any other action runs on a line-item activity: it creates a
 * timestamped JPEG file, records its Uri and path on the activity's presenter, sets the app-lock
 * flags, starts the system camera to write into that Uri, and then cancels the dialog that offered
 * the option.
 */
package app.forms;

import activities.purchaserequest.AddPRLineItemActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.format.StringConcat;

import app.lock.LockActivityCallbacks;
import app.ui3.FileUtils;
import app.ui3.PasscodeReset;

import com.zoho.finance.common.BaseAppDelegate;

import json.AppLogger;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.FormBinding;
import ui.binding.UserRowBinding;

// Action 0 removes a user row; any other action captures a photo as an attachment
public final class ImageCaptureClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    /**
     * The target and data must suit the action: a CreateRecordFragment and a UserRowBinding for 0,
     * or an AddPRLineItemActivity and a Dialog otherwise. A mismatch fails with a cast error on
     * click.
     */
    public ImageCaptureClickListener(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View $noName_0) {
        switch(this.action) {
        	case 0: {
        		CreateRecordFragment owner = (CreateRecordFragment)target;
        		Intrinsics.checkNotNullParameter(owner, "this$0");
                UserRowBinding $userBinding = (UserRowBinding)data;
                Intrinsics.checkNotNullParameter($userBinding, "$userBinding");
                FormBinding root = owner.binding;
                // A null binding or section leaves the row in place, with no error.
                if(root != null) {
                    ViewGroup sectionTwo = root.sectionTwo;
                    if(sectionTwo != null)
                	    sectionTwo.removeView($userBinding.root);
                }
            	break;     	    	
                
        	}    
        	default: {
               	AddPRLineItemActivity  owner = (AddPRLineItemActivity)target;
               	Dialog dialog = (Dialog)this.data;
               	Intrinsics.checkNotNullParameter(owner, "this$0");
               	// Makes a file named from a timestamp plus ".jpg" in the "Attachments" document
               	// folder. The pair holds the file's Uri first and its path second.
               	Pair pair = FileUtils.createFileInDocuments(FileUtils.INSTANCE, "Attachments", StringConcat.concat(FileUtils.createTimestampedName("Attachments"), ".jpg"), owner, null, null, 48);
                Uri imageUri = (Uri)pair.getFirst();
                String imagePath = (String)pair.getSecond();
                // Both values are kept on the presenter, and the camera intent below reads the Uri
                // back from there. The presenter therefore holds the file location once this
                // listener returns.
                owner.getPresenter().cameraImagePath = imagePath;
                owner.getPresenter().cameraImageUri = imageUri;
                Intent takeAccountPictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is the MediaStore EXTRA_OUTPUT key, which tells the camera app to write
                // the full-size image to this Uri.
                takeAccountPictureIntent.putExtra("output", owner.getPresenter().cameraImageUri);
                AppLogger $this$checkAppLock$iv = BaseAppDelegate.logger;
                // The lock check and both static flags are set before the camera activity is
                // started, so they are already in place when it comes to the foreground.
                BaseAppDelegate.InstanceAccess.getInstance().checkAppLock();
                LockActivityCallbacks.cameraLaunched = true;
                PasscodeReset.isPasscodeReset = true;
                // Request code 2 identifies this capture when the activity receives the result.
                owner.startActivityForResult(takeAccountPictureIntent, 2);
                dialog.cancel();
            }
        }          	              		
    }
}
