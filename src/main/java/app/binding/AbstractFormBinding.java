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

import app.travel.settings.TravelDocumentViewModel;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Base binding for the travel document form; holds one final reference per view, and a subclass
 * fills them from a single inflated layout.
 */
public abstract class AbstractFormBinding extends m6.k_2 {
  /**
   * Constant set to zero in the static block below.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Plain field assigned in the subclass's bindViewModel; stays null until that is called.
   */
  public TravelDocumentViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Argument order must match the field assignments exactly; several parameters share a type, so a
   * swapped argument still compiles and silently binds the wrong view.
   */
  public AbstractFormBinding(
    m6.d_2 _bindingComponent,
    View _root,
    RobotoRegularTextView headerTitle,
    RobotoMediumTextView headerSubtitle,
    LinearLayout contentLayout,
    ImageView leftIcon,
    ImageView rightIcon,
    AttachmentBinding attachmentItem,
    ProgressBar progressBar,
    ProgressBar secondProgressBar,
    LinearLayout sectionLayout,
    TextView titleText,
    View divider,
    TextView subtitleText,
    RelativeLayout valueContainer,
    RobotoRegularTextView valueText,
    LinearLayout rowLayout,
    LinearLayout valueLayout,
    AppCompatEditText editText,
    RobotoRegularTextView labelText,
    LinearLayout fieldLayout,
    TextView hintText,
    RobotoRegularTextView captionText,
    LinearLayout actionLayout,
    TextView statusText,
    RobotoRegularTextView statusLabel,
    LinearLayout footerLayout,
    LinearLayout bodyLayout,
    ProgressBar loadingBar,
    SelectionBottomSheetBinding bottomSheet,
    ImageView closeIcon,
    Toolbar toolbar,
    LinearLayout buttonLayout,
    TextView counterText,
    RelativeLayout emptyLayout,
    LinearLayout extraLayout,
    CheckBox checkBox,
    LinearLayout consentLayout,
    TextView consentText,
    RobotoRegularTextView errorText,
    LinearLayout optionLayout
  ) {
    // The third argument is zero here, unlike the fab binding, which passes one.
    super( _bindingComponent, _root, 0 );
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    // Included-layout binding; it is null when the subclass found no view for it.
    this.attachmentItem = attachmentItem;
    this.progressBar = progressBar;
    this.secondProgressBar = secondProgressBar;
    this.sectionLayout = sectionLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.valueContainer = valueContainer;
    this.valueText = valueText;
    this.rowLayout = rowLayout;
    this.valueLayout = valueLayout;
    this.editText = editText;
    this.labelText = labelText;
    this.fieldLayout = fieldLayout;
    this.hintText = hintText;
    this.captionText = captionText;
    this.actionLayout = actionLayout;
    this.statusText = statusText;
    this.statusLabel = statusLabel;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.loadingBar = loadingBar;
    // Included bottom-sheet binding; it may be null for the same reason.
    this.bottomSheet = bottomSheet;
    this.closeIcon = closeIcon;
    this.toolbar = toolbar;
    this.buttonLayout = buttonLayout;
    this.counterText = counterText;
    this.emptyLayout = emptyLayout;
    this.extraLayout = extraLayout;
    this.checkBox = checkBox;
    this.consentLayout = consentLayout;
    this.consentText = consentText;
    this.errorText = errorText;
    this.optionLayout = optionLayout;
  }

  public final RobotoRegularTextView headerTitle;

  public final RobotoMediumTextView headerSubtitle;

  public final LinearLayout contentLayout;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final AttachmentBinding attachmentItem;

  public final ProgressBar progressBar;

  public final ProgressBar secondProgressBar;

  public final LinearLayout sectionLayout;

  public final TextView titleText;

  public final View divider;

  public final TextView subtitleText;

  public final RelativeLayout valueContainer;

  public final RobotoRegularTextView valueText;

  public final LinearLayout rowLayout;

  public final LinearLayout valueLayout;

  public final AppCompatEditText editText;

  public final RobotoRegularTextView labelText;

  public final LinearLayout fieldLayout;

  public final TextView hintText;

  public final RobotoRegularTextView captionText;

  public final LinearLayout actionLayout;

  public final TextView statusText;

  public final RobotoRegularTextView statusLabel;

  public final LinearLayout footerLayout;

  public final LinearLayout bodyLayout;

  public final ProgressBar loadingBar;

  public final SelectionBottomSheetBinding bottomSheet;

  public final ImageView closeIcon;

  public final Toolbar toolbar;

  public final LinearLayout buttonLayout;

  public final TextView counterText;

  public final RelativeLayout emptyLayout;

  public final LinearLayout extraLayout;

  public final CheckBox checkBox;

  public final LinearLayout consentLayout;

  public final TextView consentText;

  public final RobotoRegularTextView errorText;

  public final LinearLayout optionLayout;

  /**
   * Implementations store the model on the viewModel field.
   */
  public abstract void bindViewModel(TravelDocumentViewModel viewModel);
}
