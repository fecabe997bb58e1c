/*
 * Keeps three views of a button row, the root layout, the title text and the action button. They
 * sit in public final fields that the constructor sets once from views the caller has already
 * found.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonRowBinding {
  public final LinearLayout root;

  public final TextView titleText;

  public final AppCompatButton actionButton;

  public ButtonRowBinding(LinearLayout rootView, TextView titleText,
      LinearLayout containerLayout, TextView hintText, ImageView leadingIcon,
      ImageView trailingIcon, AppCompatButton actionButton, ProgressBar progressBar) {
    this.root = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }
}
