package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import views.textViewUtils.RobotoRegularTextView;

/**
 * The UK mileage views of the mileage form (uk_mileage_views_layout): fuel type, engine capacity
 * and the reclaim-VAT box with the details it opens. RecordMileage looks the views up and passes
 * them in.
 */
public final class FooterBinding {
    public final RobotoRegularTextView engineCapacity;

    public final LinearLayout engineCapacityLayout;

    public final RobotoRegularTextView fuelType;

    public final AppCompatCheckBox reclaimVatCheckbox;

    public final LinearLayout ukDetailsLayout;

    public FooterBinding(RobotoRegularTextView engineCapacity, LinearLayout engineCapacityLayout,
            RobotoRegularTextView fuelType, AppCompatCheckBox reclaimVatCheckbox,
            LinearLayout ukDetailsLayout) {
        this.engineCapacity = engineCapacity;
        this.engineCapacityLayout = engineCapacityLayout;
        this.fuelType = fuelType;
        this.reclaimVatCheckbox = reclaimVatCheckbox;
        this.ukDetailsLayout = ukDetailsLayout;
    }
}
