/*
 * Holds the arguments of one balanceSummary call so the call can run again as a two-argument
 * composable block. Each run passes the four strings back unchanged and rebuilds the changed bits
 * from the stored value.
 */
package app.card.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class BalanceSummaryContent implements Function2 {
    public final String utilizedFormatted;
    public final String utilized;
    public final String balanceFormatted;
    public final String balance;
    public final int changed;

    public BalanceSummaryContent(String utilizedFormatted, String utilized, String balanceFormatted, String balance, int changed) {
        this.utilizedFormatted = utilizedFormatted;
        this.utilized = utilized;
        this.balanceFormatted = balanceFormatted;
        this.balance = balance;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String utilizedFormatted = this.utilizedFormatted;
        Intrinsics.checkNotNullParameter(utilizedFormatted, "$utilizedFormatted");
        String utilized = this.utilized;
        Intrinsics.checkNotNullParameter(utilized, "$utilized");
        String balanceFormatted = this.balanceFormatted;
        Intrinsics.checkNotNullParameter(balanceFormatted, "$balanceFormatted");
        String balance = this.balance;
        Intrinsics.checkNotNullParameter(balance, "$balance");
        // Passes the strings in their stored order, and the stored changed value with its lowest
        // bit forced on by changed | 1 before it goes through e_2.c. For example, a stored 0x10 is
        // sent on as 0x11.
        BalanceSummaryKt.balanceSummary(utilizedFormatted, utilized, balanceFormatted, balance, composer, com.google.android.material.internal.e_2.c(changed | 1));
        return Unit.INSTANCE;
    }
}
