/*
 * Single Function0 that chooses, by kind, one no-argument action on a stored target. The actions
 * are: toggling the main navigation drawer from an approval fragment, clearing a what's-new flag
 * on a view model, or running a wrapped click handler.
 */
package ui.approval;

import androidx.fragment.app.FragmentActivity;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import main.MainNavigationActivity;

import app.ralnonia.RalnoNiaVM;

import kotlin.Unit;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    @Override // functions.Function0
    public final Object invoke() {
        Object obj = null;
        Object obj2 = this.target;
        // The target's type must match the kind; a mismatch fails with ClassCastException at the
        // cast.
        switch (this.kind) {
            case 0:
                ApprovalFragment approvalFragment = (ApprovalFragment) obj2;
                Intrinsics.checkNotNullParameter(approvalFragment, "this$0");
                FragmentActivity activity = approvalFragment.getActivity();
                // If the fragment is not attached to the main navigation activity, nothing happens
                // and the result is null instead of Unit.
                MainNavigationActivity mainNavigationActivity = activity instanceof MainNavigationActivity ? (MainNavigationActivity) activity : null;
                if (mainNavigationActivity == null) {
                    return null;
                }
                mainNavigationActivity.toggleNavigationDrawer();
                return Unit.INSTANCE;
            // Kind 2 turns the what's-new flag off; kind 1 and all other values go to the default
            // branch.
            case 2:
                ((RalnoNiaVM) obj2).setShowWhatsNew(false);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 2 treats target as a click handler and forwards the
                // call to it.
                Function0 function0 = (Function0) obj2;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * kind picks the branch in invoke, and target must have the type that branch casts to.
     */
    public ActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
