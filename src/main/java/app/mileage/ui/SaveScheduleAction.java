package app.mileage.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.listeners.ViewUtils;

import androidx.compose.runtime.MutableState;

import coupler.AppCoupler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mileage.viewmodel.AddWorkHourUiState;
import mileage.viewmodel.CreateWorkHourContinuationKt;
import mileage.viewmodel.WorkHourViewModel;

/**
 * The schedule editor's save button: sends the edited schedule to the server (an update when it
 * has a rule id, else a new schedule); offline it only shows the no-internet toast.
 */
public final class SaveScheduleAction implements Function0 {
    public final Context context;
    public final MutableState scheduleState;
    public final WorkHourViewModel viewModel;
    public final AppCoupler appCoupler;

    public SaveScheduleAction(Context context, MutableState scheduleState, WorkHourViewModel viewModel, AppCoupler appCoupler) {
        this.context = context;
        this.scheduleState = scheduleState;
        this.viewModel = viewModel;
        this.appCoupler = appCoupler;
    }

    @Override
    public final Object invoke() {
        WorkSchedules details = ((AddWorkHourUiState) this.scheduleState.getValue()).details;
        if (details == null) {
            return Unit.INSTANCE;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            ViewUtils.showToast(this.context, R.string.need_internet_msg, this.context, 0);
            return Unit.INSTANCE;
        }
        String ruleId = details.getRuleId();
        CreateWorkHourContinuationKt.createOrUpdateWorkHour(this.viewModel, this.appCoupler.getOrgId(), ruleId != null ? ruleId : "", details.constructJsonString());
        return Unit.INSTANCE;
    }
}
