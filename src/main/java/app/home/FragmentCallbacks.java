/*
 * Gathers three callback roles in one class, each casting the held fragment to a different type.
 * Fragment results expect a HomeFragment, activity results a CalculateDistanceMapFragment, and
 * toolbar menu clicks a CmRecordDetailsFragment. An instance works only in the role that matches
 * its fragment; any other role throws ClassCastException.
 */
package app.home;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import app.customfields.CmRecordDetailsFragment;
import app.customfields.CustomRecordPresenter;
import kotlin.jvm.internal.Intrinsics;
import commenthistory.BottomSheetFragment;

import com.zoho.expense.R;
import com.zoho.finance.custommodules.model.CMRecordDetails;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

public final class FragmentCallbacks implements FragmentResultListener, Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final Fragment fragment;

    public FragmentCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle result) {
        HomeFragment this$0 = (HomeFragment) this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only a result Bundle whose action string is start_gps_action opens mileage, labelled
        // from ga_label_from_home. requestKey is not checked, and a missing action does nothing.
        if (Intrinsics.areEqual(result.getString("action"), "start_gps_action")) {
            String string = this$0.getString(R.string.ga_label_from_home);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            this$0.openMileage(string);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;
        CalculateDistanceMapFragment this$0 = (CalculateDistanceMapFragment) this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "activityResult");
        // Only RESULT_OK (-1) is acted on; other result codes do nothing, and the pending action
        // is not cleared here.
        if (result.getResultCode() == -1) {
            int requestType = this$0.getPendingAction();
            // Pending action 10 fetches the last location and 20 fetches the current one for the
            // pending index; any other value is ignored.
            if (requestType != 10) {
                if (requestType == 20) {
                    this$0.fetchCurrentLocation(this$0.getPendingLocationIndex());
                }
            } else {
                this$0.fetchLastLocation();
            }
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem p0) {
        CmRecordDetailsFragment this$0 = (CmRecordDetailsFragment) this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(p0);
        boolean handled;
        // Only item id 0 is handled and returns true. Any other id returns false, leaving the
        // click unconsumed.
        if (p0.getItemId() == 0) {
            CustomRecordPresenter presenter = this$0.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
            CMRecordDetails recordDetails = presenter.getModuleRecord();
            // With no module record the sheet still opens, given a null comment_list.
            ArrayList comments = recordDetails != null ? recordDetails.getComments() : null;
            BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("comment_list", comments);
            bottomSheetFragment.setArguments(bundle);
            // The sheet is shown in the activity's fragment manager under the history tag, so it
            // belongs to the activity rather than this fragment.
            bottomSheetFragment.show(this$0.requireActivity().getSupportFragmentManager(), "history");
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
