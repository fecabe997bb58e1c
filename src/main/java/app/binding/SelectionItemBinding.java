/*
 * Binds a LinearLayout row with a selection icon and name text; bind checks the icon and then the
 * name, and throws naming the first missing id. root and rootLayout end up as the same view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoRegularTextView;

public final class SelectionItemBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView selectionIcon;

    @NonNull
    public final RobotoRegularTextView selectionNameText;

    public SelectionItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootLayout, @NonNull AppCompatImageView selectionIcon, @NonNull RobotoRegularTextView selectionNameText) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.selectionIcon = selectionIcon;
        this.selectionNameText = selectionNameText;
    }

    @NonNull
    public static SelectionItemBinding bind(@NonNull View view) {
        // The cast comes first, so a non-LinearLayout view fails with ClassCastException before
        // any lookup.
        LinearLayout linearLayout = (LinearLayout)view;
        // i starts at selection_icon and becomes selection_name only after the icon is found, so
        // the message names the view that was missing.
        int i = R.id.selection_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.selection_icon);
        if (appCompatImageView != null) {
            i = R.id.selection_name;
            RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView)ViewBindings.findChildViewById(view, R.id.selection_name);
            if (robotoRegularTextView != null)
                return new SelectionItemBinding(linearLayout, linearLayout, appCompatImageView, robotoRegularTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
