/*
 * Runs one of three captured no-argument actions on the single captured object f$0, chosen by
 * $r8$classId. Id 0 calls disableTracking on a TrackingPreferenceViewModel. Id 1 navigates a
 * NavController to the itinerary document edit route. Ids 0 and 1 return Unit. Id 2 reads the
 * policy from a RecordPerdyme's state and returns its per diem flag as a boxed Boolean, or false
 * when there is no policy, so a caller of id 2 gets a Boolean, not Unit.
 */
package app.mileage.ui;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.record.RecordPerdyme;

import mileage.viewmodel.TrackingPreferenceViewModel;
import model.settings.Policy;

public final class ActionLambda2 implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final Object f$0;

    public ActionLambda2(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.f$0;
        // f$0 must have the type its id expects, or the cast throws ClassCastException; any id
        // other than 0, 1 or 2 falls through and returns Unit.
        switch (this.$r8$classId) {
            case 0:
                ((TrackingPreferenceViewModel) obj).disableTracking();
                return kotlin.Unit.INSTANCE;
            case 1:
                {
                    androidx.navigation.NavController navController = (androidx.navigation.NavController) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                    navController.navigate("itinerary_doc_creation_screen/edit", null, null);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    int i = RecordPerdyme.NONE;
                    BaseRecordExpense expense = (RecordPerdyme) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expense, "this$0");
                    Policy policy = expense.getState().getPolicy();
                    return policy != null ? policy.is_per_diem_rules_enabled() : false;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
