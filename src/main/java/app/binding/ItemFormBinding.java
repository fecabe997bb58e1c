/*
 * Binds the user form inflated from create_user. inflate inflates the layout with no parent and
 * hands it to bind. bind looks up each required view by id in a fixed order and binds the nested
 * sections from their container views. It breaks out at the first absent id and throws with that
 * id's resource name. Only when every required view exists does it build the binding and then fill
 * the three mutable info and form fields, which are not checked and may stay null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.expense.R;
import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class ItemFormBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RobotoRegularTextView headerLabel;

  /**
   * tagsLayout and chipLayout are both FlexboxLayout, which wraps its children onto new lines when
   * the width runs out.
   */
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

  /**
   * noteSection, reasonSection, accountSection and costCenterSection hold bindings of nested
   * layouts rather than views. bind creates each one from the container view found under its id.
   */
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

  /**
   * requiredLabel and mandatoryLabel are both MandatoryTextView and sit far apart in the parameter
   * list. They come from required_label and mandatory_label respectively.
   */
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

  /**
   * itemCard is an androidx CardView and taxSwitch a SwitchCompat. The layout must use those
   * classes, or subclasses of them, for the typed lookups in bind to succeed.
   */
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

  /**
   * shimmerLayout is a Facebook Shimmer container, a FrameLayout that animates a shimmer over its
   * children; it holds no text itself.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RobotoRegularTextView summaryLabel;

  @NonNull
  public final RobotoRegularTextView detailLabel;

  /**
   * autoCompleteInput is the only field here that accepts a suggestion adapter through
   * AutoCompleteTextView.setAdapter.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteInput;

  @NonNull
  public final EditText extraInput;

  @NonNull
  public final EditText secondaryInput;

  /** The info panel shown in place of the form, its text, and the form itself (create_user). */
  public LinearLayout infoLayout;

  public RobotoRegularTextView infoText;

  public LinearLayout formLayout;

  /**
   * Each argument is stored as given, with rootView stored as rootLayout. Runs of same-typed
   * parameters (EditText, LinearLayout, RobotoRegularTextView) mean the call in bind must follow
   * this exact order, since a swap still compiles.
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

  /** Inflates create_user (the user form) with no parent. */
  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and attach false returns an unattached root. The root's own layout_
    // attributes are not turned into layout params, so the caller must add the returned view to a
    // container for it to appear.
    return bind(inflater.inflate(R.layout.create_user, null, false));
  }

  /**
   * Looks up each view of the user form under the id named after its field and throws naming the
   * first id that is absent.
   */
  @NonNull
  public static ItemFormBinding bind(@NonNull View rootView) {
    // Starting id at 0 only satisfies definite assignment. Each step overwrites id before its
    // lookup, so the throw always reports a real id.
    int id = 0;
    // Each lookup writes id first and breaks out of this block on null, so control reaches the
    // throw with id naming the failed view. The return inside the block is the only normal exit.
    missingId: {
      id = R.id.header_label;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches; that null triggers the break.
      RobotoRegularTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) break missingId;
      id = R.id.tags_layout;
      // The lookup is generic, so the local's declared type decides the cast. If the layout holds
      // a different view class under this id, the assignment throws ClassCastException.
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) break missingId;
      id = R.id.image_frame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) break missingId;
      id = R.id.hint_label;
      RobotoLightTextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) break missingId;
      id = R.id.note_layout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) break missingId;
      id = R.id.divider;
      // divider is kept as a plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) break missingId;
      id = R.id.note_section;
      // Only the container is checked for null here; its contents are left to
      // SelectionBottomSheetBinding.bind.
      View noteSectionView = ViewBindings.findChildViewById(rootView, id);
      if (noteSectionView == null) break missingId;
      SelectionBottomSheetBinding noteSection = SelectionBottomSheetBinding.bind(noteSectionView);
      id = R.id.value_layout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) break missingId;
      id = R.id.value_label;
      RobotoRegularTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) break missingId;
      id = R.id.unit_label;
      RobotoRegularTextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) break missingId;
      id = R.id.rate_label;
      RobotoRegularTextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) break missingId;
      id = R.id.total_label;
      RobotoRegularTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) break missingId;
      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) break missingId;
      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) break missingId;
      id = R.id.tax_layout;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) break missingId;
      id = R.id.required_layout;
      LinearLayout requiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredLayout == null) break missingId;
      id = R.id.required_label;
      MandatoryTextView requiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredLabel == null) break missingId;
      id = R.id.quantity_input;
      // quantityInput, priceInput, memoInput, extraInput and secondaryInput are all EditText, so
      // the compiler cannot catch a mix-up among them in the constructor call below.
      EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) break missingId;
      id = R.id.quantity_label;
      RobotoRegularTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) break missingId;
      id = R.id.vendor_layout;
      LinearLayout vendorLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorLayout == null) break missingId;
      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) break missingId;
      id = R.id.price_input;
      EditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) break missingId;
      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) break missingId;
      id = R.id.project_layout;
      LinearLayout projectLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectLayout == null) break missingId;
      id = R.id.mandatory_label;
      MandatoryTextView mandatoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLabel == null) break missingId;
      id = R.id.reason_layout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) break missingId;
      id = R.id.reason_section;
      // Follows the same pattern as note_section: the container is checked for presence, then
      // LoadingSpinnerBinding.bind handles what it contains.
      View reasonSectionView = ViewBindings.findChildViewById(rootView, id);
      if (reasonSectionView == null) break missingId;
      LoadingSpinnerBinding reasonSection = LoadingSpinnerBinding.bind(reasonSectionView);
      // itemScroll is found like any other child rather than being the root; the root itself must
      // be a LinearLayout for the cast below to succeed.
      id = R.id.item_scroll;
      ScrollView itemScroll = ViewBindings.findChildViewById(rootView, id);
      if (itemScroll == null) break missingId;
      id = R.id.account_section;
      View accountSectionView = ViewBindings.findChildViewById(rootView, id);
      if (accountSectionView == null) break missingId;
      // The account and cost center sections are both TextViewItemBinding, but each is bound from
      // its own container, so they are two separate instances.
      TextViewItemBinding accountSection = TextViewItemBinding.bind(accountSectionView);
      id = R.id.account_label;
      RobotoRegularTextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) break missingId;
      id = R.id.account_layout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) break missingId;
      id = R.id.cost_center_section;
      View costCenterSectionView = ViewBindings.findChildViewById(rootView, id);
      if (costCenterSectionView == null) break missingId;
      TextViewItemBinding costCenterSection = TextViewItemBinding.bind(costCenterSectionView);
      id = R.id.cost_center_label;
      RobotoRegularTextView costCenterLabel = ViewBindings.findChildViewById(rootView, id);
      if (costCenterLabel == null) break missingId;
      id = R.id.cost_center_layout;
      LinearLayout costCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (costCenterLayout == null) break missingId;
      id = R.id.item_card;
      CardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) break missingId;
      id = R.id.tax_switch;
      SwitchCompat taxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (taxSwitch == null) break missingId;
      id = R.id.chip_layout;
      FlexboxLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) break missingId;
      id = R.id.attachment_frame;
      FrameLayout attachmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFrame == null) break missingId;
      id = R.id.memo_input;
      EditText memoInput = ViewBindings.findChildViewById(rootView, id);
      if (memoInput == null) break missingId;
      id = R.id.memo_layout;
      LinearLayout memoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoLayout == null) break missingId;
      id = R.id.memo_hint_label;
      RobotoLightTextView memoHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoHintLabel == null) break missingId;
      id = R.id.memo_label;
      RobotoRegularTextView memoLabel = ViewBindings.findChildViewById(rootView, id);
      if (memoLabel == null) break missingId;
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) break missingId;
      id = R.id.summary_label;
      RobotoRegularTextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) break missingId;
      id = R.id.detail_label;
      RobotoRegularTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) break missingId;
      // For example, if every view up to detail_label exists but auto_complete_input does not, id
      // holds R.id.auto_complete_input at the break. The message names that entry, and later ids
      // such as extra_input are never looked up.
      id = R.id.auto_complete_input;
      AppCompatAutoCompleteTextView autoCompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInput == null) break missingId;
      id = R.id.extra_input;
      EditText extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) break missingId;
      id = R.id.secondary_input;
      EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) break missingId;
      // The cast to LinearLayout runs only after all lookups have passed, so a root of another
      // type fails here with ClassCastException instead of the missing-view message.
      ItemFormBinding binding = new ItemFormBinding((LinearLayout) rootView, headerLabel, tagsLayout, imageFrame, hintLabel, noteLayout, divider, noteSection, valueLayout, valueLabel, unitLabel, rateLabel, totalLabel, quantityLayout, discountLayout, taxLayout, requiredLayout, requiredLabel, quantityInput, quantityLabel, vendorLayout, priceLayout, priceInput, dateLayout, projectLayout, mandatoryLabel, reasonLayout, reasonSection, itemScroll, accountSection, accountLabel, accountLayout, costCenterSection, costCenterLabel, costCenterLayout, itemCard, taxSwitch, chipLayout, attachmentFrame, memoInput, memoLayout, memoHintLabel, memoLabel, shimmerLayout, summaryLabel, detailLabel, autoCompleteInput, extraInput, secondaryInput);
      // These three lookups run after construction with no null check. A layout without
      // info_layout, info_text or form_layout still binds, leaving the matching field null.
      binding.infoLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
      binding.infoText = ViewBindings.findChildViewById(rootView, R.id.info_text);
      binding.formLayout = ViewBindings.findChildViewById(rootView, R.id.form_layout);
      // The returned binding has every @NonNull field set; only the info and form fields may be
      // null.
      return binding;
    }
    // getResourceName resolves the int id into its full package:type/entry name, which becomes the
    // end of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
