package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.flexbox.FlexboxLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Holds the item form. The constructor's rootView argument is stored in rootLayout, so the field
 * and parameter names differ.
 */
public final class ItemFormBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoRegularTextView headerLabel;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final RobotoLightTextView hintLabel;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final SelectionBottomSheetBinding noteSection;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final RobotoRegularTextView valueLabel;

  @NonNull
  public final RobotoRegularTextView unitLabel;

  @NonNull
  public final RobotoRegularTextView rateLabel;

  @NonNull
  public final RobotoRegularTextView totalLabel;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final LinearLayout requiredLayout;

  @NonNull
  public final MandatoryTextView requiredLabel;

  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final RobotoRegularTextView quantityLabel;

  @NonNull
  public final LinearLayout vendorLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout projectLayout;

  @NonNull
  public final MandatoryTextView mandatoryLabel;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final LoadingSpinnerBinding reasonSection;

  @NonNull
  public final ScrollView itemScroll;

  @NonNull
  public final TextViewItemBinding accountSection;

  @NonNull
  public final RobotoRegularTextView accountLabel;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextViewItemBinding costCenterSection;

  @NonNull
  public final RobotoRegularTextView costCenterLabel;

  @NonNull
  public final LinearLayout costCenterLayout;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final SwitchCompat taxSwitch;

  @NonNull
  public final FlexboxLayout chipLayout;

  @NonNull
  public final FrameLayout attachmentFrame;

  @NonNull
  public final EditText memoInput;

  @NonNull
  public final LinearLayout memoLayout;

  @NonNull
  public final RobotoLightTextView memoHintLabel;

  @NonNull
  public final RobotoRegularTextView memoLabel;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RobotoRegularTextView summaryLabel;

  @NonNull
  public final RobotoRegularTextView detailLabel;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteInput;

  @NonNull
  public final EditText extraInput;

  @NonNull
  public final EditText secondaryInput;

  /**
   * This constructor has many parameters with repeated types: LinearLayout, RobotoRegularTextView,
   * EditText and TextViewItemBinding. accountSection and costCenterSection, or quantityInput and
   * priceInput, can be swapped at a call site without a compile error.
   */
  public ItemFormBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView headerLabel, @NonNull FlexboxLayout tagsLayout,
      @NonNull FrameLayout imageFrame, @NonNull RobotoLightTextView hintLabel,
      @NonNull LinearLayout noteLayout, @NonNull View divider,
      @NonNull SelectionBottomSheetBinding noteSection, @NonNull LinearLayout valueLayout,
      @NonNull RobotoRegularTextView valueLabel, @NonNull RobotoRegularTextView unitLabel,
      @NonNull RobotoRegularTextView rateLabel, @NonNull RobotoRegularTextView totalLabel,
      @NonNull LinearLayout quantityLayout, @NonNull LinearLayout discountLayout,
      @NonNull LinearLayout taxLayout, @NonNull LinearLayout requiredLayout,
      @NonNull MandatoryTextView requiredLabel,
      @NonNull EditText quantityInput, @NonNull RobotoRegularTextView quantityLabel,
      @NonNull LinearLayout vendorLayout, @NonNull LinearLayout priceLayout,
      @NonNull EditText priceInput,
      @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout projectLayout, @NonNull MandatoryTextView mandatoryLabel,
      @NonNull LinearLayout reasonLayout,
      @NonNull LoadingSpinnerBinding reasonSection,
      @NonNull ScrollView itemScroll, @NonNull TextViewItemBinding accountSection,
      @NonNull RobotoRegularTextView accountLabel,
      @NonNull LinearLayout accountLayout,
      @NonNull TextViewItemBinding costCenterSection,
      @NonNull RobotoRegularTextView costCenterLabel,
      @NonNull LinearLayout costCenterLayout, @NonNull CardView itemCard,
      @NonNull SwitchCompat taxSwitch,
      @NonNull FlexboxLayout chipLayout, @NonNull FrameLayout attachmentFrame,
      @NonNull EditText memoInput, @NonNull LinearLayout memoLayout,
      @NonNull RobotoLightTextView memoHintLabel,
      @NonNull RobotoRegularTextView memoLabel, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RobotoRegularTextView summaryLabel,
      @NonNull RobotoRegularTextView detailLabel,
      @NonNull AppCompatAutoCompleteTextView autoCompleteInput, @NonNull EditText extraInput,
      @NonNull EditText secondaryInput) {
    // The root argument goes into rootLayout; every other argument goes into the field of the same
    // name.
    this.rootLayout = rootView;
    this.headerLabel = headerLabel;
    this.tagsLayout = tagsLayout;
    this.imageFrame = imageFrame;
    this.hintLabel = hintLabel;
    this.noteLayout = noteLayout;
    this.divider = divider;
    this.noteSection = noteSection;
    this.valueLayout = valueLayout;
    this.valueLabel = valueLabel;
    this.unitLabel = unitLabel;
    this.rateLabel = rateLabel;
    this.totalLabel = totalLabel;
    this.quantityLayout = quantityLayout;
    this.discountLayout = discountLayout;
    this.taxLayout = taxLayout;
    this.requiredLayout = requiredLayout;
    this.requiredLabel = requiredLabel;
    this.quantityInput = quantityInput;
    this.quantityLabel = quantityLabel;
    this.vendorLayout = vendorLayout;
    this.priceLayout = priceLayout;
    this.priceInput = priceInput;
    this.dateLayout = dateLayout;
    this.projectLayout = projectLayout;
    this.mandatoryLabel = mandatoryLabel;
    this.reasonLayout = reasonLayout;
    this.reasonSection = reasonSection;
    this.itemScroll = itemScroll;
    this.accountSection = accountSection;
    this.accountLabel = accountLabel;
    this.accountLayout = accountLayout;
    this.costCenterSection = costCenterSection;
    this.costCenterLabel = costCenterLabel;
    this.costCenterLayout = costCenterLayout;
    this.itemCard = itemCard;
    this.taxSwitch = taxSwitch;
    this.chipLayout = chipLayout;
    this.attachmentFrame = attachmentFrame;
    this.memoInput = memoInput;
    this.memoLayout = memoLayout;
    this.memoHintLabel = memoHintLabel;
    this.memoLabel = memoLabel;
    this.shimmerLayout = shimmerLayout;
    this.summaryLabel = summaryLabel;
    this.detailLabel = detailLabel;
    this.autoCompleteInput = autoCompleteInput;
    this.extraInput = extraInput;
    this.secondaryInput = secondaryInput;
  }
}
