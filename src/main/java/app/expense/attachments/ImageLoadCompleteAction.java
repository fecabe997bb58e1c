/*
 * Completion action of an attachment image load: whatever state it receives, it hides the dialog's
 * progress bar and shows the image and the download button.
 */
package app.expense.attachments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.imageloader.ImageState;

import com.zoho.expense.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCompleteAction implements Function1 {
    public final Button $button;
    public final ImageView $image;
    public final View $view;

    public ImageLoadCompleteAction(View view, ImageView imageView, Button button) {
        this.$view = view;
        this.$image = imageView;
        this.$button = button;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The state is only null-checked, so success and failure end in the same visibility
        // change, with the button shown either way.
        Intrinsics.checkNotNullParameter((ImageState) obj, "<unused var>");
        View view = this.$view;
        if (view != null) {
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.attachment_cf_progress_bar);
            if (progressBar != null) {
                // 8 is GONE and 0 is VISIBLE; each view is null-guarded because the dialog view
                // may not have been inflated.
                progressBar.setVisibility(8);
            }
        }
        ImageView imageView = this.$image;
        if (imageView != null) {
            imageView.setVisibility(0);
        }
        Button button = this.$button;
        if (button != null) {
            button.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
