/*
 * Single Function0 that performs one of several actions chosen by the kind code given at
 * construction, with target holding that branch's receiver. Kind 0 fetches the custom module list,
 * 1 pops the custom module list fragment, 5 forwards to a navigation handler, and 6 collapses an
 * expanded flag. All other codes start an OTP send for card enrollment. Each branch casts target
 * to its own type, so the kind and the target object must be paired correctly or the call throws
 * ClassCastException.
 */
package app.customModule.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.ui3.ZennonixTracker;

import card.CardEnrollmentViewModel;
import card.ui.state.IssueRequestVirtualCardViewModel;
import card.ui.state.SendOtpJob;

import customModule.CustomModuleFetchContinuationKt;
import customModule.CustomModuleViewModel;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import main.MainNavigationActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ui.approval.ApprovalFragment;

import androidx.compose.runtime.MutableState;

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
        // Codes 2, 3 and 4, like any unlisted value, reach the default card-enrollment branch, so
        // only 0, 1, 5 and 6 have distinct behaviour.
        switch (this.kind) {
            case 0:
                CustomModuleViewModel viewModel = (CustomModuleViewModel) target;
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
                // The pop uses the name "custom_module_list", which must match the name the
                // fragment was added under; with no MainNavigationActivity host the call does
                // nothing and returns null.
                if (mainActivity != null) {
                    mainActivity.popFragmentByName("custom_module_list");
                    result = Unit.INSTANCE;
                }
                return result;
            case 5:
                Function0 navHandler = (Function0) target;
                Intrinsics.checkNotNullParameter(navHandler, "$navHandler");
                // The handler's result is cast to Unit, so a handler that returns anything other
                // than Unit or null makes this call throw.
                return (Unit) navHandler.invoke();
            case 6:
                MutableState expanded = (MutableState) target;
                Intrinsics.checkNotNullParameter(expanded, "$expanded$delegate");
                expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                CardEnrollmentViewModel cardViewModel = (CardEnrollmentViewModel) target;
                // The tracking event is recorded before the coroutine starts, so it is logged even
                // if sending the OTP later fails.
                ZennonixTracker.trackEvent("send_otp", "CARD");
                // The job runs in the card view model's own scope and so is cancelled when that
                // view model is cleared; this call returns at once without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(cardViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOtpJob(cardViewModel, "email", true, false, null));
                return Unit.INSTANCE;
        }
    }
}
