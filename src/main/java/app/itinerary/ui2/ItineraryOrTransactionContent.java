package app.itinerary.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.card.ui.TransactionScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition wrapper that re-invokes the card transaction detail screen with the captured arguments.
 */
public final class ItineraryOrTransactionContent implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final androidx.navigation.NavController navController;
    public final String transactionId;
    public final String transactionStatus;

    public ItineraryOrTransactionContent(int changed, androidx.navigation.NavController navController, String transactionId, String transactionStatus) {
        this.changed = changed;
        this.navController = navController;
        this.transactionId = transactionId;
        this.transactionStatus = transactionStatus;
    }

    @Override // Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        TransactionScreensKt.TransactionDetailScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.navController, this.transactionId,
                this.transactionStatus, composer);
        return Unit.INSTANCE;
    }
}
