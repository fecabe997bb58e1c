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
  public RowPairBinding(LinearLayout rootView, RobotoRegularTextView labelView,
      RobotoRegularTextView valueView) {
    this.labelView = labelView;
    this.rowContainer = rootView;
    this.valueView = valueView;
  }
}
