/*
 * Binds a travel details form layout whose views carry IDs such as first_name and address_line1.
 * The public constructor lets ViewDataBinding.mapBindings fill 89 view slots, and the private one
 * hands those slots, cast to their types, to ExpenseFormBinding's constructor. Views with IDs land
 * at the indices given by sViewsWithIds; the other slots come from the layout's tagged views,
 * whose tags are then cleared. mDirtyFlags, guarded by synchronizing on this, records whether a
 * binding pass is pending: the constructor and invalidateAll set it and request a rebind,
 * executeBindings clears it, and setVariable and onFieldChange report nothing handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;

import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

import includes.IncludedLayoutBinding;
import traveldetails.view.TravelDetailsViewModel;

public final class TravelDetailBinding extends ExpenseFormBinding  {

    /**
     * Maps each view ID to its slot index in the bindings array; for example R.id.address_line1
     * maps to 70, so that view is found at bindings[70] and becomes the first view passed to the
     * super constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer before any instance exists, and read by
        // mapBindings in the public constructor.
        sViewsWithIds = new SparseIntArray();
        // Slots 18, 29 and 38 hold nested layouts; the private constructor binds them with
        // BannerBinding, PermissionDialogBinding and SelectionBottomSheetBinding when present.
        sViewsWithIds.put(R.id.travel_detail_note, 18);
        sViewsWithIds.put(R.id.preferred_airport_note, 29);
        sViewsWithIds.put(R.id.selection_bottom_sheet_view, 38);
        sViewsWithIds.put(R.id.traveldetail_toolbar, 39);
        sViewsWithIds.put(R.id.traveldetail_progressbar, 40);
        sViewsWithIds.put(R.id.progress_bar, 41);
        sViewsWithIds.put(R.id.name_layout, 42);
        sViewsWithIds.put(R.id.guideline, 43);
        sViewsWithIds.put(R.id.salutation_label, 44);
        sViewsWithIds.put(R.id.salutation_layout, 45);
        sViewsWithIds.put(R.id.salutation, 46);
        sViewsWithIds.put(R.id.first_name_label, 47);
        sViewsWithIds.put(R.id.first_name, 48);
        sViewsWithIds.put(R.id.middle_name, 49);
        sViewsWithIds.put(R.id.last_name, 50);
        sViewsWithIds.put(R.id.dob, 51);
        sViewsWithIds.put(R.id.gender_label, 52);
        sViewsWithIds.put(R.id.gender_layout, 53);
        sViewsWithIds.put(R.id.gender, 54);
        sViewsWithIds.put(R.id.personal_email, 55);
        sViewsWithIds.put(R.id.mobile_number_label, 56);
        sViewsWithIds.put(R.id.mobile_number, 57);
        sViewsWithIds.put(R.id.redress_number, 58);
        sViewsWithIds.put(R.id.traveler_number, 59);
        sViewsWithIds.put(R.id.fax_label, 60);
        sViewsWithIds.put(R.id.fax, 61);
        sViewsWithIds.put(R.id.preferred_airport_label, 62);
        sViewsWithIds.put(R.id.preferred_airport_layout, 63);
        sViewsWithIds.put(R.id.preferred_airport, 64);
        sViewsWithIds.put(R.id.address, 65);
        sViewsWithIds.put(R.id.address_layout, 66);
        sViewsWithIds.put(R.id.home_address_option, 67);
        sViewsWithIds.put(R.id.work_address_option, 68);
        sViewsWithIds.put(R.id.home_address_layout, 69);
        sViewsWithIds.put(R.id.address_line1, 70);
        sViewsWithIds.put(R.id.address_line2, 71);
        sViewsWithIds.put(R.id.country_layout, 72);
        sViewsWithIds.put(R.id.country, 73);
        sViewsWithIds.put(R.id.state_progressbar, 74);
        sViewsWithIds.put(R.id.travel_state, 75);
        sViewsWithIds.put(R.id.state_layout, 76);
        sViewsWithIds.put(R.id.state, 77);
        sViewsWithIds.put(R.id.travel_city, 78);
        sViewsWithIds.put(R.id.pincode, 79);
        sViewsWithIds.put(R.id.phone_number_label, 80);
        sViewsWithIds.put(R.id.phone_number, 81);
        sViewsWithIds.put(R.id.getthere_consent_checkbox, 82);
        sViewsWithIds.put(R.id.getthere_consent_title, 83);
        sViewsWithIds.put(R.id.info_icon, 84);
        sViewsWithIds.put(R.id.travel_profile_disclaimer, 85);
        sViewsWithIds.put(R.id.disclaimer_text, 86);
        sViewsWithIds.put(R.id.save_travel_detail, 87);
        sViewsWithIds.put(R.id.bottom_sheet_screen_overlay_traveldetails, 88);
    }

    /**
     * Starts at -1 with every bit set; the private constructor replaces it with 0x2 before the
     * first rebind request.
     */
    public long mDirtyFlags = -1L;

    /**
     * 89 is the size of the slot array, one more than the highest index 88 in sViewsWithIds; the
     * null argument gives mapBindings no included-layout information.
     */
    public TravelDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, null, sViewsWithIds));
    }
    /**
     * Receives the slot array filled by mapBindings; bindings[0] is the root and must be a
     * CoordinatorLayout, since its tag is cleared through that cast.
     */
    private TravelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow ExpenseFormBinding's constructor, and each cast assumes the
        // view type at that slot; for example bindings[46] is the salutation view, passed as a
        // RobotoRegularTextView. Nested layouts at slots 29, 38 and 18 are bound through their own
        // classes only when present, otherwise null is passed. The setTag(null) calls after it
        // clear tags on slot views such as bindings[10] and need those slots filled, since a null
        // slot there throws NullPointerException.
        super(bindingComponent, root
            , (AppCompatEditText) bindings[70]
            , (LinearLayout) bindings[10]
            , (AppCompatEditText) bindings[71]
            , (LinearLayout) bindings[11]
            , (View) bindings[88]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[73]
            , (RelativeLayout) bindings[72]
            , (RobotoRegularTextView) bindings[86]
            , (TextView) bindings[51]
            , (LinearLayout) bindings[4]
            , (AppCompatEditText) bindings[61]
            , (views.textViewUtils.RobotoRegularTextView) bindings[60]
            , (LinearLayout) bindings[9]
            , (AppCompatEditText) bindings[48]
            , (TextView) bindings[54]
            , (views.textViewUtils.RobotoRegularTextView) bindings[52]
            , (RelativeLayout) bindings[53]
            , (CheckBox) bindings[82]
            , (LinearLayout) bindings[17]
            , (views.textViewUtils.RobotoRegularTextView) bindings[83]
            , (LinearLayout) bindings[69]
            , (views.textViewUtils.RobotoRegularTextView) bindings[67]
            , (AppCompatEditText) bindings[50]
            , (LinearLayout) bindings[3]
            , (AppCompatEditText) bindings[49]
            , (LinearLayout) bindings[2]
            , (AppCompatEditText) bindings[57]
            , (views.textViewUtils.RobotoRegularTextView) bindings[56]
            , (LinearLayout) bindings[42]
            , (AppCompatEditText) bindings[55]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[16]
            , (AppCompatEditText) bindings[81]
            , (views.textViewUtils.RobotoRegularTextView) bindings[80]
            , (AppCompatEditText) bindings[79]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[64]
            , (views.textViewUtils.RobotoRegularTextView) bindings[62]
            , (RelativeLayout) bindings[63]
            , null != bindings[29] ? PermissionDialogBinding.bind((View) bindings[29]) : null
            , (ProgressBar) bindings[41]
            , (AppCompatEditText) bindings[58]
            , (LinearLayout) bindings[7]
            , (views.textViewUtils.RobotoRegularTextView) bindings[46]
            , (ConstraintLayout) bindings[45]
            , (TextView) bindings[87]
            , null != bindings[38] ? SelectionBottomSheetBinding.bind((View) bindings[38]) : null
            , (TextView) bindings[77]
            , (RelativeLayout) bindings[76]
            , (ProgressBar) bindings[74]
            , (LinearLayout) bindings[1]
            , (AppCompatEditText) bindings[78]
            , null != bindings[18] ? BannerBinding.bind((View) bindings[18]) : null
            , (AppCompatEditText) bindings[75]
            , (LinearLayout) bindings[40]
            , (Toolbar) bindings[39]
            , (AppCompatEditText) bindings[59]
            , (LinearLayout) bindings[8]
            , (views.textViewUtils.RobotoRegularTextView) bindings[68]
            );
        ((LinearLayout) bindings[10]).setTag(null);
        ((LinearLayout) bindings[11]).setTag(null);
        ((LinearLayout) bindings[14]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        ((LinearLayout) bindings[9]).setTag(null);
        ((LinearLayout) bindings[17]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Included layouts are bound only so that their required views are checked.
        if (bindings[22] != null) {
            // Eighteen slots, 19 to 37 except 29, go through this same null-checked bind; an empty
            // slot only skips its check, unlike the setTag calls, which need their views.
            IncludedLayoutBinding.bind((View) bindings[22]);
        }
        if (bindings[30] != null) {
            IncludedLayoutBinding.bind((View) bindings[30]);
        }
        if (bindings[28] != null) {
            IncludedLayoutBinding.bind((View) bindings[28]);
        }
        if (bindings[31] != null) {
            IncludedLayoutBinding.bind((View) bindings[31]);
        }
        ((LinearLayout) bindings[12]).setTag(null);
        if (bindings[32] != null) {
            IncludedLayoutBinding.bind((View) bindings[32]);
        }
        ((LinearLayout) bindings[13]).setTag(null);
        if (bindings[33] != null) {
            IncludedLayoutBinding.bind((View) bindings[33]);
        }
        if (bindings[34] != null) {
            IncludedLayoutBinding.bind((View) bindings[34]);
        }
        if (bindings[35] != null) {
            IncludedLayoutBinding.bind((View) bindings[35]);
        }
        if (bindings[36] != null) {
            IncludedLayoutBinding.bind((View) bindings[36]);
        }
        if (bindings[37] != null) {
            IncludedLayoutBinding.bind((View) bindings[37]);
        }
        if (bindings[19] != null) {
            IncludedLayoutBinding.bind((View) bindings[19]);
        }
        if (bindings[20] != null) {
            IncludedLayoutBinding.bind((View) bindings[20]);
        }
        if (bindings[21] != null) {
            IncludedLayoutBinding.bind((View) bindings[21]);
        }
        if (bindings[23] != null) {
            IncludedLayoutBinding.bind((View) bindings[23]);
        }
        if (bindings[24] != null) {
            IncludedLayoutBinding.bind((View) bindings[24]);
        }
        if (bindings[25] != null) {
            IncludedLayoutBinding.bind((View) bindings[25]);
        }
        if (bindings[26] != null) {
            IncludedLayoutBinding.bind((View) bindings[26]);
        }
        if (bindings[27] != null) {
            IncludedLayoutBinding.bind((View) bindings[27]);
        }
        ((LinearLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        ((LinearLayout) bindings[16]).setTag(null);
        ((LinearLayout) bindings[15]).setTag(null);
        ((LinearLayout) bindings[7]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[8]).setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Bit 0x2 marks the initial full binding as pending. It is set under the same lock that executeBindings
        // and hasPendingBindings use.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass instead of running it now, so the constructor returns first;
        // until that pass runs, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears every dirty bit without touching any view, so a pass started by the constructor
        // or invalidateAll only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a write from another thread is
        // seen; right after construction mDirtyFlags is 0x2 and this returns true until
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable ID is recognized: false is returned for any id and the value is ignored, so
        // a caller using the generic setter gets no effect.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 rather than adding to the current flags; since executeBindings
                // clears all bits, the result is the same pending state the constructor sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind, whatever
        // localFieldId is.
        return false;
    }

    @Override
    public final void setViewModel(TravelDetailsViewModel ViewModel) {
        // Stores the view model in the inherited field without setting a dirty bit or calling
        // requestRebind, so this call schedules no binding pass.
        this.viewModel = ViewModel;
    }
}
