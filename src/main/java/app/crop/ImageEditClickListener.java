/*
 * Opens the crop screen for an existing scanned page when its thumbnail is tapped, unless the
 * adapter is in delete mode. The launcher comes from the fragment behind the adapter's presenter,
 * so the crop screen's result is handled by that fragment.
 */
package app.crop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.camera.CameraFragment;
import app.camera.ExpenseCategoryCallback;

import com.zoho.scanner.edgev2.activity.CropViewActivity;
import com.zoho.scanner.edgev2.models.ImageMetaData;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEditClickListener implements View.OnClickListener {

    public final ImageMetaData imageMetaData;
    public final ImageAdapter adapter;

    public ImageEditClickListener(ImageAdapter adapter, ImageMetaData imageMetaData, int position) {
        this.adapter = adapter;
        this.imageMetaData = imageMetaData;
    }

    @Override
    public final void onClick(View v) {
        ImageMetaData imageMetaData = this.imageMetaData;
        ImageAdapter adapter = this.adapter;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // Taps are ignored while delete mode is on.
        if (!adapter.isDeleteMode) {
            ExpenseCategoryCallback presenter = adapter.presenter;
            presenter.getClass();

            CameraFragment fragment = (CameraFragment) presenter.target;

            ActivityResultLauncher<Intent> launcher = fragment.getCropViewLauncher();
            Context context = fragment.requireContext();

            Intent intent = new Intent(context, CropViewActivity.class);
            // The page metadata and an isExistingImage flag set to true travel to the crop screen
            // as extras.
            intent.putExtra("imageMetaData", imageMetaData);
            intent.putExtra("isExistingImage", true);

            // requireArguments throws IllegalStateException if the fragment has no arguments. The
            // filter list is forwarded only when that bundle holds one, and otherwise the extra
            // stays unset.
            Bundle args = fragment.requireArguments();
            ArrayList<Integer> filterList = args.getIntegerArrayList("listOfFilterToShow");

            if (filterList != null) {
                intent.putExtra("listOfFilterToShow", filterList);
            }

            launcher.launch(intent);
        }
    }
}
