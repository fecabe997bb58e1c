package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Holds the add_mileage_rate form of AddMileageRate, including two AppCompatSpinner fields and the
 * nested LoadingSpinnerBinding and ToolbarBinding.
 */
public final class AdvancedSettingsBinding {
  @NonNull
  public final RobotoRegularTextView date;

  @NonNull
  public final LoadingSpinnerBinding progressbar;

  @NonNull
  public final EditText rate;

  @NonNull
  public final EditText rateAboveLimit;

  @NonNull
  public final RobotoRegularTextView rateLimitLabel;

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout thresholdRateLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatSpinner vehicleSpinner;

  @NonNull
  public final LinearLayout vehicleTypeLayout;

  @NonNull
  public final AppCompatSpinner vehicleTypeSpinner;

  /**
   * The root is accepted but not stored. vehicleSpinner and vehicleTypeSpinner share a type, so their order
   * at call sites is not checked by the compiler.
   */
  public AdvancedSettingsBinding(@NonNull LinearLayout root,
      @NonNull RobotoRegularTextView date, @NonNull LoadingSpinnerBinding progressbar,
      @NonNull EditText rate,
      @NonNull EditText rateAboveLimit, @NonNull RobotoRegularTextView rateLimitLabel,
      @NonNull ScrollView rootView,
      @NonNull LinearLayout thresholdRateLayout, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatSpinner vehicleSpinner,
      @NonNull LinearLayout vehicleTypeLayout, @NonNull AppCompatSpinner vehicleTypeSpinner) {
    this.date = date;
    this.progressbar = progressbar;
    this.rate = rate;
    this.rateAboveLimit = rateAboveLimit;
    this.rateLimitLabel = rateLimitLabel;
    this.rootView = rootView;
    this.thresholdRateLayout = thresholdRateLayout;
    this.toolbar = toolbar;
    this.vehicleSpinner = vehicleSpinner;
    this.vehicleTypeLayout = vehicleTypeLayout;
    this.vehicleTypeSpinner = vehicleTypeSpinner;
  }

}
