/*
 * A data binding base for the personal details layout, with a toolbar, a loading layout holding a
 * progress bar, and a Compose content area. The static bind resolves the layout's generated
 * binding through DataBindingUtil. Subclasses receive the views through the constructor and keep
 * the current view model in the shared viewModel field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.expense.R;

import ui.personaldetails.PersonalDetailsViewModel;

/**
 * Data-binding base for a screen with a toolbar, a progress bar and a Compose content area
 * (layout personal_details).
 */
public abstract class ToolbarComposeBinding extends ViewDataBinding {

    /**
     * Zero observable fields, matching the 0 passed to the ViewDataBinding constructor.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public final ComposeView composeView;

    public final LinearLayout loadingLayout;

    /**
     * Public and not final, so setViewModel in the subclass can replace it at any time. It stays
     * null until a subclass stores a model.
     */
    public PersonalDetailsViewModel viewModel;

    public final ProgressBar progressBar;

    public final Toolbar personalDetailsToolbar;

    public ToolbarComposeBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView, LinearLayout linearLayout, Toolbar toolbar, ProgressBar progressBar) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so no field-change
        // listeners are registered.
        super(bindingComponent, root, 0);
        this.composeView = composeView;
        this.loadingLayout = linearLayout;
        this.personalDetailsToolbar = toolbar;
        this.progressBar = progressBar;
    }

    public static ToolbarComposeBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // DataBindingUtil.bind looks up the binding generated for the personal_details layout. The
        // cast assumes that binding is a subclass of this type, and a view inflated from another
        // layout makes the cast fail.
        return (ToolbarComposeBinding) bind(component, view, R.layout.personal_details);
    }

    /**
     * Subclasses store the state in viewModel.
     */
    public abstract void setViewModel(PersonalDetailsViewModel viewState);
}
