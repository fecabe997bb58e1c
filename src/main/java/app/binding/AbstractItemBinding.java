/*
 * Holds an item row's icon, label and container views on top of ViewDataBinding, so subclasses get
 * typed view references while the base class runs the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import views.textViewUtils.RobotoRegularTextView;

public abstract class AbstractItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passed to the base constructor as the number of observable local fields; zero means this
     * binding tracks no field changes.
     */
    public static final int localFieldCount = 0;
    public final ImageView icon;
    public final RobotoRegularTextView label;
    public final LinearLayout container;

    public AbstractItemBinding(
            final androidx.databinding.DataBindingComponent bindings,
            final View parent,
            final ImageView icon,
            final RobotoRegularTextView label,
            final LinearLayout container
    ) {
        super(bindings, parent, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }
}
