/*
 * Reports a failed crop image load: whatever request and result a() receives, it passes
 * PHOTO_FETCH_FAILED to the crop activity's listener and drops the failure details.
 */
package app.photo;

import ca.e_2;
import ca.g_2;

import com.zoho.accounts.zohoaccounts.ProfileCropActivity;

public final class CropFetchFailureListener implements g_2.b_2 {
    public final ProfileCropActivity.CropLoadListener activityCallback;

    public CropFetchFailureListener(ProfileCropActivity.CropLoadListener callback) {this.activityCallback = callback;}

    @Override
    public void a(g_2 request, e_2 result) {
        activityCallback.onPhotoFailed(PhotoError.PHOTO_FETCH_FAILED);
    }

}
