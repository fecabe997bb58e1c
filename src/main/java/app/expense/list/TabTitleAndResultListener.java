/*
 * Serves two roles through one owner object: as a tab strategy the owner must be an ArrayList of
 * tab titles, and as a fragment result listener an ExpenseListFragment; any other owner fails with
 * ClassCastException.
 */
package app.expense.list;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TabTitleAndResultListener implements TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener {

    public final Object owner;

    public TabTitleAndResultListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) ((ArrayList) owner).get(position));
    }

    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        ExpenseListFragment fragment = (ExpenseListFragment) owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The query runs again only for the isRefreshRequired key with its flag true; a bundle
        // lacking the flag reads false.
        if ("isRefreshRequired".equals(key) && bundle.getBoolean("isRefreshRequired")) {
            fragment.runQuery();
        }
    }
}
