/*
 * Holds typed references to the views of the add_delegate layout, plus a slot for an
 * ApproverDetailsViewModel, on top of the data-binding library's ViewDataBinding. The static
 * bind(View) passes a root view and that layout id to the library with its default component, then
 * casts the result. The concrete subclass behind that result is what fills these fields and
 * implements setViewModel. Two of the fields are nested bindings of other layouts rather than
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.ApproverDetailsViewModel;
import app.ui.binding.AutocompleteInputBinding;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.zoho.expense.R;

public abstract class BaseActivityBinding extends ViewDataBinding {
  /**
   * Zero, the same count of observed local fields that the constructor hands to ViewDataBinding.
   */
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public final TextView accessTypeValue;

  public final RelativeLayout accessTypeLayout;

  public final TextView saveButton;

  public final View overlay;

  /**
   * A nested binding object, not a view; the included bottom sheet's views are reached through its
   * own fields.
   */
  public final SelectionBottomSheetBinding bottomSheetLayout;

  public final LinearLayout contentContainer;

  public final Toolbar delegateToolbar;

  public final TextView endDate;

  public final LinearLayout footerContainer;

  public final LinearLayout permissionsLayout;

  public final ProgressBar progressBar;

  public final LinearLayout bottomContainer;

  public final AutocompleteInputBinding userAutocompleteLayout;

  public ApproverDetailsViewModel viewModel;

  public BaseActivityBinding(DataBindingComponent bindingComponent, View root,
      TextView accessTypeValue, RelativeLayout accessTypeLayout, TextView saveButton, View view,
      SelectionBottomSheetBinding bottomSheetLayout, LinearLayout contentContainer, Toolbar toolbar,
      TextView endDate, LinearLayout footerContainer, LinearLayout permissionsLayout,
      ProgressBar progressBar, LinearLayout bottomContainer,
      AutocompleteInputBinding userAutocompleteLayout) {
    super(bindingComponent, root, 0);
    this.accessTypeValue = accessTypeValue;
    this.accessTypeLayout = accessTypeLayout;
    this.saveButton = saveButton;
    // The parameter named view is stored as overlay.
    this.overlay = view;
    this.bottomSheetLayout = bottomSheetLayout;
    this.contentContainer = contentContainer;
    this.delegateToolbar = toolbar;
    this.endDate = endDate;
    this.footerContainer = footerContainer;
    this.permissionsLayout = permissionsLayout;
    this.progressBar = progressBar;
    this.bottomContainer = bottomContainer;
    this.userAutocompleteLayout = userAutocompleteLayout;
  }

  /**
   * The cast assumes the view is the root of an add_delegate layout, since the library picks the
   * binding by that layout id.
   */
  public static BaseActivityBinding bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (BaseActivityBinding) bind(component, view, R.layout.add_delegate);
  }

  public abstract void setViewModel(ApproverDetailsViewModel viewModel);
}
