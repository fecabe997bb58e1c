/*
 * Click handler that opens a custom module record in CustomModuleActivity when the device is
 * online, and shows a toast asking for internet otherwise. The record id, record name, module API
 * name and approval flag are copied from the captured list item and UI state into intent extras.
 */
package app.customModule.ui;

import android.app.Activity;

import android.content.Context;

import android.content.Intent;

import app.common.ExpenseUtil;

import app.listeners.ViewUtils;

import com.zoho.expense.R;

import com.zoho.expense.activities.CustomModuleActivity;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;

import customModule.CustomModuleUiState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class OpenCustomModuleAction implements Function0 {
    public final Context $context;
    public final CustomModuleListItem $customModuleItem;
    public final CustomModuleUiState $uiData;

    public OpenCustomModuleAction(Context context, CustomModuleListItem customModuleListItem, CustomModuleUiState customModuleUiState) {
        this.$context = context;
        this.$customModuleItem = customModuleListItem;
        this.$uiData = customModuleUiState;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // All three captures are checked before the network test, so a null one throws even when
        // offline.
        Intrinsics.checkNotNullParameter(context, "$context");
        CustomModuleListItem customModuleItem = this.$customModuleItem;
        Intrinsics.checkNotNullParameter(customModuleItem, "$customModuleItem");
        CustomModuleUiState uiData = this.$uiData;
        Intrinsics.checkNotNullParameter(uiData, "$uiData");

        if (ExpenseUtil.isNetworkConnected(context)) {
            Intent intent = new Intent(context, CustomModuleActivity.class);
            // Four extras carry the record id, the record name, the module API name and the UI
            // state's hasApproval flag.
            intent.putExtra("record_id", customModuleItem.getModuleRecordId());
            intent.putExtra("record_name", customModuleItem.getRecordName());
            intent.putExtra("module_api_name", customModuleItem.getModuleApiName());
            intent.putExtra("is_approval_enabled", uiData.hasApproval);
            // Only an Activity context starts the screen; with any other Context, such as an
            // application context, the intent is built and then dropped without error.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                activity.startActivity(intent);
            }
        } else {
            // When offline, no intent is built and only the toast is shown.
            ViewUtils.showToast(context, R.string.need_internet_perform_action, context, 0);
        }
        return Unit.INSTANCE;
    }
}
