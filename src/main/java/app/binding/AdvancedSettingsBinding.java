package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.facebook.shimmer.ShimmerFrameLayout;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Holds the advanced settings form, including two AppCompatSpinner fields and a nested
 * LoadingSpinnerBinding.
 */
public final class AdvancedSettingsBinding {
  @NonNull
  public final RobotoRegularTextView titleLabel;

  @NonNull
  public final LoadingSpinnerBinding vendorSection;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final RobotoRegularTextView helpLabel;

  @NonNull
  public final ScrollView settingsScroll;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final ShimmerFrameLayout dateField;

  @NonNull
  public final AppCompatSpinner unitSpinner;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  /**
   * rootView is accepted but not stored. unitSpinner and typeSpinner share a type, so their order
   * at call sites is not checked by the compiler.
   */
  public AdvancedSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView titleLabel, @NonNull LoadingSpinnerBinding vendorSection,
      @NonNull EditText nameInput,
      @NonNull EditText codeInput, @NonNull RobotoRegularTextView helpLabel,
      @NonNull ScrollView settingsScroll,
      @NonNull LinearLayout typeLayout, @NonNull ShimmerFrameLayout dateField,
      @NonNull AppCompatSpinner unitSpinner,
      @NonNull LinearLayout settingsLayout, @NonNull AppCompatSpinner typeSpinner) {
    this.titleLabel = titleLabel;
    this.vendorSection = vendorSection;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.helpLabel = helpLabel;
    this.settingsScroll = settingsScroll;
    this.typeLayout = typeLayout;
    this.dateField = dateField;
    this.unitSpinner = unitSpinner;
    this.settingsLayout = settingsLayout;
    this.typeSpinner = typeSpinner;
  }

}
