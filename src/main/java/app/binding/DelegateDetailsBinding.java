/*
 * Concrete binding for the delegate details layout. The public constructor runs mapBindings over
 * the root with 18 slots and the id-to-index table. The private constructor casts entries of the
 * resulting array into the base-class fields. Pending-rebind state lives in dirtyFlags: the
 * constructor and invalidateAll set it and request a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;

import com.zoho.expense.R;

import app.ui.DelegateListViewModel;

import views.textViewUtils.RobotoRegularTextView;

public final class DelegateDetailsBinding extends DelegateDetailsBase {
  // Maps each view id to its index in the bound-views array.
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Index 0 is the root view, so the table starts at 1, and the array holds 18 slots for 17 ids.
    sViewsWithIds.put(R.id.delegate_details_toolbar, 1);
    sViewsWithIds.put(R.id.delegate_details_progressbar, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.empty_delegate_view, 4);
    sViewsWithIds.put(R.id.delegate_empty_text, 5);
    sViewsWithIds.put(R.id.add_delegate, 6);
    sViewsWithIds.put(R.id.delegate_view, 7);
    sViewsWithIds.put(R.id.delegate_text, 8);
    sViewsWithIds.put(R.id.place_holder, 9);
    sViewsWithIds.put(R.id.user_photo, 10);
    sViewsWithIds.put(R.id.user_name, 11);
    sViewsWithIds.put(R.id.user_email, 12);
    sViewsWithIds.put(R.id.duration_label, 13);
    sViewsWithIds.put(R.id.duration_value, 14);
    sViewsWithIds.put(R.id.bottom_option, 15);
    sViewsWithIds.put(R.id.delete_delegate, 16);
    sViewsWithIds.put(R.id.edit_delegate, 17);
  }

  public DelegateDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }
  /**
   * Indices follow sViewsWithIds. For example, 9 (place_holder) becomes the photo view and 16
   * (delete_delegate) becomes the remove button. Indices 5, 8, 10, 13 and 15 are mapped but not
   * kept in any field.
   */
  private DelegateDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[4]
        , (ProgressBar) bindings[3]
        , (AppCompatButton) bindings[6]
        , (Toolbar) bindings[1]
        , bindingComponent
        , (RobotoRegularTextView) bindings[14]
        , (RobotoRegularTextView) bindings[12]
        , (RobotoRegularTextView) bindings[11]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Tags the root so the data-binding framework can find this binding from the view.
    setRootTag(root);
    synchronized(this) {
        // Sets 0x2 so the binding counts as pending and the requested rebind runs executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // No expressions are bound, so executing only clears the pending flag.
        dirtyFlags = 0;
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
    // Returns false for every variable id, so the view model cannot be set through the generic
    // variable path, only through setViewModel.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change for any field, which matches the zero observable-field count passed to the
    // base constructor.
    return false;
  }

  @Override
  public final void setViewModel(DelegateListViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * The field initializer runs before the constructor body, so the value is all ones only until
   * the constructor sets 0x2. Later writes in this class happen inside synchronized(this).
   */
  public long dirtyFlags = 0xffffffffffffffffL;
}
