/*
 * Starts delete mode for the page thumbnails on a long press, but only while the fragment's
 * loading view is not visible. While it is visible, a short toast asks the user to wait. Nothing
 * happens when the adapter is already in delete mode, and the fragment is reached through the
 * adapter's presenter target.
 */
package app.crop;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.camera.CameraFragment;
import app.camera.ExpenseCategoryCallback;
import app.crop.binding.CropBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLongClickListener implements View.OnLongClickListener {

    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder holder;

    public ImageLongClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View it) {
        ImageAdapter adapter = this.adapter;
        ImageAdapter.ImageViewHolder holder = this.holder;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");

        if (!adapter.isDeleteMode) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            holder.getAdapterPosition();

            ExpenseCategoryCallback presenter = adapter.presenter;
            presenter.getClass();

            CameraFragment fragment = (CameraFragment) presenter.target;
            CropBinding binding = fragment.binding;

            // binding is null before the view is created; throwUninitializedPropertyAccessException throws in that case.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Any visibility other than VISIBLE, INVISIBLE included, counts as not loading.
            if (binding.loadingView.getVisibility() != View.VISIBLE) {
                fragment.enterDeleteMode();
            } else {
                Context context = fragment.appContext;
                Toast.makeText(context, "Please Wait...", Toast.LENGTH_SHORT).show();
            }
        }

        // Returning true consumes the long press in every case, including when delete mode is
        // already on.
        return true;
    }
}
