/*
 * Callback that closes the screen it was built with: invoke casts the stored activity to
 * CustomTableActivity, calls finish on it and returns Unit. The kind argument is stored but never
 * read by invoke.
 */
package listeners;

import androidx.activity.ComponentActivity;

import com.zoho.expense.common.CustomTableActivity;

import kotlin.Unit;

import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;
import app.binding.ViolationInfoBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finishes a CustomTableActivity, so the activity passed must be one.
 */
public final class CustomTableLookup implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public CustomTableLookup(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.activity;
        // A null activity passes this cast and is then rejected by the null check on the next line
        // with a NullPointerException.
        CustomTableActivity customTableActivity = (CustomTableActivity) activity;
        Intrinsics.checkNotNullParameter(customTableActivity, "this$0");
        customTableActivity.finish();
        return Unit.INSTANCE;
    }
}
