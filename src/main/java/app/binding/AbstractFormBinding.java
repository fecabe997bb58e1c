/*
 * Abstract data binding for a travel document form. It holds the toolbar, the type, country,
 * number, issued, valid and expiry rows with their labels, a consent checkbox, an attachment area
 * with two preview images and spinners, a country selection sheet and loading views. The
 * constructor only copies the 39 views it receives into final fields, in parameter order. bind
 * creates the concrete TravelDocumentFormBinding, whose constructor finds those views under the
 * root and passes them up. That subclass's bindViewModel stores the TravelDocumentViewModel in
 * viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.travel.settings.TravelDocumentViewModel;
import com.zoho.expense.R;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public abstract class AbstractFormBinding extends ViewDataBinding {
  /**
   * Constant 0, assigned in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public TravelDocumentViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractFormBinding(
    DataBindingComponent _bindingComponent,
    View _root,
    RobotoRegularTextView uploadButton,
    RobotoMediumTextView attachmentCount,
    LinearLayout uploadLayout,
    ImageView attachmentImage,
    ImageView attachmentImage2,
    AttachmentBinding attachmentLayout,
    ProgressBar attachmentProgress,
    ProgressBar attachmentProgress2,
    LinearLayout attachmentPreviewLayout,
    TextView attachmentButton,
    View bottomSheetOverlay,
    TextView countryText,
    RelativeLayout countryLayout,
    RobotoRegularTextView countryLabel,
    LinearLayout countryFieldLayout,
    LinearLayout progressBar,
    AppCompatEditText documentNumber,
    RobotoRegularTextView documentNumberLabel,
    LinearLayout documentNumberLayout,
    TextView expiryDate,
    RobotoRegularTextView expiryDateLabel,
    LinearLayout expiryDateLayout,
    TextView issuedDate,
    RobotoRegularTextView issuedDateLabel,
    LinearLayout issuedDateLayout,
    LinearLayout bodyLayout,
    ProgressBar loadingProgress,
    SelectionBottomSheetBinding countryBottomSheet,
    ImageView addMoreButton,
    Toolbar travelToolbar,
    LinearLayout traveldocAttachmentView,
    TextView typeText,
    RelativeLayout typeLayout,
    LinearLayout extraLayout,
    CheckBox consentAcceptedView,
    LinearLayout consentView,
    TextView validDate,
    RobotoRegularTextView validDateLabel,
    LinearLayout validDateLayout
  ) {
    // Zero observable local fields are tracked, which matches the subclass's onFieldChange, which
    // always returns false.
    super( _bindingComponent, _root, 0 );
    this.uploadButton = uploadButton;
    this.attachmentCount = attachmentCount;
    this.uploadLayout = uploadLayout;
    this.attachmentImage = attachmentImage;
    this.attachmentImage2 = attachmentImage2;
    this.attachmentLayout = attachmentLayout;
    this.attachmentProgress = attachmentProgress;
    this.attachmentProgress2 = attachmentProgress2;
    this.attachmentPreviewLayout = attachmentPreviewLayout;
    this.attachmentButton = attachmentButton;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.countryText = countryText;
    this.countryLayout = countryLayout;
    this.countryLabel = countryLabel;
    this.countryFieldLayout = countryFieldLayout;
    this.progressBar = progressBar;
    this.documentNumber = documentNumber;
    this.documentNumberLabel = documentNumberLabel;
    this.documentNumberLayout = documentNumberLayout;
    this.expiryDate = expiryDate;
    this.expiryDateLabel = expiryDateLabel;
    this.expiryDateLayout = expiryDateLayout;
    this.issuedDate = issuedDate;
    this.issuedDateLabel = issuedDateLabel;
    this.issuedDateLayout = issuedDateLayout;
    this.bodyLayout = bodyLayout;
    this.loadingProgress = loadingProgress;
    this.countryBottomSheet = countryBottomSheet;
    this.addMoreButton = addMoreButton;
    this.travelToolbar = travelToolbar;
    this.traveldocAttachmentView = traveldocAttachmentView;
    this.typeText = typeText;
    this.typeLayout = typeLayout;
    this.extraLayout = extraLayout;
    this.consentAcceptedView = consentAcceptedView;
    this.consentView = consentView;
    this.validDate = validDate;
    this.validDateLabel = validDateLabel;
    this.validDateLayout = validDateLayout;
  }

  public final RobotoRegularTextView uploadButton;

  public final RobotoMediumTextView attachmentCount;

  public final LinearLayout uploadLayout;

  public final ImageView attachmentImage;

  public final ImageView attachmentImage2;

  /**
   * A nested binding for the included attachment layout; the subclass passes null when that view
   * is absent.
   */
  public final AttachmentBinding attachmentLayout;

  public final ProgressBar attachmentProgress;

  public final ProgressBar attachmentProgress2;

  public final LinearLayout attachmentPreviewLayout;

  public final TextView attachmentButton;

  public final View bottomSheetOverlay;

  public final TextView countryText;

  public final RelativeLayout countryLayout;

  public final RobotoRegularTextView countryLabel;

  public final LinearLayout countryFieldLayout;

  /**
   * This is a LinearLayout, not a ProgressBar. TravelDocumentFormBinding fills it with the
   * create_doc_progressbar view, and the ProgressBar with id progress_bar goes to loadingProgress.
   */
  public final LinearLayout progressBar;

  public final AppCompatEditText documentNumber;

  public final RobotoRegularTextView documentNumberLabel;

  public final LinearLayout documentNumberLayout;

  public final TextView expiryDate;

  public final RobotoRegularTextView expiryDateLabel;

  public final LinearLayout expiryDateLayout;

  public final TextView issuedDate;

  public final RobotoRegularTextView issuedDateLabel;

  public final LinearLayout issuedDateLayout;

  /**
   * TravelDocumentFormBinding fills this with the view whose id is note_layout.
   */
  public final LinearLayout bodyLayout;

  public final ProgressBar loadingProgress;

  /**
   * A nested binding for the country selection sheet; it is null when that view is not found.
   */
  public final SelectionBottomSheetBinding countryBottomSheet;

  public final ImageView addMoreButton;

  public final Toolbar travelToolbar;

  public final LinearLayout traveldocAttachmentView;

  public final TextView typeText;

  public final RelativeLayout typeLayout;

  /**
   * The subclass fills this from a view found by its binding tag rather than an id, and clears
   * that tag afterwards.
   */
  public final LinearLayout extraLayout;

  public final CheckBox consentAcceptedView;

  public final LinearLayout consentView;

  public final TextView validDate;

  public final RobotoRegularTextView validDateLabel;

  public final LinearLayout validDateLayout;

  /** Binds a view inflated from add_travel_documents. */
  public static AbstractFormBinding bind(View view) {
    // Returns whatever component was set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The constructor maps every view under the given view and schedules the first rebind before
    // returning.
    return new TravelDocumentFormBinding(component, view);
  }

  /**
   * TravelDocumentFormBinding implements this by storing the model in viewModel without requesting
   * a rebind.
   */
  public abstract void bindViewModel(TravelDocumentViewModel viewModel);
}
