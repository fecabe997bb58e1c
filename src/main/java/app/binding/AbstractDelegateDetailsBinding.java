/*
 * Declares the data-binding type for the delegate_list_details layout. It holds that layout's
 * views as final fields, plus a slot for the model, and offers getters that return the same views
 * under delegate-card names. The static bind attaches an already inflated view through the
 * library's default component. A concrete subclass such as DelegateDetailsBinding2 supplies the
 * views from its bindings array and implements setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.ui.DelegatesViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public abstract class AbstractDelegateDetailsBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final RobotoRegularTextView emptyText;
    public final LinearLayout delegateLayout;
    public final LinearLayout emptyLayout;
    public final LinearLayout deleteLayout;
    public final LinearLayout editLayout;
    public final ImageView placeholderIcon;
    public final ProgressBar progressBar;
    public final RobotoRegularTextView labelText;
    public final RobotoRegularTextView valueText;
    /**
     * Set through setItem; nothing in this class reads it back.
     */
    public DelegatesViewModel viewModel;
    /**
     * Passed to the ViewDataBinding constructor as the count of observed local fields, so this
     * binding tracks no observables.
     */
    public static final int noneValue = 0;

    /**
     * Binds a view already inflated from delegate_list_details using the default
     * DataBindingComponent. The cast assumes the library returns a binding of this type for that
     * layout.
     */
    public static AbstractDelegateDetailsBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (AbstractDelegateDetailsBinding) bind(component, view, R.layout.delegate_list_details);
    }

    /**
     * The subclass implements this to store the model. It is the only way to set the model,
     * because the subclass's setVariable accepts no variable.
     */
    public abstract void setItem(DelegatesViewModel viewModel);

    /**
     * The delegate card's views under the names the delegate callback uses: the user's name
     * (user_name) and email (user_email), the photo, the access type (delegate_label_value), the
     * edit, options (delete) and add buttons.
     */
    public RobotoRegularTextView getDelegateName() {
        // valueText is filled from bindings[11], which DelegateDetailsBinding2 maps to
        // R.id.user_name.
        return valueText;
    }

    public RobotoRegularTextView getDelegateEmail() {
        // labelText comes from bindings[12], the slot for R.id.user_email.
        return labelText;
    }

    public ImageView getDelegatePhoto() {
        // placeholderIcon comes from bindings[9], the place_holder slot. The user_photo view at
        // slot 10 is not kept.
        return placeholderIcon;
    }

    public RobotoRegularTextView getAccessType() {
        // emptyText comes from bindings[14], the delegate_label_value slot.
        return emptyText;
    }

    public LinearLayout getEditDelegateButton() {
        // editLayout comes from bindings[17], the slot for R.id.edit.
        return editLayout;
    }

    public LinearLayout getOptionsButton() {
        // deleteLayout comes from bindings[16], the slot for R.id.delete.
        return deleteLayout;
    }

    public AppCompatButton getAddDelegateButton() {
        // actionButton comes from bindings[6], the slot for R.id.add_delegate.
        return actionButton;
    }

    /**
     * Parameters are positional and several share a type. A swapped pair of LinearLayout or
     * RobotoRegularTextView arguments still compiles and wires the wrong view to a field.
     */
    public AbstractDelegateDetailsBinding(View rootView, ImageView placeholderIcon, LinearLayout contentLayout, LinearLayout delegateLayout, LinearLayout deleteLayout, LinearLayout editLayout, LinearLayout emptyLayout, ProgressBar progressBar, AppCompatButton actionButton, Toolbar toolbar, DataBindingComponent bindingComponent, RobotoRegularTextView emptyText, RobotoRegularTextView labelText, RobotoRegularTextView valueText) {
        super(bindingComponent, rootView, noneValue);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.delegateLayout = delegateLayout;
        this.emptyLayout = emptyLayout;
        this.deleteLayout = deleteLayout;
        this.editLayout = editLayout;
        this.placeholderIcon = placeholderIcon;
        this.progressBar = progressBar;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
