/*
 * One adapter implements two unrelated callbacks, and its owner's type must match the one in use.
 * It expects a CreateRecordFragment when an activity result arrives and a GeofenceManager when a
 * task fails; a wrong owner throws ClassCastException.
 */
package app.forms;

import androidx.activity.result.ActivityResultCallback;

import app.attachment.AttachmentController;
import app.geofence.GeofenceManager;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

// Opens the camera on an activity result; on failure restarts location updates
public final class ResultCallbackAdapter implements ActivityResultCallback, OnFailureListener {
    public final Object owner;
    
    public ResultCallbackAdapter(Object owner) {
    	
        this.owner = owner;
    }
    
    @Override
    public void onActivityResult(Object obj) { 
        Map map = (Map)obj;  
        CreateRecordFragment owner = (CreateRecordFragment)this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AttachmentController attachmentController = owner.attachmentHandler;
        // Without an attachment controller the result is dropped and no camera opens.
        if (attachmentController != null) {
            attachmentController.openCamera();
        }
    }

	@Override
	public void onFailure(Exception e) {
		// The exception is not inspected, so every failure leads to the same restart.
		GeofenceManager owner = (GeofenceManager)this.owner; 
		Intrinsics.checkNotNullParameter(owner, "this$0"); 
        owner.startLocationUpdates();
	}  
}
