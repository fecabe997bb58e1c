/*
 * Zero-argument callbacks whose work depends on lambdaId, most of them returning kotlin Unit. They
 * cover five actions: opening the main navigation drawer from a ComposeFragment, sending a
 * display-mode change of 0 to a handler, forwarding to a navigation handler, posting a
 * matched-expense-sheet effect to a CardViewModel, and tracking and launching an OTP send in a
 * card-enrollment view model's scope.
 */
package listeners;


import app.admin.ComposeFragment;

import app.ui3.ZennonixTracker;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;
import card.CardEnrollmentViewModel;
import card.ui.state.IssueRequestVirtualCardViewModel;
import card.ui.state.SendOtpJob;

import material.DisplayModeChange;

import kotlin.Unit;

import app.binding.FormLayoutBinding2;

import app.dispatch.CoroutineLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import main.MainNavigationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplier for five call sites chosen by lambdaId; first is the single captured object, cast per
 * branch.
 */
public final class CallbackProvider implements Function0 {
    public final int lambdaId;
    public final Object first;
    public CallbackProvider(int lambdaId, Object first) {
        this.lambdaId = lambdaId;
        this.first = first;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 1:
                ComposeFragment composeFragment = (ComposeFragment) this.first;
                Intrinsics.checkNotNullParameter(composeFragment, "this$0");
                FragmentActivity activity = composeFragment.getActivity();
                // The drawer toggles only when the fragment's host is a MainNavigationActivity. A
                // detached fragment or any other host makes invoke return null instead of Unit.
                MainNavigationActivity mainNavigationActivity = activity instanceof MainNavigationActivity ? (MainNavigationActivity) activity : null;
                if (mainNavigationActivity != null) {
                    mainNavigationActivity.toggleNavigationDrawer();
                    return Unit.INSTANCE;
                }
                return null;
            case 2:
                Function1 function1 = (Function1) this.first;
                Intrinsics.checkNotNullParameter(function1, "$onDisplayModeChange");
                function1.invoke(new DisplayModeChange(0));
                return Unit.INSTANCE;
            case 3:
                Function0 function0 = (Function0) this.first;
                Intrinsics.checkNotNullParameter(function0, "$navHandler");
                // Returns the handler's own result, cast to Unit, rather than Unit.INSTANCE.
                return (Unit) function0.invoke();
            case 4:
                ((CardViewModel) this.first).sendEffect(new CardUpdateEffect.MatchedExpenseSheet(0));
                return Unit.INSTANCE;
            // Reached for lambdaId 0 and for any id outside 1 to 4.
            default:
                CardEnrollmentViewModel issueRequestVirtualCardViewModel = (CardEnrollmentViewModel) this.first;
                // The event is tracked before the coroutine is launched, so it is recorded
                // whatever the job later does. The job is built with "mobile" and both flags
                // false.
                ZennonixTracker.trackEvent("send_otp", "CARD");
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(issueRequestVirtualCardViewModel), null, null, new SendOtpJob(issueRequestVirtualCardViewModel, "mobile", false, false, null), 3);
                return Unit.INSTANCE;
        }
    }
}
