/*
 * Broadcast receiver tied to an expense list fragment. On any broadcast, it reruns the fragment's
 * query, but only while the fragment's window is on screen. When the list type is 1, it also calls
 * startQuery. The intent's contents are never read.
 */
package list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.expense.list.ExpenseListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ListFragment$setupDBAndNetworkBroadcast$1 extends BroadcastReceiver {
    public final ExpenseListFragment fragment;

    public ListFragment$setupDBAndNetworkBroadcast$1(ExpenseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        ExpenseListFragment fragment = this.fragment;
        View decorView = fragment.activityCallback().getWindow().getDecorView();
        View rootView = decorView.getRootView();
        // isShown is false while the window's root view or any ancestor is not visible, so
        // broadcasts that arrive in the background are dropped rather than queued.
        if (rootView.isShown()) {
            fragment.runQuery();
            // runQuery always comes first, and startQuery is added only for list type 1.
            if (fragment.listType == 1) {
                fragment.startQuery();
            }
        }
    }
}
