/*
 * Wraps a stored Function0 so it can be passed on as a no-argument callback: invoke casts INSTANCE
 * back to Function0, runs it and returns Unit. The switch has only a default branch, so every kind
 * value does the same thing.
 */
package listeners;


import kotlin.Unit;

import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;
import app.binding.ReportingTagContainerBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the unapproved-transaction click callback held in INSTANCE.
 */
public final class BindingApprovalLookup implements Function0 {
    public final int kind;
    public final Object INSTANCE;

    public BindingApprovalLookup(int i, Object obj) {
        this.kind = i;
        this.INSTANCE = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                Function0 onUnApprovedTransactionClick = (Function0) INSTANCE;
                // A null INSTANCE passes the cast and is rejected here with a NullPointerException
                // before anything is called.
                Intrinsics.checkNotNullParameter(onUnApprovedTransactionClick, "$onUnApprovedTransactionClick");
                onUnApprovedTransactionClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
