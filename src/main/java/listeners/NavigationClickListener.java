/*
 * Click handlers for four screens, chosen by lambdaId. They reload reports in
 * ExpenseDetailsActivity, switch a purchase request from its default delivery address to the
 * address view while marking the address removed, and hide the sheet in
 * TravelOptionSummaryViewActivity. Every remaining id opens the pending-advance list from the
 * dashboard. That branch replaces the list container with a ComposeFragment carrying an Admin
 * flag, adds it to the back stack, and checks the matching drawer menu item.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.organization.CreateOrganization;
import activities.purchaserequest.CreatePurchaseRequestActivity;
import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import app.admin.ComposeFragment;

import app.ui3.ZennonixTracker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.expense.R;

import app.gps.DashboardFragment;

import app.binding.ActivityBinding;
import app.binding.DrawerBinding;

import app.home.HomeFragment;

import main.MainNavigationActivity;

import model.purchaserequest.PurchaseRequest;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int lambdaId;
    /**
     * Holds the screen object for the chosen branch. Its type must match lambdaId, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object first;
    public NavigationClickListener(int lambdaId, Object first) {
        this.lambdaId = lambdaId;
        this.first = first;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 1:
                int defaultState = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity expenseDetailsActivity = (ExpenseDetailsActivity) this.first;
                Intrinsics.checkNotNullParameter(expenseDetailsActivity, "this$0");
                expenseDetailsActivity.loadReports();
                return;
            case 3:
                CreatePurchaseRequestActivity createPurchaseRequestActivity = (CreatePurchaseRequestActivity) this.first;
                int defaultValue = CreatePurchaseRequestActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(createPurchaseRequestActivity, "this$0");
                // The binding is read again before each visibility change. Any null read throws
                // the uninitialized-property exception naming mBinding, and the throw null after
                // it is never reached.
                ActivityBinding activityBinding = createPurchaseRequestActivity.binding;
                if (activityBinding != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE. The default address and the address
                    // section are hidden while addressView is shown.
                    activityBinding.defaultAddressView.setVisibility(8);
                    ActivityBinding activityBinding2 = createPurchaseRequestActivity.binding;
                    if (activityBinding2 != null) {
                        activityBinding2.addressView.setVisibility(0);
                        ActivityBinding activityBinding3 = createPurchaseRequestActivity.binding;
                        if (activityBinding3 != null) {
                            activityBinding3.addressSectionView.setVisibility(8);
                            // The address id is blanked and the removed flag is set on the
                            // presenter's request. With no request loaded, only the views change.
                            PurchaseRequest purchaseRequest = createPurchaseRequestActivity.getPresenter().purchaseRequest;
                            if (purchaseRequest != null) {
                                purchaseRequest.setDeliveryAddressId("");
                            }
                            PurchaseRequest purchaseRequest2 = createPurchaseRequestActivity.getPresenter().purchaseRequest;
                            if (purchaseRequest2 != null) {
                                purchaseRequest2.setDeliveryAddressRemoved(true);
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 5:
                int defaultRow = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) this.first;
                Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                travelOptionSummaryViewActivity.hideSheet();
                return;
            // Every other id lands here.
            default:
                DashboardFragment dashboardFragment = (DashboardFragment) this.first;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Tracking happens before navigation, so the event is sent even when no fragment
                // manager is available.
                ZennonixTracker.trackEvent("view_all_approval_pending_advances", "DASHBOARD_EVENT");
                HomeFragment homeFragment = dashboardFragment.getHomeFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("Admin", true);
                FragmentManager fragmentManager = homeFragment.getFragmentManager();
                // With no fragment manager the transaction is skipped, yet the drawer item below
                // is still selected.
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment fragment = new ComposeFragment();
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.list_container, fragment, "advance_payment_list");
                    // The back-stack entry has the same name as the fragment tag, so Back pops
                    // this transaction and restores the previous list content.
                    transaction.addToBackStack("advance_payment_list");
                    transaction.commit();
                }
                // requireActivity throws if the home fragment is detached, and the cast throws
                // unless the host is a MainNavigationActivity.
                MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) homeFragment.requireActivity();
                // selectedMenuItemId is stored even when the drawer binding is null, so in that
                // case only the visual check mark is skipped.
                mainNavigationActivity.selectedMenuItemId = R.id.nav_advance_approval;
                DrawerBinding drawerBinding = mainNavigationActivity.binding;
                if (drawerBinding != null) {
                    drawerBinding.navigationView.setCheckedItem(R.id.nav_advance_approval);
                    return;
                }
                return;
        }
    }
}
