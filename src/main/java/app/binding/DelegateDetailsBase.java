/*
 * Abstract data-binding base for the delegate details screen. It holds the toolbar, the progress
 * views, the empty state, the delegate photo, name, email and date views, and a
 * DelegateListViewModel slot. bind() uses the default binding component and the out-of-office
 * approver details layout to get the generated binding. DelegateDetailsBinding builds that binding
 * from its indexed views array and implements setViewModel.
 */
package app.binding;

import com.zoho.expense.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.DelegateListViewModel;

import views.textViewUtils.RobotoRegularTextView;

public abstract class DelegateDetailsBase extends ViewDataBinding {
  /**
   * A constant zero, assigned in the static block.
   */
  public static final int NONE;

  public DelegateListViewModel viewModel;

  public final AppCompatButton addDelegateButton;

  public final LinearLayout progressLayout;

  public final Toolbar delegateDetailsToolbar;

  public final LinearLayout delegateDetailsLayout;

  public final LinearLayout removeDelegateButton;

  public final RobotoRegularTextView delegateDateRange;

  public final LinearLayout editDelegateButton;

  public final LinearLayout emptyLayout;

  public final ImageView delegatePhoto;

  public final ProgressBar progressBar;

  public final RobotoRegularTextView delegateEmail;

  public final RobotoRegularTextView delegateName;

  static {
    NONE = 0;
  }

  /**
   * Parameter names differ from the field names. placeHolderImage becomes delegatePhoto,
   * deleteDelegateLayout becomes removeDelegateButton, and durationValue becomes
   * delegateDateRange. Callers must therefore pass views in this exact parameter order, not in
   * field order.
   */
  public DelegateDetailsBase(View root, ImageView placeHolderImage, LinearLayout progressBarLayout,
      LinearLayout delegateViewLayout, LinearLayout deleteDelegateLayout, LinearLayout editDelegateLayout,
      LinearLayout emptyDelegateView, ProgressBar progressBar, AppCompatButton addDelegateButton,
      Toolbar toolbar, DataBindingComponent bindingComponent, RobotoRegularTextView durationValue,
      RobotoRegularTextView userEmail, RobotoRegularTextView userName) {
    // Passes 0 as the number of observable fields the base ViewDataBinding tracks, so no
    // field-change listeners are registered.
    super(bindingComponent, root, 0);
    this.addDelegateButton = addDelegateButton;
    this.progressLayout = progressBarLayout;
    this.delegateDetailsToolbar = toolbar;
    this.delegateDetailsLayout = delegateViewLayout;
    this.removeDelegateButton = deleteDelegateLayout;
    this.delegateDateRange = durationValue;
    this.editDelegateButton = editDelegateLayout;
    this.emptyLayout = emptyDelegateView;
    this.delegatePhoto = placeHolderImage;
    this.progressBar = progressBar;
    this.delegateEmail = userEmail;
    this.delegateName = userName;
  }

  public static DelegateDetailsBase bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // ViewDataBinding.bind checks the view against the given layout and returns the binding
    // generated for it. The cast assumes that binding extends this class.
    return (DelegateDetailsBase) bind(component, view, R.layout.out_of_office_approver_details);
  }

  /**
   * DelegateDetailsBinding implements this by storing the model only; nothing in that class reads
   * the model.
   */
  public abstract void setViewModel(DelegateListViewModel viewModel);
}
