/*
 * Pairs an amount EditText with a currency Spinner, both passed in by the caller and kept
 * unchanged in final fields.
 */
package app.binding;

import android.widget.EditText;
import android.widget.Spinner;

public final class SpinnerRowBinding {
  public final EditText amountEdit;

  public final Spinner currencySpinner;

  public SpinnerRowBinding(EditText amountEdit, Spinner currencySpinner) {
    this.amountEdit = amountEdit;
    this.currencySpinner = currencySpinner;
  }
}
