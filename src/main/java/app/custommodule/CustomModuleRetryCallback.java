/*
 * Sends an Integer error code and a String message from a request callback to handleError on the
 * wrapped CustomModuleActivity, tagged FOREGROUND_REQUEST. It behaves the same as
 * CustomModuleRequestCallback.
 */
package app.custommodule;

import activities.base.RootActivity;

import com.zoho.expense.activities.CustomModuleActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CustomModuleRetryCallback implements Function2 {
    public final CustomModuleActivity activity;

    public CustomModuleRetryCallback(CustomModuleActivity customModuleActivity) {
        this.activity = customModuleActivity;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of any other type fail these casts with ClassCastException.
        int intValue = ((Integer) obj).intValue();
        String message = (String) obj2;
        int companionId = CustomModuleActivity.companionId;
        RootActivity rootActivity = this.activity;
        Intrinsics.checkNotNullParameter(rootActivity, "this$0");
        rootActivity.handleError(intValue, message, "FOREGROUND_REQUEST");
        return Unit.INSTANCE;
    }
}
