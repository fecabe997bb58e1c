/*
 * Runs with no arguments and performs these steps in order. It launches CardEnrollmentSheetEffect
 * with the sheet state on the captured scope and sends a ToExpandBottomSheet event to the view
 * model. It then clears three enrollment flags in the given preferences, optionally writes a flag
 * into the saved state of the entry returned by k(), and finally calls p() on the navigation
 * controller. The launch does not wait for the coroutine, so the later steps can run before the
 * effect has finished.
 */
package app.card.ui;

import android.content.SharedPreferences;

import cardstate.CardActionsViewModel;
import card.ui.state.CardEvent;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import material.EnrollmentViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class ClearEnrollmentAction implements Function0 {
    public final CoroutineScope scope;
    public final CardActionsViewModel viewModel;
    public final SharedPreferences preferences;
    public final boolean requestCard;
    public final androidx.navigation.e_2 navController;
    public final EnrollmentViewModel sheetState;

    public ClearEnrollmentAction(CoroutineScope scope, CardActionsViewModel viewModel, SharedPreferences preferences, boolean requestCard, androidx.navigation.e_2 navController, EnrollmentViewModel sheetState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.requestCard = requestCard;
        this.navController = navController;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        CardActionsViewModel viewModel = this.viewModel;
        androidx.navigation.e_2 navController = this.navController;
        EnrollmentViewModel sheetState = this.sheetState;
        BuildersKt.launch$default(scope, null, null, new CardEnrollmentSheetEffect(sheetState, null), 3, null);
        viewModel.onAction(new CardEvent.ToExpandBottomSheet(null));
        SharedPreferences sharedPreferences = this.preferences;
        // If preferences is null, checkNotNull throws here. The coroutine and the view model event
        // above have already been started by then, and no flag has been cleared.
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putBoolean("is_amex_enrollment_requested", false);
        editorEdit.putBoolean("is_zoho_card_enrollment_requested", false);
        editorEdit.putBoolean("is_zoho_card_enrollment_not_completed", false);
        // apply() updates the in-memory values at once and writes to disk in the background. Any
        // later read in the same process sees all three flags as false.
        editorEdit.apply();
        // Tells the previous screen to ask for a card once this one is closed.
        if (this.requestCard) {
            androidx.navigation.d_2 previousEntry = navController.k();
            // If k() or b() gives null, no flag is written, but navigation still goes ahead below.
            if (previousEntry != null) {
                androidx.lifecycle.k0_2 savedState = previousEntry.b();
                if (savedState != null) {
                    savedState.d(Boolean.TRUE, "request_zoho_card");
                }
            }
        }
        // Runs whether or not requestCard is set, and after the saved-state write, so the flag is
        // already in place when p() is called.
        navController.p();
        return Unit.INSTANCE;
    }
}
