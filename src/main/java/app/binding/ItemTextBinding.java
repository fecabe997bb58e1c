package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import m6.d_2;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Data binding for a text item with a remove icon. No variables are bound here, so dirtyFlags only
 * changes through the methods below.
 */
public final class ItemTextBinding extends AbstractItemBinding {
  /**
   * Maps the ids of the two bound views to their index within the binding.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_name,1);
    sViewsWithIds.put(R.id.remove_text_icon,2);
  }
  public long dirtyFlags;
  public ItemTextBinding(d_2 bindingComponent, View root, ImageView removeTextIcon, RobotoRegularTextView textName, LinearLayout container) {
    super(bindingComponent, root, removeTextIcon, textName, container);
  }
  @Override
  public final boolean m0() {
    // Lock on this so the check sees a reset done on another thread.
    synchronized(this) {
      // Any nonzero bit means a pending update.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final void k0() {
    // Cleared under the same lock as the check in m0.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean u0(int localFieldId, Object object) {
    return false;
  }
}
