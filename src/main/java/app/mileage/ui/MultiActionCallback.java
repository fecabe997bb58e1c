package app.mileage.ui;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentManager;

import app.base.viewmodel.BaseViewModel;

import card.ui.state.IssueRequestVirtualCardViewModel;

import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.dispatch.CoroutineLauncher;

import expense.PersonalExpenseCheckboxBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mapcamera.CameraFollowCoroutine;

import maps.CameraPositionState;

import kotlinx.coroutines.CoroutineScope;

import mileage.viewmodel.AddWorkHourUiState;
import mileage.viewmodel.DeleteWorkHourContinuation;
import mileage.viewmodel.WorkHourViewModel;

/**
 * Multi-purpose Function0 holding three untyped slots; their meaning depends on lambdaId.
 */
public final class MultiActionCallback implements Function0 {
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor always selects case 1, the camera-follow coroutine.
     */
    public MultiActionCallback(CoroutineScope coroutineScope, CameraPositionState cameraPositionState, MutableState mutableState) {
        this.lambdaId = 1;
        this.first = coroutineScope;
        this.third = cameraPositionState;
        this.second = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                MutableState mutableState = (MutableState) this.second;
                Intrinsics.checkNotNullParameter(mutableState, "$showAlertDialog");
                // third holds state whose value is an AddWorkHourUiState; a null details or rule
                // id fails checkNotNull with an exception.
                WorkSchedules details = ((AddWorkHourUiState) ((MutableState) this.third).getValue()).details;
                String ruleId = details != null ? details.getRuleId() : null;
                Intrinsics.checkNotNull(ruleId);
                WorkHourViewModel workHourViewModel = (WorkHourViewModel) this.first;
                // Sends request code 3008 to delete this rule, then hides the dialog at once
                // without waiting for the result.
                workHourViewModel.sendApiRequest(3008, false, null, null, new DeleteWorkHourContinuation(workHourViewModel, ruleId, null));
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                CameraPositionState cameraPositionState = (CameraPositionState) this.third;
                Intrinsics.checkNotNullParameter(cameraPositionState, "$cameraPositionState");
                MutableState mutableState2 = (MutableState) this.second;
                CoroutineLauncher.launch(coroutineScope, null, null, new CameraFollowCoroutine(cameraPositionState, mutableState2, null), 3);
                return Unit.INSTANCE;
            default:
                IssueRequestVirtualCardViewModel virtualCardViewModel = (IssueRequestVirtualCardViewModel) this.second;
                Intrinsics.checkNotNullParameter(virtualCardViewModel, "$viewModel");
                FragmentManager fragmentManager = (FragmentManager) this.third;
                Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
                PersonalExpenseCheckboxBinding personalExpenseCheckboxBinding = (PersonalExpenseCheckboxBinding) this.first;
                // A null first slot skips the clear step but the user sheet is still shown.
                if (personalExpenseCheckboxBinding != null) {
                    personalExpenseCheckboxBinding.clear();
                }
                virtualCardViewModel.showUserSheet(fragmentManager);
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order here is first, second, third, then lambdaId.
     */
    public MultiActionCallback(Object obj, Object obj2, Object obj3, int i) {
        this.lambdaId = i;
        this.second = obj2;
        this.first = obj;
        this.third = obj3;
    }
}
