/*
 * Deletes the scanned page shown in a thumbnail row. It removes the page's uncropped and cropped
 * image files, drops the page from the fragment's scannedPages list, refreshes the page count and
 * tells the page adapter about the removal. The fragment is reached through the adapter's
 * presenter target.
 */
package app.crop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraFragment;
import app.storage.ImageFileManager;

import com.zoho.scanner.edgev2.models.ImageMetaData;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDeleteClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder holder;

    public ImageDeleteClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ImageAdapter adapter = this.adapter;
        ImageAdapter.ImageViewHolder holder = this.holder;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");

        int adapterPosition = holder.getAdapterPosition();
        CameraFragment fragment = (CameraFragment) adapter.presenter.target;
        int size = fragment.scannedPages.size();
        ArrayList<ImageMetaData> pages = fragment.scannedPages;

        // The holder's current adapter position is bounds-checked, so an unset position such as -1
        // deletes nothing.
        if (adapterPosition >= 0 && adapterPosition < size) {
            ImageMetaData data = pages.get(adapterPosition);
            ImageFileManager saver = fragment.getImageSaver();

            // String.valueOf turns a null path into the text "null", so a missing path is looked
            // up as a file of that name instead of throwing.
            String uncroppedPath = String.valueOf(data.getUnCroppedImagePath());
            saver.getClass();
            File uncroppedFile = new File(uncroppedPath);

            // Each file is deleted in its own try block, so an error on the uncropped file still
            // lets the cropped file and the list entry be removed.
            try {
                if (uncroppedFile.exists()) {
                    uncroppedFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ImageFileManager imageSaver = fragment.getImageSaver();
            String croppedPath = String.valueOf(data.getCroppedImagePath());
            imageSaver.getClass();
            File croppedFile = new File(croppedPath);

            try {
                if (croppedFile.exists()) {
                    croppedFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The page is removed before updatePageCount and notifyItemRemoved, so both see the
            // list without it.
            pages.remove(adapterPosition);
            fragment.updatePageCount();

            RecyclerView.Adapter pagesAdapter = fragment.adapter;
            if (pagesAdapter != null) {
                pagesAdapter.notifyItemRemoved(adapterPosition);
            }
        }

        // Runs even when the position check failed, so an empty list always hides the capture
        // controls.
        if (pages.isEmpty()) {
            fragment.hideCaptureControls();
        }
    }
}
