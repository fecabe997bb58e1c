/*
 * Inflates the chips_layout layout without a parent and wraps its root and its three required
 * children. It fails fast with the resource name of the first missing child. The same view objects
 * are also exposed under extra field names, so each view is reachable through two or three fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.ViewFinder;

import views.textViewUtils.RobotoRegularTextView;

public final class ChipLayoutBinding {
    public final LinearLayout chipLayout;
    public final RobotoRegularTextView chipText;
    public final ImageView deleteIcon;
    public final LinearLayout rootView;

    // The views the expense form reads under these names.
    public final LinearLayout chipContainer;
    public final RobotoRegularTextView chipName;
    public final ImageView chipRemove;
    public final LinearLayout root;
    // The views the expense form reads under these names.
    public final LinearLayout rootLayout;
    /**
     * The extra fields hold references to the same objects, not copies, so text set through
     * chipName shows in chipText as well.
     */
    public ChipLayoutBinding(LinearLayout rootView, LinearLayout chipLayout, ImageView deleteIcon, RobotoRegularTextView chipText) {
        this.rootView = rootView;
        this.chipLayout = chipLayout;
        this.deleteIcon = deleteIcon;
        this.chipText = chipText;
        this.chipContainer = this.chipLayout;
        this.chipName = this.chipText;
        this.chipRemove = this.deleteIcon;
        this.root = this.rootView;
        this.rootLayout = this.rootView;
    }

    public static ChipLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout root itself. That
        // root is later cast to LinearLayout, and the caller must add it to a container.
        View view = inflater.inflate(R.layout.chips_layout, null, false);
        // i always holds the id of the lookup in progress, so a failed check leaves the right id
        // for the exception. For example, if chip_layout is found but delete_traveler is missing,
        // i stays R.id.delete_traveler.
        int i = R.id.chip_layout;
        LinearLayout chipLayout = (LinearLayout) ViewFinder.findChild(view, R.id.chip_layout);
        if (chipLayout != null) {
            i = R.id.delete_traveler;
            ImageView deleteIcon = (ImageView) ViewFinder.findChild(view, R.id.delete_traveler);
            if (deleteIcon != null) {
                i = R.id.txt;
                RobotoRegularTextView chipText = (RobotoRegularTextView) ViewFinder.findChild(view, R.id.txt);
                if (chipText != null) {
                    return new ChipLayoutBinding((LinearLayout) view, chipLayout, deleteIcon, chipText);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id i into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
