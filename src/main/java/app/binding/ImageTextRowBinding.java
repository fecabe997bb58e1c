package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding for a row made of an icon and a label.
 */
public final class ImageTextRowBinding {
  public final RobotoRegularTextView label;

  public final LinearLayout row;

  public final ImageView icon;

  /**
   * Arguments come in the order icon, row, label, which differs from the order the fields are
   * declared in.
   */
  // The views the expense form reads under these names.
  public final ImageView actionButton;
  public final LinearLayout root;
  public final RobotoRegularTextView titleText;
  public final LinearLayout layout;
  public ImageTextRowBinding(ImageView icon, LinearLayout row, RobotoRegularTextView label) {
    this.label = label;
    this.row = row;
    this.icon = icon;
    this.actionButton = this.icon;
    this.root = this.row;
    this.titleText = this.label;
    this.layout = this.row;
    }
}
