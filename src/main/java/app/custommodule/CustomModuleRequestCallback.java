/*
 * Adapts a two-argument error callback to the activity's error handling. The first argument must
 * be an Integer code and the second a String message. Both go to handleError tagged
 * FOREGROUND_REQUEST, and the call returns Unit.
 */
package app.custommodule;

import activities.base.RootActivity;

import com.zoho.expense.activities.CustomModuleActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CustomModuleRequestCallback implements Function2 {
    public final CustomModuleActivity activity;

    public CustomModuleRequestCallback(CustomModuleActivity customModuleActivity) {
        this.activity = customModuleActivity;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        String message = (String) obj2;
        int companionId = CustomModuleActivity.companionId;
        RootActivity rootActivity = this.activity;
        // A null activity fails here, before handleError runs.
        Intrinsics.checkNotNullParameter(rootActivity, "this$0");
        rootActivity.handleError(intValue, message, "FOREGROUND_REQUEST");
        return Unit.INSTANCE;
    }
}
