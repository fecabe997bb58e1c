/*
 * One-argument callback with two behaviors chosen by kind. Kind 0 is a filter over
 * ExpenseReportDetails that returns true when a report's policy id differs from the current
 * expense's policy id. Any other kind handles a TravelDetailsResp on EditTravelDetailsFragment: it
 * updates stored setup flags, hides the search container, shows the response message, pops the
 * back stack and posts a refresh result. INSTANCE must be the BaseRecordExpense or the fragment to
 * match.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import app.binding.ExpenseFormBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.ExpenseReport.ExpenseReportDetails;

import traveldetails.view.EditTravelDetailsFragment;
import traveldetails.view.TravelDetailsViewModel;

import traveldetails.model.TravelDetailsResp;
import traveldetails.model.TravelerDetails;

import app.ui3.PreferencesKt;

public final class TravelSetupFunction implements Function1 {
    public final int kind;
    public final Object INSTANCE;

    public TravelSetupFunction(int i, Object obj) {
        this.kind = i;
        this.INSTANCE = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.INSTANCE;
        switch (kind) {
            case 0:
                ExpenseReportDetails expenseReportDetails = (ExpenseReportDetails) obj;
                int i = BaseRecordExpense.REQUEST_CODE;
                BaseRecordExpense expense = (BaseRecordExpense) obj2;
                Intrinsics.checkNotNullParameter(expense, "this$0");
                Intrinsics.checkNotNullParameter(expenseReportDetails, "it");
                // areEqual treats two null ids as equal, so a report and an expense that both lack
                // a policy id give false and are not counted as different.
                return Boolean.valueOf(!Intrinsics.areEqual(expenseReportDetails.getPolicy_id(), expense.getState().getPolicyId()));
            default:
                TravelDetailsResp travelDetailsResp = (TravelDetailsResp) obj;
                EditTravelDetailsFragment fragment = (EditTravelDetailsFragment) obj2;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The is_getthere_setup flag is written only while it is still false and the view
                // model's traveler returns true from isGetThereTNCAccepted; once it is true this
                // whole block is skipped.
                if (!fragment.getPreferences().getBoolean("is_getthere_setup", false)) {
                    ExpenseFormBinding expenseFormBinding = fragment.mBinding;
                    if (expenseFormBinding != null) {
                        TravelDetailsViewModel viewModel = expenseFormBinding.viewModel;
                        if (viewModel != null) {
                            TravelerDetails travelerDetails = viewModel.travelerDetails;
                            if (travelerDetails != null && travelerDetails.isGetThereTNCAccepted()) {
                                SharedPreferences.Editor edit = fragment.getPreferences().edit();
                                // apply writes the flag asynchronously; a null editor leaves the
                                // stored flag unchanged.
                                if (edit != null) {
                                    edit.putBoolean("is_getthere_setup", true);
                                }
                                if (edit != null) {
                                    edit.apply();
                                }
                            }
                        }
                    } else {
                        // A null mBinding is reported as an uninitialized lateinit property, so
                        // this callback must only run after the fragment's binding is set.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                ExpenseFormBinding expenseFormBinding2 = fragment.mBinding;
                if (expenseFormBinding2 != null) {
                    // 8 is View.GONE, which hides the search container before the fragment is
                    // left.
                    expenseFormBinding2.searchContainer.setVisibility(8);
                    SharedPreferences preferences = fragment.getPreferences();
                    Boolean value = Boolean.TRUE;
                    // Both profile flags are stored as true each time this branch runs, whatever
                    // the setup flag above holds.
                    PreferencesKt.putPreference(preferences, "is_traveler_profile_valid", value);
                    PreferencesKt.putPreference(fragment.getPreferences(), "has_traveler_profile", value);
                    // Duration 0 is Toast.LENGTH_SHORT; the text comes from the TravelDetailsResp
                    // argument.
                    Toast.makeText(fragment.getContext(), travelDetailsResp.getMessage(), 0).show();
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            supportFragmentManager.popBackStack();
                        }
                    }
                    Bundle bundle = new Bundle();
                    // A listener registered for the key isRefreshRequired receives this bundle
                    // with isRefreshRequired set to true.
                    bundle.putBoolean("isRefreshRequired", true);
                    fragment.requireActivity().getSupportFragmentManager().setFragmentResult("isRefreshRequired", bundle);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
        }
    }
}
