/*
 * Holds a row's root, one text view and a footer layout; footerBody is not kept, and the
 * footerIcon argument becomes valueView.
 */
package app.binding;

import android.widget.LinearLayout;

import views.textViewUtils.RobotoRegularTextView;

public final class RowBinding {
  public final LinearLayout rootLayout;

  public final RobotoRegularTextView valueView;

  public final LinearLayout footerContainer;

  public RowBinding(LinearLayout rootView, LinearLayout footerBody,
      RobotoRegularTextView footerIcon, LinearLayout footerLayout) {
    this.rootLayout = rootView;
    this.valueView = footerIcon;
    this.footerContainer = footerLayout;
  }
}
