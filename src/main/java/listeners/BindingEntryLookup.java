/*
 * Acts as a no-argument callback that sends a UserNotEnrolledBottomSheetState action, built with
 * 0, to the view model held in INSTANCE and returns Unit. Every kind value takes the same branch.
 */
package listeners;


import card.ui.state.IssueRequestVirtualCardAction;
import card.ui.state.IssueRequestVirtualCardViewModel;

import kotlin.Unit;

import app.binding.AmountFieldBinding;
import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the not-enrolled bottom sheet event to a IssueRequestVirtualCardViewModel.
 */
public final class BindingEntryLookup implements Function0 {
    public final int kind;
    public final Object INSTANCE;

    public BindingEntryLookup(int i, Object obj) {
        this.kind = i;
        this.INSTANCE = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                ((IssueRequestVirtualCardViewModel) INSTANCE).handleEvent(new IssueRequestVirtualCardAction.UserNotEnrolledBottomSheetState(0));
                return Unit.INSTANCE;
        }
    }
}
