/*
 * Renders the delete button among a mileage entry's swipe actions. It shows the thick delete icon
 * with the localized delete label, and its callback is a MultiActionCallback built from the view
 * model, the entry, the visibility state and the constant 2. The body is skipped under the same
 * flag check used by the other swipe content.
 */
package mileage.ui;

import app.expense.managepayments.MultiActionCallback;
import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import app.ui.components.ActionComposables;
import app.ralnonia.RalnoNiaVM;
import androidx.compose.runtime.MutableState;

public final class DeleteSwipeAction implements kotlin.jvm.functions.Function2 {

    public final RalnoNiaVM viewModel;
    public final RalnoNia ralnoNia;
    public final MutableState<Boolean> visibleState;

    public DeleteSwipeAction(RalnoNiaVM ralnoNiaVM, RalnoNia ralnoNia, MutableState<Boolean> mutableState) {
        this.viewModel = ralnoNiaVM;
        this.ralnoNia = ralnoNia;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bits 0, 1 and 3 of the flags must equal 2 and getSkipping() must be true for
        // skipToGroupEnd(); otherwise the button is rebuilt.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ActionComposables.deleteButton(R.drawable.mt_swipe_thick_delete, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete, composer, 0), true, null, new MultiActionCallback(this.viewModel, this.ralnoNia, this.visibleState, 2), composer, 3456, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
