/*
 * Abstract data-binding base for a screen with a toolbar, a progress bar, status, header and empty
 * texts, list, footer, container and action layouts, and an embedded AutocompleteInputBinding.
 * Subclasses must implement setViewModel for a DelegateDetailViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import views.textViewUtils.RobotoRegularTextView;

import app.ui.binding.AutocompleteInputBinding;

import app.ui.DelegateDetailViewModel;

public abstract class ScreenBase extends ViewDataBinding {
  public static final int NONE;

  public final LinearLayout container;

  public final LinearLayout footer;

  public final TextView statusText;

  public final RobotoRegularTextView headerText;

  public final LinearLayout listLayout;

  public final RobotoRegularTextView emptyText;

  /**
   * Holds the nested binding passed to the constructor as autocomplete, so its views are reached
   * through this object, not through the screen's own fields.
   */
  public final AutocompleteInputBinding helper;

  public final LinearLayout actionLayout;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  /**
   * Not assigned anywhere in this class; it stays null unless some code outside it stores a model
   * here.
   */
  public DelegateDetailViewModel viewModel;

  static {
    NONE = 0;
  }

  /**
   * The parameter order differs from the field order. Subclasses must match this signature, for
   * example passing emptyText third and the autocomplete binding last.
   */
  public ScreenBase(DataBindingComponent bindingComponent,
      View root, LinearLayout container, RobotoRegularTextView emptyText, LinearLayout footer,
      Toolbar toolbar, ProgressBar progressBar, TextView statusText,
      RobotoRegularTextView headerText, LinearLayout listLayout, LinearLayout actionLayout,
      AutocompleteInputBinding autocomplete) {
    // Registers zero observable fields with the base binding, so no field-change callbacks are
    // expected.
    super(bindingComponent, root, 0);
    this.container = container;
    this.footer = footer;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.emptyText = emptyText;
    this.listLayout = listLayout;
    this.actionLayout = actionLayout;
    this.helper = autocomplete;
    this.headerText = headerText;
  }

  public abstract void setViewModel(DelegateDetailViewModel viewModel);
}
