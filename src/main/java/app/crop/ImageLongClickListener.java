package app.crop;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.camera.CameraFragment;
import app.camera.ExpenseCategoryCallback;
import app.crop.binding.CropBinding;

import app.kotlin.l_2;

/**
 * Long press enters delete mode, unless already in it or while loading.
 */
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

        l_2.g(adapter, "this$0");
        l_2.g(holder, "$holder");

        if (!adapter.isDeleteMode) {
            l_2.f(it, "it");
            holder.getAdapterPosition();

            ExpenseCategoryCallback presenter = adapter.presenter;
            presenter.getClass();

            CameraFragment fragment = (CameraFragment) presenter.target;
            CropBinding binding = fragment.binding;

            // binding is null before the view is created; l_2.m throws in that case.
            if (binding == null) {
                l_2.m("binding");
                throw null;
            }

            // Delete mode is blocked while the loading view is shown, and the user is asked to
            // wait.
            if (binding.loadingView.getVisibility() != View.VISIBLE) {
                fragment.enterDeleteMode();
            } else {
                Context context = fragment.appContext;
                Toast.makeText(context, "Please Wait...", Toast.LENGTH_SHORT).show();
            }
        }

        // Always consumes the long press so no ordinary click follows it.
        return true;
    }
}
