package app.expense.listeners;

import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.expense.expensedetails.ExpenseDetailsActivity$setupDbBroadcastReceiver$1;

import android.content.IntentFilter;

public final class ReceiverRegistrar {
    /**
     * Registers the DB broadcast receiver with the RECEIVER_NOT_EXPORTED flag.
     */
    public static void registerDbReceiver(ExpenseDetailsActivity activity,
                                           ExpenseDetailsActivity$setupDbBroadcastReceiver$1 receiver,
                                           IntentFilter intentFilter) {
        // The flag value 4 is Context.RECEIVER_NOT_EXPORTED, so only broadcasts from this app
        // reach the receiver.
        activity.registerReceiver(receiver, intentFilter, 4);
    }
}
