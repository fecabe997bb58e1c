/*
 * Holds a row's label and value texts and its root, then exposes the same three views again
 * through alias fields.
 */
package app.binding;

import android.widget.LinearLayout;

import views.textViewUtils.RobotoRegularTextView;

public final class RowPairBinding {
  public final RobotoRegularTextView labelView;

  public final LinearLayout rowContainer;

  public final RobotoRegularTextView valueView;

  /**
   * rootView is kept as rowContainer. The parameter order differs from the field order.
   */
  // The views the expense form reads under these names.
  public final LinearLayout merchantLayout;
  public final LinearLayout merchantRow;
  public final RobotoRegularTextView merchantText;
  public final LinearLayout selector;
  public final RobotoRegularTextView valueText;
  public final RobotoRegularTextView label;
  public final LinearLayout layout;
  public RowPairBinding(LinearLayout rootView, RobotoRegularTextView labelView,
      RobotoRegularTextView valueView) {
    this.labelView = labelView;
    this.rowContainer = rootView;
    this.valueView = valueView;
    // Aliases copy references, not views. merchantLayout, merchantRow, selector and layout are the
    // root; merchantText and valueText are the value text; label is the label text. They read the
    // fields assigned above, so they follow whatever those assignments hold.
    this.merchantLayout = this.rowContainer;
    this.merchantRow = this.rowContainer;
    this.merchantText = this.valueView;
    this.selector = this.rowContainer;
    this.valueText = this.valueView;
    this.label = this.labelView;
    this.layout = this.rowContainer;
    }
}
