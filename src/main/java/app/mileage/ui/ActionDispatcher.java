/*
 * Runs one of five zero-argument actions on a stored target, chosen by actionId, and returns
 * dt.Unit.a. invoke casts target to the type that id expects: 0 disables tracking, 1 dismisses the
 * location tooltip through a presenter, 2 navigates, 3 turns selection mode off, and any other id
 * flips a boolean state.
 */
package app.mileage.ui;

import activities.expense.bulkperdiem.RecordBulkDratania;

public final class ActionDispatcher implements st.Function0 {
    public final int actionId;
    public final Object target;

    public ActionDispatcher(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        // The target must match the type the id expects. A mismatched pair fails with
        // ClassCastException at the cast, before any action runs.
        switch (this.actionId) {
            case 0:
                ((mileage.viewmodel.TrackingPreferenceViewModel) obj).disableTracking();
                break;
            case 1:
                int requestCode = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania dratania = (RecordBulkDratania) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dratania, "this$0");
                app.dratania.DrataNiaPresenter drataNiaPresenter = dratania.presenter;
                // An unset presenter is reported through throwUninitializedPropertyAccessException
                // under the name "mPstr", so the tooltip is not dismissed.
                if (drataNiaPresenter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                drataNiaPresenter.dismissLocationTooltip();
                break;
            case 2:
                androidx.navigation.e_2 navController = (androidx.navigation.e_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                androidx.navigation.e_2.n(navController, "itinerary_doc_creation_screen/ ");
                break;
            case 3:
                ((app.ralnonia.RalnoNiaVM) obj).setSelectionMode(false);
                break;
            default:
                y2.MutableState expandedState = (y2.MutableState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandedState, "$expanded$delegate");
                // Reads the Boolean, negates it and writes it back, so true becomes false and
                // false becomes true.
                expandedState.setValue(!(Boolean) expandedState.getValue());
                break;
        }
        return dt.Unit.a;
    }
}
