/*
 * Dispatches a click to one of several screens by the index fixed at construction, with the
 * matching screen object held as target. Index 0 hides the home update banner, 2 finishes the
 * custom record screen's activity, 3 closes the expense details drawer, 5 opens the mileage route
 * sheet and 6 opens a selection list. Every other index, 1 and 4 included, picks the round-trip
 * type on a trip creation screen. The target's class must match the index, or the cast throws
 * ClassCastException.
 */
package app.home;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.expense.record.RecordMileage;
import activities.organization.CreateOrganization;
import activities.trip.create.TripCreateActivity;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.InAppUpdateBinding;
import app.binding.MainTabsBinding;
import app.customfields.CmRecordDetailsFragment;
import kotlin.jvm.internal.Intrinsics;
import picker.AddressBottomSheetFragment;
import listeners.ExpenseRecord;
import listeners.TransportCursorMapper;

import java.util.ArrayList;
import activities.trip.detail.TripDetailsActivity;
import app.binding.ExpenseFormBinding;
import app.binding.MainExpenseBinding;
import traveldetails.view.EditTravelDetailsFragment;

public final class ExpenseClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch and fixes which class target must be.
     */
    public final int index;
    public final Object target;

    public ExpenseClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                HomeFragment this$0 = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                InAppUpdateBinding inAppUpdateBinding = this$0.binding;
                // A null binding throws UninitializedPropertyAccessException naming mBinding
                // rather than ignoring the click.
                if (inAppUpdateBinding != null) {
                    inAppUpdateBinding.banner.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 2:
                CmRecordDetailsFragment this$03 = (CmRecordDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.requireActivity().finish();
                return;
            case 3:
                int i2 = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity this$04 = (ExpenseDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The keyboard is hidden first and the drawer section is then set to GONE, so a
                // null mBinding throws after the keyboard is already hidden.
                this$04.hideKeyboard();
                MainTabsBinding mainTabsBinding = this$04.mBinding;
                if (mainTabsBinding != null) {
                    mainTabsBinding.drawerSection.rootView.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 5:
                int i3 = RecordMileage.DEFAULT_POSITION;
                RecordMileage this$06 = (RecordMileage) this.target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Waypoints, distance and unit each come from the state's expense, and each is
                // null when there is no expense.
                ExpenseRecord expenseDetails = this$06.getState().expense;
                String str = null;
                ArrayList arrayList = expenseDetails != null ? expenseDetails.gpsWaypoints : null;
                ExpenseRecord expenseDetails2 = this$06.getState().expense;
                String str2 = expenseDetails2 != null ? expenseDetails2.distance : null;
                ExpenseRecord expenseDetails3 = this$06.getState().expense;
                if (expenseDetails3 != null) {
                    str = expenseDetails3.mileageUnit;
                }
                // Without an expense unit, the stored mileage_unit from ServicePrefs is used, with
                // an empty string when none is stored.
                if (str == null) {
                    SharedPreferences sharedPreferences = this$06.getSharedPreferences("ServicePrefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    str = sharedPreferences.getString("mileage_unit", "");
                }
                String concatThree = TransportCursorMapper.concatThree(str2, " ", str);
                AddressBottomSheetFragment addressBottomSheet = new AddressBottomSheetFragment();
                addressBottomSheet.waypoints = arrayList;
                addressBottomSheet.distanceText = concatThree;
                FragmentManager supportFragmentManager = this$06.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // A sheet already under this tag blocks a second one, so repeated taps show one
                // sheet and the sheet built above is dropped.
                if (supportFragmentManager.findFragmentByTag("address_bottom_sheet_fragment") == null) {
                    addressBottomSheet.show(supportFragmentManager, "address_bottom_sheet_fragment");
                    return;
                }
                return;
            case 6:
                int i4 = CreateOrganization.ZERO_CODE;
                CreateOrganization this$07 = (CreateOrganization) this.target;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Sets list type 2 before showSelectionList; index 4 of TripClickListener sets
                // type 1 on the same screen.
                this$07.selectedListType = 2;
                this$07.showSelectionList();
                return;
            default:
                TripCreateActivity this$08 = (TripCreateActivity) this.target;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // The second argument is true, the same value the one-way choice passes.
                this$08.selectTripType("round_trip", true);
                return;
        }
    }
}
