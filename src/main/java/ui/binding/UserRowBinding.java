/*
 * Binds a row view that holds a user spinner and a remove button, found by id under the row's
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import com.zoho.expense.R;

import views.ViewFinder;

public final class UserRowBinding {
    public final AppCompatImageView removeButton;
    public final LinearLayout root;
    public final AppCompatSpinner userSpinner;

    public UserRowBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatSpinner appCompatSpinner) {
        this.root = linearLayout;
        this.removeButton = appCompatImageView;
        this.userSpinner = appCompatSpinner;
    }

    public static UserRowBinding bind(View view) {
        // i tracks the id being looked up, so the error names the first missing view. If
        // remove_user is present but user is absent, the message names user.
        int i = R.id.remove_user;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.remove_user);
        if (appCompatImageView != null) {
            i = R.id.user;
            AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewFinder.findChildViewById(view, R.id.user);
            if (appCompatSpinner != null) {
                // The row root must be a LinearLayout; any other view type throws
                // ClassCastException here.
                return new UserRowBinding((LinearLayout) view, appCompatImageView, appCompatSpinner);
            }
        }
        // Both views are required, so a missing one ends in a NullPointerException carrying the
        // id's resource name instead of a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
