/*
 * Click action that opens CustomModuleActivity in add mode for the given module. The module API
 * name comes from the captured module, and the approval flag is read from the UI state when the
 * action runs, not when it was created. The activity is started only if the captured context is
 * itself an Activity.
 */
package app.customModule.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zoho.expense.activities.CustomModuleActivity;

import customModule.CustomModule;
import customModule.CustomModuleUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class OpenCustomModuleAction2 implements Function0 {
    public final Context context;
    public final CustomModule module;
    public final MutableState uiState;

    public OpenCustomModuleAction2(Context context, CustomModule module, MutableState uiState) {
        this.context = context;
        this.module = module;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        CustomModule module = this.module;
        State uiState = this.uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiData$delegate");
        Intent intent = new Intent(context, CustomModuleActivity.class);
        intent.putExtra("module_api_name", module.module);
        // The approval flag is taken from the state value at click time, so a later change to
        // hasApproval is reflected in the next launch.
        intent.putExtra("is_approval_enabled", ((CustomModuleUiState) uiState.getValue()).hasApproval);
        intent.putExtra("isAdd", true);
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // A non-Activity context, such as an application context, causes the click to be ignored
        // silently instead of starting the activity.
        if (activity != null) {
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
