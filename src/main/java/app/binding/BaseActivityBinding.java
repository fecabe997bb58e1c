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

/**
 * Base binding for the approver details screen. Concrete subclasses implement setViewModel and
 * bind the layout's views to the model.
 */
public abstract class BaseActivityBinding extends ViewDataBinding {
  /**
   * Set in a static block rather than as a compile-time constant, so callers read it at run time
   * instead of inlining it.
   */
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  public final TextView headerTitle;

  public final RelativeLayout headerContainer;

  public final TextView subtitleView;

  public final View overlayView;

  /**
   * Nested bindings for included layouts. They are held whole so their own views are reached
   * through them.
   */
  public final SelectionBottomSheetBinding footerBinding;

  public final LinearLayout contentContainer;

  public final Toolbar toolbar;

  public final TextView emptyLabel;

  public final LinearLayout footerContainer;

  public final LinearLayout progressContainer;

  public final ProgressBar progressBar;

  public final LinearLayout bottomContainer;

  public final AutocompleteInputBinding autocompleteBinding;

  /**
   * Mutable and not final. It stays null until a subclass's setViewModel assigns it.
   */
  public ApproverDetailsViewModel viewModel;

  public BaseActivityBinding(DataBindingComponent bindingComponent, View root,
      TextView headerTitle, RelativeLayout headerContainer, TextView subtitleView, View view,
      SelectionBottomSheetBinding footerBinding, LinearLayout contentContainer, Toolbar toolbar,
      TextView emptyLabel, LinearLayout footerContainer, LinearLayout progressContainer,
      ProgressBar progressBar, LinearLayout bottomContainer,
      AutocompleteInputBinding autocompleteBinding) {
    // Zero is passed to the base as the third argument, as in the other bindings here.
    super(bindingComponent, root, 0);
    this.headerTitle = headerTitle;
    this.headerContainer = headerContainer;
    this.subtitleView = subtitleView;
    // The parameter named view is stored as overlayView.
    this.overlayView = view;
    this.footerBinding = footerBinding;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.emptyLabel = emptyLabel;
    this.footerContainer = footerContainer;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.bottomContainer = bottomContainer;
    this.autocompleteBinding = autocompleteBinding;
  }

  /**
   * Implementations decide how binding refreshes after the model changes.
   */
  public abstract void setViewModel(ApproverDetailsViewModel viewModel);
}
