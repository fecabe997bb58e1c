/*
 * Holds either the views of an add-item row or a snapshot of a ValueHolder's value, using the same
 * three untyped fields for both. bind() finds the icon and label children of a RelativeLayout row
 * and throws if either is missing. The ValueHolder constructor stores the holder, an optional
 * parent binding and the value it reads at construction. isChanged() later compares the holder
 * against that stored value and walks up through the parent bindings.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import views.ViewFinder;

import com.zoho.expense.R;

import observable.ValueHolder;

import views.textViewUtils.RobotoRegularTextView;

public final class AddItemBinding {
  /**
   * Holds the row's RelativeLayout in the view form, or the watched ValueHolder in the snapshot
   * form; isChanged() casts it to ValueHolder, so it only works on the snapshot form.
   */
  public final Object rootView;

  public final Object addItemIcon;

  public final Object addItemLabel;

  public AddItemBinding(RelativeLayout rootView, AppCompatImageView addItemIcon,
      RobotoRegularTextView addItemLabel) {
    this.rootView = rootView;
    this.addItemIcon = addItemIcon;
    this.addItemLabel = addItemLabel;
  }

  // True when the held value is no longer the captured one, here or anywhere up the parent chain.
  public boolean isChanged() {
    // Uses a reference comparison, so a new object that is equal in value still counts as a
    // change. The recursion stops at the first binding whose addItemIcon is null.
    return ((ValueHolder) this.rootView).getValue() != this.addItemLabel || (this.addItemIcon!= null && ((AddItemBinding) this.addItemIcon).isChanged());
  }

  public static AddItemBinding bind(View rootView) {
    int id;
    // The labelled block exits at the first missing child and leaves id set to that child. For
    // example, if the icon is found but the label is not, the message names add_item_label.
    missingId: {
      id = R.id.add_item_icon;
      AppCompatImageView addItemIcon = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (addItemIcon == null) {
        break missingId;
      }

      id = R.id.add_item_label;
      RobotoRegularTextView addItemLabel = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
      if (addItemLabel == null) {
        break missingId;
      }

      return new AddItemBinding((RelativeLayout) rootView, addItemIcon, addItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Captures the holder's current value so isChanged() can compare against it later.
  public AddItemBinding(ValueHolder addItemLabel,
                        AddItemBinding addItemIcon) {
    this.rootView = addItemLabel;
    this.addItemIcon = addItemIcon;
    this.addItemLabel = addItemLabel.getValue();
  }
}
