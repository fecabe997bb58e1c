/*
 * Single Function0 whose behaviour is chosen by the kind code given at construction, with target
 * holding the object that branch needs. Kind 0 runs a nav drawer handler, 2 clears a swiped
 * transaction id, and 3 unlocks the drawer of the host activity. Every other code opens quick GPS
 * on a dashboard fragment, so target must match the type its branch casts it to or the call throws
 * ClassCastException.
 */
package app.customModule.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.gps.DashboardFragment;

import compose.ComposeFragment;

import kotlin.Unit;

import main.MainNavigationActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class ExpenseCallback implements Function0 {
    public final int kind;
    public final Object target;

    public ExpenseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        Object target = this.target;
        // Kind 1 has no case of its own and, like any unknown code, falls into the default branch,
        // which requires a DashboardFragment target.
        switch (kind) {
            case 0:
                Function0 action = (Function0) target;
                Intrinsics.checkNotNullParameter(action, "$handleNavDrawer");
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                MutableState swipedTransactionId = (MutableState) target;
                Intrinsics.checkNotNullParameter(swipedTransactionId, "$swipedTransactionId");
                // Setting the state to null means no transaction is marked as swiped after this
                // call.
                swipedTransactionId.setValue(null);
                return Unit.INSTANCE;
            case 3:
                Fragment fragment = (ComposeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                AppCompatActivity activity1;
                if (activity instanceof MainNavigationActivity) {
                    activity1 = (MainNavigationActivity) activity;
                } else {
                    activity1 = null;
                }
                // When the fragment is not attached to a MainNavigationActivity, nothing happens
                // and the call returns null instead of Unit.
                if (activity1 != null) {
                    ((DrawerLayout) activity1.findViewById(com.zoho.expense.R.id.drawer_layout)).setDrawerLockMode(0);
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                DashboardFragment dashboard = (DashboardFragment) target;
                Intrinsics.checkNotNullParameter(dashboard, "this$0");
                dashboard.openQuickGps();
                return Unit.INSTANCE;
        }
    }
}
