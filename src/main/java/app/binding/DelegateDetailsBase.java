package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.DelegateListViewModel;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Exposes the delegate list screen's views; a subclass assigns them and supplies setViewModel.
 */
public abstract class DelegateDetailsBase extends ViewDataBinding {
  /**
   * Set in the static block rather than inline, so it is not a compile-time constant and is not
   * inlined into callers.
   */
  public static final int NONE;

  public DelegateListViewModel viewModel;

  public final AppCompatButton addDelegateButton;

  public final LinearLayout progressBarLayout;

  public final Toolbar toolbar;

  public final LinearLayout delegateViewLayout;

  public final LinearLayout deleteDelegateLayout;

  public final RobotoRegularTextView durationValue;

  public final LinearLayout editDelegateLayout;

  public final LinearLayout emptyDelegateView;

  public final ImageView placeHolderImage;

  public final ProgressBar progressBar;

  public final RobotoRegularTextView userEmail;

  public final RobotoRegularTextView userName;

  static {
    NONE = 0;
  }

  public DelegateDetailsBase(View root, ImageView placeHolderImage, LinearLayout progressBarLayout,
      LinearLayout delegateViewLayout, LinearLayout deleteDelegateLayout, LinearLayout editDelegateLayout,
      LinearLayout emptyDelegateView, ProgressBar progressBar, AppCompatButton addDelegateButton,
      Toolbar toolbar, DataBindingComponent bindingComponent, RobotoRegularTextView durationValue,
      RobotoRegularTextView userEmail, RobotoRegularTextView userName) {
    // The constructor passes 0 to the holder base, the same value as NONE.
    super(bindingComponent, root, 0);
    this.addDelegateButton = addDelegateButton;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
    this.delegateViewLayout = delegateViewLayout;
    this.deleteDelegateLayout = deleteDelegateLayout;
    this.durationValue = durationValue;
    this.editDelegateLayout = editDelegateLayout;
    this.emptyDelegateView = emptyDelegateView;
    this.placeHolderImage = placeHolderImage;
    this.progressBar = progressBar;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  /**
   * The subclass decides whether setting the model also schedules any view refresh.
   */
  public abstract void setViewModel(DelegateListViewModel viewModel);
}
