/*
 * Zero-argument callbacks chosen by lambdaId. One runs a captured Callback; the other locks the
 * main navigation drawer closed while a ComposeFragment is hosted in MainNavigationActivity.
 */
package listeners;


import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zoho.expense.R;

import components.Callback;

import kotlin.Unit;

import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;

import kotlin.jvm.functions.Function0;

import main.MainNavigationActivity;

import compose.ComposeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewLookupProvider implements Function0 {
    public final int lambdaId;
    public final Object first;
    public ViewLookupProvider(int lambdaId, Object first) {
        this.lambdaId = lambdaId;
        this.first = first;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 1:
                Callback callback = (Callback) this.first;
                Intrinsics.checkNotNullParameter(callback, "$it");
                callback.run();
                return Unit.INSTANCE;
            // Reached for lambdaId 0 and for every id except 1.
            default:
                Fragment fragment = (ComposeFragment) this.first;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                MainNavigationActivity mainNavigationActivity = activity instanceof MainNavigationActivity ? (MainNavigationActivity) activity : null;
                if (mainNavigationActivity != null) {
                    ((DrawerLayout) mainNavigationActivity.findViewById(R.id.drawer_layout)).setDrawerLockMode(1);
                    return Unit.INSTANCE;
                }
                // Returns null instead of Unit when the fragment is detached or hosted elsewhere,
                // and the drawer is left untouched.
                return null;
        }
    }
}
