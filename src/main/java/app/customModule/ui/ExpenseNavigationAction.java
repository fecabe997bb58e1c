package app.customModule.ui;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;
import app.ui.binding.DetailsBinding;
import app.ui3.ZennonixTracker;

import card.CardEnrollmentViewModel;
import card.ui.state.IssueRequestVirtualCardViewModel;
import card.ui.state.SendOtpJob;

import com.zoho.finance.gps.activity.ZFMileageGPS;

import customModule.CustomModuleFetchContinuationKt;
import customModule.CustomModuleViewModel;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import main.MainNavigationActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import u2.f7_2;

import ui.approval.ApprovalFragment;

import androidx.compose.runtime.MutableState;

/**
 * Multi-purpose callback like ExpenseCallback; kind picks the branch and the required type of
 * target.
 */
public final class ExpenseNavigationAction implements Function0 {
    public final int kind;
    public final Object target;

    public ExpenseNavigationAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                CustomModuleViewModel viewModel = (CustomModuleViewModel) target;
                // Launches the fetch in the view model scope, so it is cancelled when the view
                // model is cleared; 3 marks the two null arguments as defaults.
                CustomModuleFetchContinuationKt.fetchCustomModuleList(viewModel);
                return Unit.INSTANCE;
            case 1:
                Fragment fragment = (ApprovalFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                MainNavigationActivity mainActivity;
                if (activity instanceof MainNavigationActivity) {
                    mainActivity = (MainNavigationActivity) activity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    // Pops back to the entry named "custom_module_list"; returns null if the host
                    // activity is of another type.
                    mainActivity.popFragmentByName("custom_module_list");
                    result = Unit.INSTANCE;
                }
                return result;
            case 2:
                int DEFAULT_FLAG = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding binding = (BaseRecordExpenseBinding) target;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                FormLayoutBinding2 viewState = binding.viewState;
                LinearLayout actionLayout;
                // Picks the first non-null action row in order viewState, presenterState,
                // adapterHolder, which differs from the order used for notes.
                if (viewState == null || (actionLayout = viewState.actionLayout) == null) {
                    FormBinding presenterState = binding.presenterState;
                    if (presenterState != null) {
                        actionLayout = presenterState.footerLayout;
                    } else {
                        actionLayout = null;
                    }
                    if (actionLayout == null) {
                        FormBinding2 adapterHolder = binding.adapterHolder;
                        if (adapterHolder != null) {
                            result = adapterHolder.buttonLayout;
                        }
                        return result;
                    }
                }
                result = actionLayout;
                return result;
            case 3:
                int i = ZFMileageGPS.DEFAULT_FLAG;
                ZFMileageGPS gps = (ZFMileageGPS) target;
                Intrinsics.checkNotNullParameter(gps, "this$0");
                // mBinding must be set before this runs; otherwise Intrinsics.m throws for the
                // uninitialised property.
                DetailsBinding binding2 = gps.mBinding;
                if (binding2 != null) {
                    return binding2.emptyState;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 4:
                Function1 onDisplayModeChange = (Function1) target;
                Intrinsics.checkNotNullParameter(onDisplayModeChange, "$onDisplayModeChange");
                onDisplayModeChange.invoke(new f7_2(1));
                return Unit.INSTANCE;
            case 5:
                Function0 navHandler = (Function0) target;
                Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
                // The cast assumes navHandler returns Unit; any other result type fails here.
                return (Unit) navHandler.invoke();
            case 6:
                MutableState expanded = (MutableState) target;
                Intrinsics.checkNotNullParameter(expanded, "$expanded$delegate");
                expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every remaining kind, 7 and above, sends an OTP by email for the virtual card
            // request after logging the event.
            default:
                CardEnrollmentViewModel cardViewModel = (CardEnrollmentViewModel) target;
                ZennonixTracker.trackEvent("send_otp", "CARD");
                BuildersKt.launch(ViewModelKt.getViewModelScope(cardViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOtpJob(cardViewModel, "email", true, false, null));
                return Unit.INSTANCE;
        }
    }
}
