/*
 * Turns a pair of strings from the approval filter UI into one view-model event and returns Unit
 * so Kotlin callers can use it as a two-argument lambda. A non-empty approval type takes priority
 * over the selected filter, so only one of the two updates is sent per call.
 */
package app.customModule.ui;

import android.text.TextUtils;

import customModule.CustomModuleEvent;
import customModule.CustomModuleViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ApprovalFilterCallback implements Function2 {
    public final CustomModuleViewModel viewModel;

    public ApprovalFilterCallback(CustomModuleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object approvalObj, Object filterObj) {
        String approvalType = (String) approvalObj;
        String selectedFilter = (String) filterObj;
        CustomModuleViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        // Both arguments must be non-null or these checks throw before any event is sent, so the
        // emptiness test below only ever sees an empty or non-empty string.
        Intrinsics.checkNotNullParameter(approvalType, "approvalType");
        Intrinsics.checkNotNullParameter(selectedFilter, "selectedFilter");
        // For example ("", "Pending") sends UpdateFilter("Pending"), while ("X", "Pending") sends
        // UpdateApprovalType("X") and ignores the filter.
        if (!TextUtils.isEmpty(approvalType)) {
            viewModel.handleEvent(new CustomModuleEvent.UpdateApprovalType(approvalType));
        } else {
            viewModel.handleEvent(new CustomModuleEvent.UpdateFilter(selectedFilter));
        }
        return Unit.INSTANCE;
    }
}
