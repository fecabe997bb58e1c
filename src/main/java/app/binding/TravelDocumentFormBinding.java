/*
 * Concrete binding for the travel document form. The public constructor calls mapBindings once
 * over the root, which fills a 49-slot array: slots 0 to 12 are views found by their binding tags,
 * and slots 13 to 48 come from the ids in sViewsWithIds. The private constructor casts those slots
 * into the order AbstractFormBinding expects, binds the nested layouts, clears the tags and
 * requests the first rebind. No variable or observable field is bound, so executeBindings only
 * clears mDirtyFlags, and bindViewModel just stores the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.travel.settings.TravelDocumentViewModel;
import com.zoho.expense.R;
import includes.IncludedLayoutBinding;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class TravelDocumentFormBinding extends AbstractFormBinding  {
  // views with ids
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indices start at 13 because slots 0 to 12 hold tagged views. The highest index, 48, gives
    // the array size of 49 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.attachment_layout, 13);
    sViewsWithIds.put(R.id.selection_bottom_sheet_view, 14);
    sViewsWithIds.put(R.id.travel_toolbar, 15);
    sViewsWithIds.put(R.id.create_doc_progressbar, 16);
    sViewsWithIds.put(R.id.progress_bar, 17);
    sViewsWithIds.put(R.id.top_layout, 18);
    sViewsWithIds.put(R.id.type_label, 19);
    sViewsWithIds.put(R.id.type_field, 20);
    sViewsWithIds.put(R.id.type, 21);
    sViewsWithIds.put(R.id.country_label, 22);
    sViewsWithIds.put(R.id.country_field, 23);
    sViewsWithIds.put(R.id.country, 24);
    sViewsWithIds.put(R.id.document_number_label, 25);
    sViewsWithIds.put(R.id.document_number, 26);
    sViewsWithIds.put(R.id.issued_date_label, 27);
    sViewsWithIds.put(R.id.issued_date, 28);
    sViewsWithIds.put(R.id.valid_from_date_label, 29);
    sViewsWithIds.put(R.id.valid_from_date, 30);
    sViewsWithIds.put(R.id.expiry_date_label, 31);
    sViewsWithIds.put(R.id.expiry_date, 32);
    sViewsWithIds.put(R.id.note_layout, 33);
    sViewsWithIds.put(R.id.user_consent_layout, 34);
    sViewsWithIds.put(R.id.user_consent, 35);
    sViewsWithIds.put(R.id.attachment_label, 36);
    sViewsWithIds.put(R.id.attachment_count, 37);
    sViewsWithIds.put(R.id.traveldoc_attachment_view, 38);
    sViewsWithIds.put(R.id.attachment_empty_layout, 39);
    sViewsWithIds.put(R.id.add_attachment, 40);
    sViewsWithIds.put(R.id.attachment_view_layout, 41);
    sViewsWithIds.put(R.id.attachment_loading_spinner, 42);
    sViewsWithIds.put(R.id.attachment_image, 43);
    sViewsWithIds.put(R.id.attachment_loading_spinner2, 44);
    sViewsWithIds.put(R.id.attachment_image2, 45);
    sViewsWithIds.put(R.id.single_attachment_add_button, 46);
    sViewsWithIds.put(R.id.bottom_option_save, 47);
    sViewsWithIds.put(R.id.bottom_sheet_screen_overlay, 48);
  }

  /**
   * Overwritten with 0x2 before the constructor returns; any nonzero value means executeBindings
   * is still due.
   */
  public long mDirtyFlags = -1L;

  public TravelDocumentFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, null, sViewsWithIds));
  }

  private TravelDocumentFormBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow AbstractFormBinding's parameter order, not slot order. For example, slot 40
    // (add_attachment) becomes uploadButton, slot 16 (create_doc_progressbar) becomes progressBar,
    // and slot 33 (note_layout) becomes bodyLayout. A null slot is passed as null, and only slots
    // 13 and 14 are wrapped in nested bindings.
    super( bindingComponent, root
        , (RobotoRegularTextView) bindings[40]
        , (RobotoMediumTextView) bindings[37]
        , (LinearLayout) bindings[39]
        , (ImageView) bindings[43]
        , (ImageView) bindings[45]
        , bindings[13] != null ? AttachmentBinding.bind((View) bindings[13]) : null
        , (ProgressBar) bindings[42]
        , (ProgressBar) bindings[44]
        , (LinearLayout) bindings[41]
        , (TextView) bindings[47]
        , (View) bindings[48]
        , (TextView) bindings[24]
        , (RelativeLayout) bindings[23]
        , (RobotoRegularTextView) bindings[22]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[16]
        , (AppCompatEditText) bindings[26]
        , (RobotoRegularTextView) bindings[25]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[32]
        , (RobotoRegularTextView) bindings[31]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[28]
        , (RobotoRegularTextView) bindings[27]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[33]
        , (ProgressBar) bindings[17]
        , bindings[14] != null ? SelectionBottomSheetBinding.bind((View) bindings[14]) : null
        , (ImageView) bindings[46]
        , (Toolbar) bindings[15]
        , (LinearLayout) bindings[38]
        , (TextView) bindings[21]
        , (RelativeLayout) bindings[20]
        , (LinearLayout) bindings[1]
        , (CheckBox) bindings[35]
        , (LinearLayout) bindings[34]
        , (TextView) bindings[30]
        , (RobotoRegularTextView) bindings[29]
        , (LinearLayout) bindings[5]
        );
    // These layouts and the root were located through their binding tags, and the tags are cleared
    // once the views are held in fields.
    countryFieldLayout.setTag(null);
    documentNumberLayout.setTag(null);
    expiryDateLayout.setTag(null);
    issuedDateLayout.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    if (bindings[7] != null) {
      // The layouts in slots 7 to 12 are bound one by one, but the returned bindings are not
      // stored in any field.
      IncludedLayoutBinding.bind((View) bindings[7]);
    }
    if (bindings[8] != null) {
      IncludedLayoutBinding.bind((View) bindings[8]);
    }
    if (bindings[9] != null) {
      IncludedLayoutBinding.bind((View) bindings[9]);
    }
    if (bindings[10] != null) {
      IncludedLayoutBinding.bind((View) bindings[10]);
    }
    if (bindings[11] != null) {
      IncludedLayoutBinding.bind((View) bindings[11]);
    }
    if (bindings[12] != null) {
      IncludedLayoutBinding.bind((View) bindings[12]);
    }
    extraLayout.setTag(null);
    validDateLayout.setTag(null);
    // Links this binding to the root view; flag 0x2 then marks a pending rebind, which
    // requestRebind schedules.
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Only the pending state is cleared; no view is written, because no variable is bound.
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
    // Returns false for every id; the model arrives through bindViewModel instead.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Uses the same flag as the constructor, so hasPendingBindings reports true until the
        // scheduled executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void bindViewModel(TravelDocumentViewModel ViewModel) {
    // Only stores the reference; no rebind is requested and no view is updated from the model.
    this.viewModel = ViewModel;
  }
}
