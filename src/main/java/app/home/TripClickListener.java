/*
 * Dispatches clicks to several screens by the index fixed at construction, with the screen object
 * held as target. Index 0 opens the quick-create sheet on the home fragment, 1 a selection list on
 * the expense form, 2 an unmatch confirmation dialog, 3 a date picker for travel details, 4 a
 * selection list on organization creation and 5 the one-way trip type. Any other index opens the
 * ferry itinerary on trip details. The target's class must fit the index, otherwise the cast
 * throws.
 */
package app.home;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.organization.CreateOrganization;
import activities.trip.create.TripCreateActivity;
import activities.trip.detail.TripDetailsActivity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.common.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import app.picker.QuickCreateBottomSheet;
import app.ui3.ZennonixTracker;
import traveldetails.view.DateSetListener;
import traveldetails.view.EditTravelDetailsFragment;

import com.zoho.expense.R;

public final class TripClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public TripClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                HomeFragment this$0 = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                QuickCreateBottomSheet quickCreateBottomSheet = new QuickCreateBottomSheet();
                // Uses the child fragment manager, so the sheet is added and looked up within the
                // home fragment, and an existing sheet under the tag blocks a second one.
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                if (childFragmentManager.findFragmentByTag("qc_bottom_sheet_fragment") == null) {
                    quickCreateBottomSheet.show(childFragmentManager, "qc_bottom_sheet_fragment");
                    return;
                }
                return;
            case 1:
                int i = BaseRecordExpense.REQUEST_CODE;
                BaseRecordExpense this$02 = (BaseRecordExpense) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.showSelectionList(1042);
                return;
            case 2:
                int i2 = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity this$03 = (ExpenseDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // All four texts are read before the dialog is built. The dialog is stored in
                // errorDialog before it is shown, and unmatchListener is handed to DialogHelper
                // along with the texts.
                String string = this$03.requireResources().getString(R.string.ze_unmatch_transaction);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = this$03.requireResources().getString(R.string.ze_unmatch_transaction_description);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = this$03.requireResources().getString(R.string.ze_unmatch);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = this$03.requireResources().getString(R.string.zohoinvoice_android_common_cancel);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                (this$03.errorDialog = DialogHelper.showDialog(this$03, true, string, string2, string3, string4, this$03.unmatchListener, null, false, null, 896)).show();
                return;
            case 3:
                EditTravelDetailsFragment this$04 = (EditTravelDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // DatePickerDialog takes a zero-based month, so selectedMonth must be 0 for
                // January, and the picker opens on the stored date.
                Context requireContext = this$04.requireContext();
                int i3 = this$04.selectedYear;
                int i4 = this$04.selectedMonth;
                int i5 = this$04.selectedDay;
                DateSetListener dateSetListener = this$04.dateChangeListener;
                (this$04.datePickerDialog = new DatePickerDialog(requireContext, dateSetListener, i3, i4, i5))
                        .setButton(-1, this$04.getResources().getString(R.string.zohoinvoice_android_common_ok), this$04.datePickerDialog);
                // The dialog was created with dateSetListener and is its own button handler.
                // Button -1, the positive one, was labelled OK just above, and -2 here is the
                // negative one labelled Cancel.
                AlertDialog alertDialog3 = this$04.datePickerDialog;
                if (alertDialog3 != null) {
                    alertDialog3.setButton(-2, this$04.getResources().getString(R.string.zohoinvoice_android_common_cancel), this$04.datePickerDialog);
                }
                // A new dialog is built on every click and replaces the stored one.
                Dialog dialog = this$04.datePickerDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 4:
                int i6 = CreateOrganization.ZERO_CODE;
                CreateOrganization this$05 = (CreateOrganization) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Sets list type 1 before showSelectionList; index 6 of ExpenseClickListener sets
                // type 2 on the same screen.
                this$05.selectedListType = 1;
                this$05.showSelectionList();
                return;
            case 5:
                TripCreateActivity this$06 = (TripCreateActivity) this.target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Passes true, like the round-trip choice in ExpenseClickListener.
                this$06.selectTripType("one_way", true);
                return;
            default:
                int i7 = TripDetailsActivity.DEFAULT_FLAGS;
                TripDetailsActivity this$07 = (TripDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // The event is tracked first, and selectedTab is set to ferry before
                // openItineraryCreation runs.
                ZennonixTracker.trackEvent("fab_ferry_detail", "TRIP");
                this$07.selectedTab = "ferry";
                this$07.openItineraryCreation();
                return;
        }
    }
}
