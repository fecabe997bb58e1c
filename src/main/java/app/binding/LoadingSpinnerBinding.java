/*
 * Binds a FrameLayout root and its ProgressBar, and also exposes the root as rootView and a child
 * found by amount_input as amountInput. bind requires the spinner and throws naming
 * loading_spinner when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.ViewFinder;
import views.textViewUtils.RobotoRegularEditText;

public final class LoadingSpinnerBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ProgressBar spinner;

    // The views the expense form reads under these names.
    public final RobotoRegularEditText amountInput;
    /** The root, as the crop screen reads it. */
    public final View rootView;
    public LoadingSpinnerBinding(@NonNull FrameLayout root, @NonNull ProgressBar spinner) {
        this.root = root;
        this.spinner = spinner;
        this.rootView = root;
        // amountInput is looked up under root once, at construction; it is not among the views
        // bind requires.
        this.amountInput = ViewFinder.findChildView(this.root, R.id.amount_input);
    }

    @NonNull
    public static LoadingSpinnerBinding bind(@NonNull View view) {
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.loading_spinner);
        // The FrameLayout cast in the return runs only after the spinner is found.
        if (progressBar != null)
            return new LoadingSpinnerBinding((FrameLayout)view, progressBar);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loading_spinner)));
    }
}
