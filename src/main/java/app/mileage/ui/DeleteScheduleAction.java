/*
 * Runs when the delete confirmation is accepted. It reads the rule id from the current schedule
 * details, asks the view model to send a delete request carrying that id, and then closes the
 * alert dialog by setting its flag to false.
 */
package app.mileage.ui;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.base.viewmodel.BaseViewModel;
import mileage.viewmodel.AddWorkHourUiState;
import mileage.viewmodel.DeleteWorkHourContinuation;
import mileage.viewmodel.WorkHourViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class DeleteScheduleAction implements Function0 {
    public final WorkHourViewModel viewModel;
    public final MutableState showAlertDialog;
    public final MutableState scheduleState;

    public DeleteScheduleAction(WorkHourViewModel workHourViewModel, MutableState showAlertDialog, MutableState scheduleState) {
        this.viewModel = workHourViewModel;
        this.showAlertDialog = showAlertDialog;
        this.scheduleState = scheduleState;
    }

    @Override
    public final Object invoke() {
        String ruleId;
        MutableState showAlertDialog = this.showAlertDialog;
        WorkSchedules workHourList = ((AddWorkHourUiState) this.scheduleState.getValue()).details;
        if (workHourList != null) {
            ruleId = workHourList.getRuleId();
        } else {
            ruleId = null;
        }
        // This throws NullPointerException when there are no details or no rule id. In that case
        // no request is sent and the dialog stays open.
        Intrinsics.checkNotNull(ruleId);
        WorkHourViewModel workHourViewModel = this.viewModel;
        workHourViewModel.sendApiRequest(3008, false, null, null, new DeleteWorkHourContinuation(workHourViewModel, ruleId, null));
        // The dialog is hidden only after the request has been handed to the view model.
        showAlertDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
