/*
 * One-argument callback whose behavior depends on kind: kind 1 forwards a string to the Function1
 * held in INSTANCE, and every other kind writes the string into the MutableState held in INSTANCE,
 * which holds a search query. Both branches return Unit, and INSTANCE must match the kind or its
 * cast throws ClassCastException.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import kotlin.Unit;

import app.binding.ExpenseFormBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.ExpenseReport.ExpenseReportDetails;

import androidx.compose.runtime.MutableState;

import text.StringUtils2;

import traveldetails.view.EditTravelDetailsFragment;
import traveldetails.view.TravelDetailsViewModel;

import traveldetails.model.TravelerDetails;

/**
 * One Function1 for two lambdas chosen by kind; INSTANCE and the argument type differ per kind,
 * so they must match.
 */
public final class ExpenseReportFunction implements Function1 {
    public final int kind;
    public final Object INSTANCE;

    public ExpenseReportFunction(int i, Object obj) {
        this.kind = i;
        this.INSTANCE = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.INSTANCE;
        switch (kind) {
            case 1:
                // A non-String argument throws ClassCastException here; a null one passes the cast
                // and is rejected by the next line.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Single-line input only: text containing a line break is not forwarded
                if (!StringUtils2.contains(str, "\n", false)) {
                    ((Function1) obj2).invoke(str);
                }

                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                MutableState mutableState = (MutableState) obj2;
                Intrinsics.checkNotNullParameter(mutableState, "$searchQuery");
                Intrinsics.checkNotNullParameter(str2, "it");
                // Code reading this MutableState sees the new query text on its next
                // recomposition.
                mutableState.setValue(str2);
                return Unit.INSTANCE;
        }
    }
}
