/*
 * Imports picked gallery images into a CameraFragment's scanned page list, or, through onSuccess,
 * forwards a task result to a FenceAddedOrSelectHandler. For each URI, it copies the content to a
 * new uncropped file. A single image that needs cropping opens the crop screen. Otherwise, the
 * file is copied to a cropped file, the page is appended and the adapter is notified. Import stops
 * at the SDK page limit. After each added page, each failed copy and an empty selection, a
 * UiUpdateRunnable restores the camera UI on the main thread.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.datefilter.FenceAddedOrSelectHandler;
import fileio.FileCopier;
import app.storage.ImageFileManager;
import kotlin.jvm.internal.Intrinsics;
import util.StreamUtils;
import app.listeners.ViewUtils;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnSuccessListener;

import text.StringUtils2;

import com.zoho.expense.R;
import com.zoho.scanner.edgev2.EdgeV2SdkHelper;
import com.zoho.scanner.edgev2.activity.CropViewActivity;
import com.zoho.scanner.edgev2.models.ImageMetaData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Owner is a CameraFragment or FenceAddedOrSelectHandler, depending on which
 * interface is called.
 */
public final class GalleryImportHandler implements ActivityResultCallback<List<Uri>>, OnSuccessListener {
    /**
     * Typed as Object because its meaning depends on which interface is called. Each path casts
     * it.
     */
    public final Object owner;

    public GalleryImportHandler(Object obj) {
        this.owner = obj;
    }

    /**
     * Passes the result unchanged to the handler. It throws ClassCastException if the owner is a
     * CameraFragment.
     */
    @Override
    public void onSuccess(Object obj) {
        ((FenceAddedOrSelectHandler)owner).invoke(obj);
    }

    @Override
    public void onActivityResult(List<Uri> obj) {
        boolean singleImage;
        try {
            List uris = (List)obj;
            CameraFragment owner = (CameraFragment)this.owner;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // A single selection is the only case that can go through the crop screen. Several
            // images are added without cropping.
            if (uris.size() == 1) {
                singleImage = true;
            } else {
                singleImage = false;
            }
            if (!uris.isEmpty()) {
                Iterator it = uris.iterator();
                while (it.hasNext()) {
                    Uri uri = (Uri)it.next();
                    // A limit of -1 means no limit. Otherwise import stops once the page count
                    // reaches the limit: with limit 5 and 5 pages, it returns before copying the
                    // next image, and any later URIs are dropped.
                    if (EdgeV2SdkHelper.Companion.getInstance().getMaxLimit() != -1 && EdgeV2SdkHelper.Companion.getInstance().getMaxLimit() <= owner.scannedPages.size()) {
                        EdgeV2SdkHelper.EdgeV2CameraCallback callback = EdgeV2SdkHelper.Companion.getInstance().getCallback();
                        if (callback != null) {
                            callback.maxImageLimitReached();
                        }
                        owner.updateAutoCapture();
                        return;
                    } else {
                        // A null stream skips this URI without any message. A failure to open the
                        // URI is rethrown by the outer catch.
                        InputStream inputStream = owner.requireActivity().getContentResolver().openInputStream(uri);
                        if (inputStream != null) {
                            // One timestamp serves as both the file name stem and the image id:
                            // 1000 gives the file 1000_uncropped and image id 1000.
                            long currentTimeMillis = System.currentTimeMillis();
                            File file = new File(owner.getImageSaver().pathFor(currentTimeMillis + "_uncropped"));
                            // Copies with an 8192-byte buffer. Any IOException here aborts the
                            // whole loop through the outer catch.
                            StreamUtils.copy(inputStream, new FileOutputStream(file), 8192);
                            inputStream.close();
                            ImageMetaData imageMetaData = new ImageMetaData();
                            imageMetaData.setUnCroppedImagePath(file.getAbsolutePath());
                            imageMetaData.setImageId(currentTimeMillis);
                            // Cropping happens only for a single selection when the fragment asks
                            // for crop after capture. The page is not added here in that case.
                            if (singleImage && owner.needCropAfterCapture) {
                                Intent intent = new Intent(owner.requireContext(), (Class<?>) CropViewActivity.class);
                                intent.putExtra("imageMetaData", imageMetaData);
                                intent.putExtra("isImageFromGallery", true);
                                // The filter list from the fragment arguments is forwarded only
                                // when it is present.
                                ArrayList<Integer> integerArrayList = owner.requireArguments().getIntegerArrayList("listOfFilterToShow");
                                if (integerArrayList != null) {
                                    intent.putExtra("listOfFilterToShow", integerArrayList);
                                }
                                owner.getCropViewLauncher().launch(intent);
                            } else {
                                owner.isReady = false;
                                // Despite its name, this holds the cropped path. Without cropping,
                                // the cropped image is a byte copy of the uncropped file.
                                File wrapperFile = new File(owner.getImageSaver().pathFor(currentTimeMillis + "_cropped"));
                                ImageFileManager imageSaver = owner.getImageSaver();
                                String absolutePath = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "uncroppedFile.absolutePath");
                                String croppedPath = wrapperFile.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(croppedPath, "croppedFile.absolutePath");
                                imageSaver.getClass();
                                try {
                                    // A copy failure is handled per image, and the loop goes on
                                    // with the next URI.
                                    FileCopier.copy(new File(absolutePath), new File(croppedPath));
                                } catch (IOException e) {
                                    // Out of space is detected by the lowercased message
                                    // containing enospc. For example, "write failed: ENOSPC (No
                                    // space left on device)" matches.
                                    String message = e.getMessage();
                                    // A null message is not treated as a full disk.
                                    Boolean storageFull = message != null && StringUtils2.contains(message.toLowerCase(Locale.ROOT), "enospc", false);
                                    Intrinsics.checkNotNull(storageFull);
                                    if (storageFull.booleanValue()) {
                                        Context context = imageSaver.context;
                                        // Only out-of-space failures show a toast; on any copy
                                        // error the page is not added.
                                        ViewUtils.showToast(context, R.string.storage_full_msg, context, 0);
                                    }
                                    // The UI is restored even after a failed copy, so the capture
                                    // button is enabled again.
                                    owner.requireActivity().runOnUiThread(new UiUpdateRunnable(0, owner));
                                    // Moves to the next URI without adding this page.
                                    continue;
                                }
                                // The cropped path is set only after a successful copy, so every
                                // page added here has both paths.
                                imageMetaData.setCroppedImagePath(wrapperFile.getAbsolutePath());
                                owner.scannedPages.add(imageMetaData);
                                owner.updatePageCount();
                                RecyclerView.Adapter adapter = owner.adapter;
                                if (adapter != null) {
                                    // Reports the single page just added at the end.
                                    adapter.notifyItemInserted(owner.scannedPages.size() - 1);
                                }
                                // Posted once per added page. UiUpdateRunnable shows the preview
                                // controls once the list is non-empty.
                                owner.requireActivity().runOnUiThread(new UiUpdateRunnable(0, owner));
                            }
                        }
                    }
                }
            } else {
                // An empty list still clears isReady and restores the UI.
                owner.isReady = false;
                owner.requireActivity().runOnUiThread(new UiUpdateRunnable(0, owner));
            }
        } catch (Throwable thrown) {
            // Nothing is caught per image at this level, so an exception from opening or streaming
            // aborts the rest of the list.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them on the callback.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The return type
        // only lets the caller write throw.
        throw (T) thrown;
    }
}
