/*
 * Abstract base holding the icon, title and container of the common_textview_layout row for data
 * binding. TextItemBinding is the subclass shown, and it fills the three fields from mapped slots.
 * bind(View) gets a binding for a view of that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public abstract class TextViewItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RobotoRegularTextView titleView;

  public final LinearLayout container;

  public TextViewItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView iconView, RobotoRegularTextView titleView, LinearLayout container) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
    this.container = container;
  }

  public static TextViewItemBinding bind(View view) {
    // The component DataBindingUtil holds as default, as generated bindings pass it.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The cast assumes the view is that layout's root, as the library selects the binding by the
    // layout id.
    return (TextViewItemBinding) bind(component, view, R.layout.common_textview_layout);
  }
}
