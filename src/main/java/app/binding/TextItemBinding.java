/*
 * A concrete binding for a text row with an icon, built from the views that mapBindings finds by
 * id. It has no variables and no observed fields: setVariable and onFieldChange accept nothing.
 * executeBindings only clears the dirty flag, so a rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import androidx.databinding.DataBindingComponent;
import views.textViewUtils.RobotoRegularTextView;

public final class TextItemBinding extends TextViewItemBinding  {
  /**
   * Maps each view id to a slot in the array mapBindings returns. text_name fills slot 1
   * (titleView) and remove_text_icon fills slot 3 (iconView); slot 0 is taken as the container.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_name, 1);
    sViewsWithIds.put(R.id.re_order, 2);
    sViewsWithIds.put(R.id.remove_text_icon, 3);
  }

  public long dirtyFlags;

  public TextItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots, 0 to 3; slot 2 (the reorder handle) is bound by id but kept in no field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (ImageView) bindings[3], (RobotoRegularTextView) bindings[1], (LinearLayout) bindings[0]);
    dirtyFlags = -1L;
    // Clears the container's inflation tag, then setRootTag stores this binding on root so it can
    // be found from the view.
    container.setTag(null);
    setRootTag(root);
    synchronized (this) {
      // Marks the binding dirty, so hasPendingBindings reports true until requestRebind leads to
      // executeBindings resetting the flag to 0.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  public TextItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView iconView, RobotoRegularTextView titleView, LinearLayout container) {
    super(bindingComponent, root, iconView, titleView, container);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
        return false;
    }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return false;
    }

}
