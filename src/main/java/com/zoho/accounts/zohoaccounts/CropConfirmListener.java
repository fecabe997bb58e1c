/*
 * Click handler that ends the given ProfileCropActivity with RESULT_OK after querying its
 * PhotoCropView.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.view.View;

public final class CropConfirmListener implements View.OnClickListener {
    public final PhotoCropView cropView;
    public final ProfileCropActivity activity;

    public CropConfirmListener(PhotoCropView cropView, ProfileCropActivity activity) {
        this.cropView = cropView;
        this.activity = activity;
    }

    @java.lang.Override
    public final void onClick(View v) {
        // Reads the crop result from the view, then closes with RESULT_OK
        cropView.getBitmap();
        cropView.getImageCoordinates();
        // The result data is the activity's own launching intent. setResult has to come before
        // finish, because a result set afterwards is not delivered.
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
