package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

/**
 * Binding of layout/progress_layout_view.xml: the loading row a screen shows while it waits.
 */
public final class ProgressLayoutBinding {
    public final LinearLayout progressLayout;

    public ProgressLayoutBinding(LinearLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    public static ProgressLayoutBinding bind(View rootView) {
        LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.progress_layout);
        if (progressLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_layout)));
        }
        return new ProgressLayoutBinding(progressLayout);
    }
}
