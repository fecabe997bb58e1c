/*
 * Opens the manual expense-recording screen for a card transaction. It logs an analytics event and
 * then, when the device is online, launches RecordExpense through the result launcher with the
 * transaction id and the card flags as extras. Offline, it only shows a toast asking for a
 * connection. The launcher delivers the screen's result to whatever registered it.
 */
package app.card.ui;

import activities.expense.record.RecordExpense;
import android.content.Context;
import android.content.Intent;
import app.common.ExpenseUtil;
import app.listeners.ViewUtils;
import app.ui3.ZennonixTracker;
import androidx.activity.result.ActivityResultLauncher;
import card.ui.state.MatchExpenseUiState;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RecordExpenseAction implements Function0<Unit> {
    public final Context context;
    public final MatchExpenseUiState uiData;
    public final ActivityResultLauncher activityLauncher;

    public RecordExpenseAction(Context context, MatchExpenseUiState matchExpenseUiState, ActivityResultLauncher activityResultLauncher) {
        this.context = context;
        this.uiData = matchExpenseUiState;
        this.activityLauncher = activityResultLauncher;
    }

    @Override // st.Function0
    public final Unit invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MatchExpenseUiState matchExpenseUiState = this.uiData;
        Intrinsics.checkNotNullParameter(matchExpenseUiState, "$uiData");
        ActivityResultLauncher activityResultLauncher = this.activityLauncher;
        Intrinsics.checkNotNullParameter(activityResultLauncher, "$activityLauncher");
        // The event is logged on every tap, even when the device is offline and the screen does
        // not open.
        ZennonixTracker.trackEvent("record_expense_manually", "CARD");
        String transactionId = matchExpenseUiState.transactionId;
        // A missing transaction id is sent as an empty entity_id extra rather than left out.
        if (transactionId == null) {
            transactionId = "";
        }
        if (ExpenseUtil.isNetworkConnected(context)) {
            Intent intent = new Intent(context, (Class<?>) RecordExpense.class);
            intent.putExtra("entity_id", transactionId);
            intent.putExtra("isCardTransaction", true);
            intent.putExtra("isPersonalCardTransaction", matchExpenseUiState.isPersonalCard);
            intent.putExtra("src", "card_transaction");
            // Going through the launcher rather than startActivity lets the registered callback
            // receive the screen's result.
            activityResultLauncher.launch(intent);
        } else {
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        return Unit.INSTANCE;
    }
}
