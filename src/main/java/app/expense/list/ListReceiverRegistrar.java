/*
 * Registers the list fragment's first database-and-network broadcast receiver with the activity,
 * passing 4 as the receiver flags.
 */
package app.expense.list;

import activities.base.RootActivity;

import android.content.IntentFilter;

import list.ListFragment$setupDBAndNetworkBroadcast$1;

public final class ListReceiverRegistrar {
    public static void register(RootActivity activity, ListFragment$setupDBAndNetworkBroadcast$1 receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, 4);
    }
}
