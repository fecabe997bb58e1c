/*
 * Dialog button handler that discards every scanned page of a CameraFragment. It hides the capture
 * controls, deletes each page's uncropped and cropped image files, empties the page list and
 * refreshes the count. When built with finishActivity set, it then ends the host activity with
 * result code 1. The dialog is cancelled in either case.
 */
package app.camera;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.scanner.edgev2.models.ImageMetaData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteImagesClickListener implements DialogInterface.OnClickListener {
    public final CameraFragment owner;
    /**
     * When true, the host activity is finished after the pages are cleared.
     */
    public final boolean finishActivity;

    public DeleteImagesClickListener(CameraFragment owner, boolean finishActivity) {
        this.owner = owner;
        this.finishActivity = finishActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CameraFragment this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideCaptureControls();
        ArrayList<ImageMetaData> scannedPages = this$0.scannedPages;
        Iterator<ImageMetaData> iterator = scannedPages.iterator();
        while (iterator.hasNext()) {
            ImageMetaData imageMetaData = iterator.next();
            // Either path may be null. A null path gives no File, so that page's file is skipped.
            File file = imageMetaData.getUnCroppedImagePath() != null ? new File(imageMetaData.getUnCroppedImagePath()) : null;
            // Failures are printed and ignored so the remaining files are still processed. A false
            // return from delete is also not checked.
            try {
                if (file != null) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            file = imageMetaData.getCroppedImagePath() != null ? new File(imageMetaData.getCroppedImagePath()) : null;
            try {
                if (file != null) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // The list is cleared after the loop, not during it, so the iterator never sees a
        // concurrent modification.
        scannedPages.clear();
        this$0.updatePageCount();
        if (finishActivity) {
            Activity activity = this$0.getHostActivity();
            // checkNotNull throws if getHostActivity returns null.
            Intrinsics.checkNotNull(activity);
            activity.setResult(1);
            Activity activity2 = this$0.getHostActivity();
            Intrinsics.checkNotNull(activity2);
            activity2.finish();
        }
        dialog.cancel();
    }
}
