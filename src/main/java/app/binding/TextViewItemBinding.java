package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;

import com.zoho.expense.R;

import bindingcore.BindingBase;
import bindingcore.BindingComponent;
import bindingcore.BindingUtils;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Base for bindings of the common_textview_layout layout. Subclasses fill in the binding behaviour
 * and share these three view fields.
 */
public abstract class TextViewItemBinding extends BindingBase {
  public final ImageView iconView;

  public final RobotoRegularTextView titleView;

  public final LinearLayout container;

  public TextViewItemBinding(BindingComponent bindingComponent, View root,
      ImageView iconView, RobotoRegularTextView titleView, LinearLayout container) {
    // Passes zero to the base, as the other bindings here do.
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
    this.container = container;
  }

  /**
   * Throws ClassCastException if the view was not inflated from common_textview_layout or maps to
   * another binding type.
   */
  public static TextViewItemBinding bind(View view) {
    // Reads the shared binder mapper so it is initialized before binding.
    DataBinderMapperImpl mapper = BindingUtils.mapper;
    return (TextViewItemBinding) BindingBase.bindLayout(view, R.layout.common_textview_layout);
  }
}
