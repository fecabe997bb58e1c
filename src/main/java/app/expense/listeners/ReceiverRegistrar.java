/*
 * Static helper that registers ExpenseDetailsActivity's broadcast receiver with a flags argument.
 * Because the receiver is not exported, broadcasts from other apps do not reach it, while the
 * app's own broadcasts and system broadcasts still do.
 */
package app.expense.listeners;

import activities.expense.expensedetails.ExpenseDetailsActivity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    /**
     * Registers the DB broadcast receiver with the RECEIVER_NOT_EXPORTED flag.
     */
    public static void registerDbReceiver(ExpenseDetailsActivity activity,
                                           BroadcastReceiver receiver,
                                           IntentFilter intentFilter) {
        activity.registerReceiver(receiver, intentFilter, 4);
    }
}
