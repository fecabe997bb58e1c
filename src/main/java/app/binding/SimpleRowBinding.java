/*
 * Holds a ConstraintLayout row with its title text and content layout exactly as passed in; it
 * looks up no views and checks nothing for null.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.textViewUtils.RobotoRegularTextView;

public final class SimpleRowBinding {
  public final ConstraintLayout rootView;

  public final RobotoRegularTextView titleText;

  public final LinearLayout contentLayout;

  public SimpleRowBinding(ConstraintLayout rootView,
      RobotoRegularTextView titleText, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
}
