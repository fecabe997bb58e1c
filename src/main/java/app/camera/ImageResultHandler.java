/*
 * Handles the crop screen's result for a CameraFragment. On success, it either replaces the page
 * that has the same image id or appends a new page. In every case it then hides the progress view,
 * re-enables capture and puts the camera back into auto or manual mode. As a future resolver, the
 * same class stores the completer into an AtomicReference owner, so the owner type must match the
 * interface used.
 */
package app.camera;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import app.crop.binding.CropBinding;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.scanner.ZCameraViewManager;
import com.zoho.scanner.edgev2.models.ImageMetaData;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.activity.result.ActivityResultCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageResultHandler implements ActivityResultCallback<ActivityResult>, CallbackToFutureAdapter.Resolver {
    /**
     * A CameraFragment for activity results, and an AtomicReference for attachCompleter.
     */
    public final Object owner;

    public ImageResultHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        CameraFragment this$0 = (CameraFragment)this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent;
        // Only RESULT_OK (-1) with data is applied. Any other result goes straight to the UI reset
        // below.
        if (activityResult.getResultCode() == -1 && (intent = activityResult.getData()) != null) {
            // When true, the returned image replaces an existing page instead of being appended.
            boolean isExistingImage = intent.getBooleanExtra("isExistingImage", false);
            Serializable imageMetaData = intent.getSerializableExtra("imageMetaData");
            // A missing imageMetaData extra leaves the pages unchanged.
            if (imageMetaData != null) {
                ImageMetaData resultImage = (ImageMetaData)imageMetaData;
                ArrayList scannedPages = this$0.scannedPages;
                if (isExistingImage) {
                    // Collects every page with the same id, but only the first is replaced. For
                    // pages with ids 10, 20 and 30 and a result with id 20, index 1 is replaced.
                    ArrayList matchingPages = new ArrayList();
                    Iterator it = scannedPages.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((ImageMetaData)next).getImageId() == resultImage.getImageId()) {
                            matchingPages.add(next);
                        }
                    }
                    // If no page has the id, the result is dropped.
                    if (!matchingPages.isEmpty()) {
                        int index = scannedPages.indexOf(matchingPages.get(0));
                        if (index != -1) {
                            scannedPages.remove(index);
                            scannedPages.add(index, resultImage);
                            RecyclerView.Adapter adapter = this$0.adapter;
                            if (adapter != null) {
                                // The item is changed in place, so its position in the list stays
                                // the same.
                                adapter.notifyItemChanged(index);
                            }
                        }
                    }
                } else {
                    // Checking before the add detects the first page, which switches the screen to
                    // the preview controls.
                    if (scannedPages.isEmpty()) {
                        this$0.showPreviewControls();
                    }
                    scannedPages.add(resultImage);
                    this$0.updatePageCount();
                    RecyclerView.Adapter adapter = this$0.adapter;
                    if (adapter != null) {
                        // Notified at the inserted element's index, which is the last one.
                        adapter.notifyItemInserted(scannedPages.size() - 1);
                    }
                }
            }
        }
        // This reset runs whether or not a result was applied, including for a cancelled crop.
        CropBinding cropBinding = this$0.binding;
        if (cropBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cropBinding.progressView.setVisibility(8);
        CropBinding cropBinding2 = this$0.binding;
        if (cropBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cropBinding2.captureButton.setEnabled(true);
        this$0.isReady = false;
        // Auto mode sets camera mode 2 and re-enables the auto capture that CaptureButtonListener
        // disabled on trigger. Manual mode sets mode 1.
        if (this$0.isAutoMode()) {
            ZCameraViewManager zCameraViewManager = this$0.cameraManager;
            if (zCameraViewManager != null) {
                zCameraViewManager.setCameraMode(2);
            }
            ZCameraViewManager zCameraViewManager2 = this$0.cameraManager;
            if (zCameraViewManager2 != null) {
                zCameraViewManager2.enableAutoCapture();
            }
        } else {
            ZCameraViewManager zCameraViewManager3 = this$0.cameraManager;
            if (zCameraViewManager3 != null) {
                zCameraViewManager3.setCameraMode(1);
            }
        }
        this$0.updateAutoCapture();
    }

    /**
     * Stores the completer so the reference's holder can complete the future later. The returned
     * string only labels the future for debugging.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer cameraTaskCallback) {
        ((AtomicReference)this.owner).set(cameraTaskCallback);
        return "Terminate InputBuffer";
    }
}
