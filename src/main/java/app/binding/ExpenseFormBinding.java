/*
 * Gathers the views of a long form, entry by entry, for data binding, together with a
 * TravelDetailsViewModel slot. Each form entry is held as a container plus the input, value or
 * label views inside it, named by a shared prefix. Three further fields are nested bindings of
 * included layouts. Only the constructor fills the fields, passing zero observed local fields to
 * ViewDataBinding. There is no bind or inflate here, so a concrete subclass must supply the views
 * and implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.textViewUtils.RobotoRegularTextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import traveldetails.view.TravelDetailsViewModel;

public abstract class ExpenseFormBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  /**
   * Arguments are assigned in the order these fields are declared, so a new view needs a parameter
   * and an assignment at the matching position. Swapping two arguments of the same type still
   * compiles but binds the wrong view, and many parameters share a type.
   */
  public final AppCompatEditText nameInput;

  public final LinearLayout nameContainer;

  public final AppCompatEditText descriptionInput;

  public final LinearLayout descriptionContainer;

  /**
   * Typed as a plain View, so only View methods such as visibility apply without a cast.
   */
  public final View dividerView;

  public final LinearLayout amountContainer;

  public final TextView amountLabel;

  public final RelativeLayout dateContainer;

  /**
   * Written with the imported class name, while the similar fields below spell out
   * views.textViewUtils; both name the same type.
   */
  public final RobotoRegularTextView dateValue;

  /** The traveler profile's name for the date label (its date of birth, slot dob). */
  public final TextView dateOfBirth;

  public final TextView dateLabel;

  public final LinearLayout taxContainer;

  public final AppCompatEditText taxInput;

  public final views.textViewUtils.RobotoRegularTextView taxValue;

  public final LinearLayout categoryContainer;

  public final AppCompatEditText categoryInput;

  public final TextView categoryLabel;

  public final views.textViewUtils.RobotoRegularTextView categoryValue;

  public final RelativeLayout vendorContainer;

  /**
   * The only CheckBox among these fields.
   */
  public final CheckBox billableCheckBox;

  public final LinearLayout billableContainer;

  public final views.textViewUtils.RobotoRegularTextView billableValue;

  public final LinearLayout notesContainer;

  public final views.textViewUtils.RobotoRegularTextView notesValue;

  public final AppCompatEditText notesInput;

  public final LinearLayout projectContainer;

  public final AppCompatEditText projectInput;

  public final LinearLayout currencyContainer;

  public final AppCompatEditText currencyInput;

  public final views.textViewUtils.RobotoRegularTextView currencyValue;

  public final LinearLayout exchangeContainer;

  public final AppCompatEditText exchangeInput;

  /**
   * This and the next field are containers with no input or value field of their own; their
   * children are not reachable through this binding.
   */
  public final LinearLayout tagsContainer;

  public final LinearLayout attachmentContainer;

  public final LinearLayout reportContainer;

  public final AppCompatEditText reportInput;

  public final views.textViewUtils.RobotoRegularTextView reportValue;

  public final AppCompatEditText merchantInput;

  public final LinearLayout merchantContainer;

  public final TextView merchantLabel;

  public final views.textViewUtils.RobotoRegularTextView merchantValue;

  public final RelativeLayout locationContainer;

  /**
   * A nested binding object rather than a view; the included layout's views are reached through
   * its own fields.
   */
  public final PermissionDialogBinding headerBinding;

  /**
   * One of two ProgressBar fields. loadingBar and progressBar arrive as separate arguments, so
   * showing one does not affect the other unless both were given the same view.
   */
  public final ProgressBar loadingBar;

  public final AppCompatEditText locationInput;

  public final LinearLayout locationSection;

  public final views.textViewUtils.RobotoRegularTextView locationValue;

  /**
   * Kept apart from the root passed to ViewDataBinding; nothing here checks that the two are the
   * same view.
   */
  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  /**
   * Another nested binding, of the same type BaseActivityBinding keeps as bottomSheetLayout.
   */
  public final SelectionBottomSheetBinding footerBinding;

  public final TextView subtitleView;

  public final RelativeLayout progressContainer;

  public final ProgressBar progressBar;

  public final LinearLayout buttonContainer;

  public final AppCompatEditText buttonInput;

  /**
   * A BannerBinding with no link to the Toolbar field below; the two come from separate arguments.
   */
  public final BannerBinding toolbarBinding;

  public final AppCompatEditText searchInput;

  public final LinearLayout searchContainer;

  public final Toolbar toolbar;

  public final AppCompatEditText extraInput;

  public final LinearLayout extraContainer;

  public final views.textViewUtils.RobotoRegularTextView extraValue;

  /**
   * Writing this public field directly runs no code, so it schedules no rebind; setViewModel is
   * the entry a concrete binding implements.
   */
  public TravelDetailsViewModel viewModel;

  public ExpenseFormBinding(DataBindingComponent bindingComponent, View root,
      AppCompatEditText nameInput, LinearLayout nameContainer, AppCompatEditText descriptionInput,
      LinearLayout descriptionContainer, View dividerView, LinearLayout amountContainer,
      TextView amountLabel, RelativeLayout dateContainer, RobotoRegularTextView dateValue,
      TextView dateLabel, LinearLayout taxContainer, AppCompatEditText taxInput,
      views.textViewUtils.RobotoRegularTextView taxValue, LinearLayout categoryContainer,
      AppCompatEditText categoryInput, TextView categoryLabel,
      views.textViewUtils.RobotoRegularTextView categoryValue,
      RelativeLayout vendorContainer, CheckBox billableCheckBox, LinearLayout billableContainer,
      views.textViewUtils.RobotoRegularTextView billableValue, LinearLayout notesContainer,
      views.textViewUtils.RobotoRegularTextView notesValue, AppCompatEditText notesInput,
      LinearLayout projectContainer,
      AppCompatEditText projectInput, LinearLayout currencyContainer,
      AppCompatEditText currencyInput, views.textViewUtils.RobotoRegularTextView currencyValue,
      LinearLayout exchangeContainer, AppCompatEditText exchangeInput, LinearLayout tagsContainer,
      LinearLayout attachmentContainer, LinearLayout reportContainer, AppCompatEditText reportInput,
      views.textViewUtils.RobotoRegularTextView reportValue, AppCompatEditText merchantInput,
      LinearLayout merchantContainer, TextView merchantLabel,
      views.textViewUtils.RobotoRegularTextView merchantValue,
      RelativeLayout locationContainer, PermissionDialogBinding headerBinding,
      ProgressBar loadingBar, AppCompatEditText locationInput, LinearLayout locationSection,
      views.textViewUtils.RobotoRegularTextView locationValue, ConstraintLayout rootLayout,
      TextView titleView,
      SelectionBottomSheetBinding footerBinding, TextView subtitleView,
      RelativeLayout progressContainer, ProgressBar progressBar, LinearLayout buttonContainer,
      AppCompatEditText buttonInput, BannerBinding toolbarBinding, AppCompatEditText searchInput,
      LinearLayout searchContainer, Toolbar toolbar, AppCompatEditText extraInput,
      LinearLayout extraContainer, views.textViewUtils.RobotoRegularTextView extraValue) {
    // Zero tells ViewDataBinding that this binding observes no local fields.
    super(bindingComponent, root, 0);
    this.nameInput = nameInput;
    this.nameContainer = nameContainer;
    this.descriptionInput = descriptionInput;
    this.descriptionContainer = descriptionContainer;
    this.dividerView = dividerView;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.dateContainer = dateContainer;
    this.dateValue = dateValue;
    // Both fields take the dateLabel argument, so dateOfBirth and dateLabel are one view under two
    // names. Setting text or visibility through either shows on the same view, and changing only
    // one of these assignments would split them.
    this.dateOfBirth = dateLabel;
    this.dateLabel = dateLabel;
    this.taxContainer = taxContainer;
    this.taxInput = taxInput;
    this.taxValue = taxValue;
    this.categoryContainer = categoryContainer;
    this.categoryInput = categoryInput;
    this.categoryLabel = categoryLabel;
    this.categoryValue = categoryValue;
    this.vendorContainer = vendorContainer;
    this.billableCheckBox = billableCheckBox;
    this.billableContainer = billableContainer;
    this.billableValue = billableValue;
    this.notesContainer = notesContainer;
    this.notesValue = notesValue;
    this.notesInput = notesInput;
    this.projectContainer = projectContainer;
    this.projectInput = projectInput;
    this.currencyContainer = currencyContainer;
    this.currencyInput = currencyInput;
    this.currencyValue = currencyValue;
    this.exchangeContainer = exchangeContainer;
    this.exchangeInput = exchangeInput;
    this.tagsContainer = tagsContainer;
    this.attachmentContainer = attachmentContainer;
    this.reportContainer = reportContainer;
    this.reportInput = reportInput;
    this.reportValue = reportValue;
    this.merchantInput = merchantInput;
    this.merchantContainer = merchantContainer;
    this.merchantLabel = merchantLabel;
    this.merchantValue = merchantValue;
    this.locationContainer = locationContainer;
    this.headerBinding = headerBinding;
    this.loadingBar = loadingBar;
    this.locationInput = locationInput;
    this.locationSection = locationSection;
    this.locationValue = locationValue;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.footerBinding = footerBinding;
    this.subtitleView = subtitleView;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.buttonContainer = buttonContainer;
    this.buttonInput = buttonInput;
    this.toolbarBinding = toolbarBinding;
    this.searchInput = searchInput;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.extraInput = extraInput;
    this.extraContainer = extraContainer;
    this.extraValue = extraValue;
  }

  public abstract void setViewModel(TravelDetailsViewModel viewModel);
}
