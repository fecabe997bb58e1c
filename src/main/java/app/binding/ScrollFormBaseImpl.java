/*
 * Concrete data binding that maps a scrolling form into ScrollFormBase. The public constructor
 * collects the views once with mapBindings. Each included row (toolbar, amount, date,
 * paid-through, reference, attachment, notes and progress) is bound through its own binding class
 * and passed to the base constructor with the ScrollView. The amount row is bound inline by
 * bindAmountView. No variable or field is bound, so mDirtyFlags only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.zoho.expense.R;
import androidx.databinding.DataBindingComponent;

import views.textViewUtils.MandatoryTextView;

public final class ScrollFormBaseImpl extends ScrollFormBase {
  /**
   * Maps each id to its slot in the array that mapBindings fills. Slots 0 and 1 hold tagged views,
   * and the highest slot, 11, gives the array size of 12.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.amount_view, 3);
    sViewsWithIds.put(R.id.date_view, 4);
    sViewsWithIds.put(R.id.paid_through_view, 5);
    sViewsWithIds.put(R.id.reference_view, 6);
    sViewsWithIds.put(R.id.attachment_field_layout, 7);
    sViewsWithIds.put(R.id.notes_view, 8);
    sViewsWithIds.put(R.id.progressbar, 9);
    sViewsWithIds.put(R.id.root_view, 10);
    sViewsWithIds.put(R.id.card_view, 11);
  }

  /**
   * Holds -1 until the constructor sets 0x1; any nonzero value means executeBindings is still due.
   */
  public long mDirtyFlags = -1L;

  public ScrollFormBaseImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ScrollFormBaseImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each included slot is null when that view is absent, and its nested binding is then passed
    // as null.
    super(bindingComponent, root
        , bindAmountView(bindings[3])
        , bindings[7] != null ? AttachmentBinding2.bind((View) bindings[7]) : null
        , bindings[4] != null ? DateBinding.bind((View) bindings[4]) : null
        , bindings[8] != null ? NotesBinding.bind((View) bindings[8]) : null
        , bindings[5] != null ? PaidThroughBinding.bind((View) bindings[5]) : null
        , bindings[9] != null ? LoadingSpinnerBinding.bind((View) bindings[9]) : null
        , bindings[6] != null ? ReferenceBinding.bind((View) bindings[6]) : null
        , (ScrollView) bindings[10]
        , bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null
        );
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // The two tagged LinearLayouts have their tags cleared after mapBindings used them, and
    // setRootTag then links this binding to root.
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which here only resets the dirty flags.
    requestRebind();
  }

  // Binds the inline amount row; returns null when the row is not in the layout.
  private static SpinnerRowBinding bindAmountView(Object amountView) {
    if (amountView == null) {
      return null;
    }
    View view = (View) amountView;
    int id = R.id.amount;
    // The required views are checked in order, with id set before each check, so the exception
    // names the first one not found.
    EditText amount = (EditText) a8.a_2.b(view, R.id.amount);
    if (amount != null) {
      id = R.id.amount_label;
      if ((MandatoryTextView) a8.a_2.b(view, R.id.amount_label) != null) {
        id = R.id.amount_view;
        // amount_label and amount_view are only checked for presence; SpinnerRowBinding keeps just
        // the amount field and the currency spinner.
        if ((LinearLayout) a8.a_2.b(view, R.id.amount_view) != null) {
          id = R.id.currency_code;
          Spinner currencyCode = (Spinner) a8.a_2.b(view, R.id.currency_code);
          if (currencyCode != null) {
            return new SpinnerRowBinding(amount, currencyCode);
          }
        }
      }
    }
    String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = false;
    // No variable is accepted, whatever its id.
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so a field change never triggers a rebind.
    return false;
  }
}
