/*
 * Inflates the chip layout without attaching it to the parent and binds its delete icon and value
 * text. The root LinearLayout fills both rootLayout and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

public final class ChipsItemBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ImageView deleteIcon;
    public final RobotoRegularTextView valueText;

    public ChipsItemBinding(
            LinearLayout rootView,
            LinearLayout contentLayout,
            ImageView deleteIcon,
            RobotoRegularTextView valueText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.deleteIcon = deleteIcon;
        this.valueText = valueText;
    }

    public static ChipsItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent) {
        // parent supplies layout params only. false leaves the view unattached, and the caller
        // must add it.
        View view = inflater.inflate(
                R.layout.cf_chips_layout,
                parent,
                false);
        LinearLayout layout = (LinearLayout) view;
        int id;
        id = R.id.delete_entry;
        // The lookups pass the R.id constants directly, but id is kept in step with them. The
        // error therefore names delete_entry when the icon is absent and value when the text is
        // absent.
        ImageView delete = (ImageView) ViewFinder.findChildViewById(view, R.id.delete_entry);
        if (delete != null) {
            id = R.id.value;
            RobotoRegularTextView value = (RobotoRegularTextView) ViewFinder.findChildViewById(view, R.id.value);
            if (value != null) {
                return new ChipsItemBinding(
                        layout,
                        layout,
                        delete,
                        value
                );
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
