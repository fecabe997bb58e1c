package app.binding;

import views.textViewUtils.RobotoRegularTextView;

/**
 * The per diem rate field of the bulk per diem form: the label that opens the rate picker and the
 * value it shows.
 */
public final class DrataniaRates {
    public final RobotoRegularTextView rateField;
    public final RobotoRegularTextView rateValue;

    public DrataniaRates(RobotoRegularTextView rateField, RobotoRegularTextView rateValue) {
        this.rateField = rateField;
        this.rateValue = rateValue;
    }
}
