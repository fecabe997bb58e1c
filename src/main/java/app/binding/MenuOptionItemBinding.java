/*
 * Inflates one row of the details bottom sheet's options list and binds its text and icon. The
 * row's root is a LinearLayout. Both child IDs are required, and the first missing one stops
 * inflation with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;

public final class MenuOptionItemBinding {

    public final RobotoLightTextView menuOption;

    public final AppCompatImageView menuOptionIcon;

    public final LinearLayout rootView;

    public MenuOptionItemBinding(LinearLayout rootView, RobotoLightTextView menuOption, AppCompatImageView menuOptionIcon) {
        this.rootView = rootView;
        this.menuOption = menuOption;
        this.menuOptionIcon = menuOptionIcon;
    }

    public static MenuOptionItemBinding inflate(LayoutInflater inflater) {
        // The row is inflated with no parent and not attached, so the caller must add rootView to
        // the list container itself.
        View root = inflater.inflate(R.layout.details_bottom_sheet_options_item_holder, null, false);
        int id = R.id.menu_option;
        // The lookup's type is inferred from the local variable, so a view of another class with
        // this ID throws ClassCastException instead of returning null.
        RobotoLightTextView menuOption = ViewBindings.findChildViewById(root, id);
        if (menuOption == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.menu_option_icon;
        AppCompatImageView menuOptionIcon = ViewBindings.findChildViewById(root, id);
        if (menuOptionIcon == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's root is a LinearLayout; a different root class throws
        // ClassCastException here.
        return new MenuOptionItemBinding((LinearLayout)root, menuOption, menuOptionIcon);
    }
}
