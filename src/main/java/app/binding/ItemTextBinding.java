/*
 * A data-binding class for a row with a name text and a remove icon. It declares no variables, so
 * a rebind does nothing but clear its dirty flag. The public constructor maps the inflated views
 * into three slots; the private one casts them into place, tags the root and requests a rebind.
 * executeBindings later resets the flag that hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import androidx.databinding.DataBindingComponent;

import views.textViewUtils.RobotoRegularTextView;

public final class ItemTextBinding extends AbstractItemBinding {
  /**
   * Maps the two child view ids to slots 1 and 2. Slot 0, the container, is not listed here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_name,1);
    sViewsWithIds.put(R.id.remove_text_icon,2);
  }
  public long dirtyFlags;
  public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots, 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (ImageView) bindings[2], (RobotoRegularTextView) bindings[1], (LinearLayout) bindings[0]);
    dirtyFlags = -1L;
    container.setTag(null);
    setRootTag(root);
    synchronized (this) {
      // A nonzero flag marks the binding dirty, so hasPendingBindings returns true until
      // executeBindings runs.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  public ItemTextBinding(DataBindingComponent bindingComponent, View root, ImageView removeTextIcon, RobotoRegularTextView textName, LinearLayout container) {
    super(bindingComponent, root, removeTextIcon, textName, container);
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
  public final void executeBindings() {
    // Cleared under the same lock as the check in hasPendingBindings.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    // No variables exist, so every variable id is reported as unknown.
    return false;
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
}
